package com.pridenia.ui.mvp;

/**
 * <ul>
 * <li>init(): 初始化</li>
 * <li>destroy(): 生命周期的销毁</li>
 * </ul>
 */
public interface BasePresenter {
    /**
     * 在view中调用，相当于Create
     */
    void init();

    /**
     * 生命周期的销毁，相当于OnDestroy
     */
    void destroy();
}
