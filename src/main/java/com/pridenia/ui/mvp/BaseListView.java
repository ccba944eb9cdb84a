package com.pridenia.ui.mvp;

import java.util.List;

/**
 * <ul>
 * <li>pullListFailed: 加载失败</li>
 * <li>refreshData: 刷新列表数据</li>
 * <li>appendData: 追加列表数据</li>
 * <li>pageSize: 每页数据量</li>
 * </ul>
 */
public interface BaseListView<M> extends BaseView {
    /**
     * 加载列表时的失败显示
     *
     * @param code
     * @param msg
     */
    void pullListFailed(String code, String msg);

    /**
     * 刷新列表数据；只是刷新数据，可以不停止下拉刷新/加载更多动画；
     */
    void refreshData(List<M> datas);

    /**
     * 追加列表数据；只是追加数据，可以不停止下拉刷新/加载更多动画；
     */
    void appendData(List<M> datas);

    /**
     * 请求的每一页数据总量
     * @return 一页数量
     */
    int pageSize();
}
