package com.pridenia.ui.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * <ul>
 * <li>toastMessage(int resId, int toastLength): 显示提示</li>
 * <li>showLoading(): 显示加载动画</li>
 * <li>hideLoading(): 隐藏加载动画</li>
 * <li>showFailed(): 显示失败</li>
 * <li>showEmpty(): 显示空页面</li>
 * <li>hideEmptyAndFailed(): 隐藏空页面、失败</li>
 * <li>bindUntilDestroy(): 防止内存泄露</li>
 * </ul>
 */

public interface BaseView {
    /**
     * 显示提示;
     *
     * @param msg
     * @param toastLength
     */
    void toastMessage(String msg, int toastLength);

    /**
     * 显示提示
     *
     * @param resId
     * @param toastLength
     */
    void toastMessage(int resId, int toastLength);

    /**
     * 显示全屏加载中圈圈
     */
    void showLoading();

    /**
     * 隐藏加载中圈圈
     */
    void hideLoading();

    /**
     * 显示加载动画
     *
     * @param resourceId
     */
    void showLoading(int resourceId);

    /**
     * 页面加载失败的布局，并且提供重新加载数据的按钮
     */
    void showFailed();


    /**
     * 空页面的占位图
     */
    void showEmpty();

    /**
     * 隐藏全屏加载中圈圈和错误布局
     */
    void hideEmptyAndFailed();

    /**
     * 在做一些事情时防止内存泄露。
     *
     * @param <T> 此类方法必须在{@code Flowable#compose}中被调用，或者使用{@code ApiExecutor}
     */
    <T> LifecycleTransformer<T> bindUntilDestroy();
}
