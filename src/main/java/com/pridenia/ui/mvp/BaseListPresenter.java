package com.pridenia.ui.mvp;

/**
 * <ul>
 * <li>init(): 初始化，第一次调用{@link #getDataByPage(int, int)}</li>
 * <li>getDataByPage: 加载数据</li>
 *     <dl>
 *         <dd>Params: {@code page}页码</dd>
 *         <dd>Params: {@code pageSize}每页数量</dd>
 *     </dl>
 * <li>destroy: 生命周期的销毁</li>
 * </ul>
 */

public interface BaseListPresenter extends BasePresenter {
    /**
     * 根据页码加载某一页数据
     *
     * @param page     页码
     * @param pageSize 页面长度
     */
    void getDataByPage(int page, int pageSize);
}
