package com.pridenia.ui.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Contract between a list screen and its RefreshLayout: the paging state, which gestures are
 * enabled, and the callbacks that load a page and then replace or append its rows.
 */
public interface RefreshProvider {

    /**
     * @return 每页数量
     */
    int pageSize();

    /**
     * 设置当前页
     *
     * @param currentPage
     */
    void setCurrentPage(int currentPage);

    /**
     * @return 当前页码
     */
    int getCurrentPage();

    /**
     * 是否允许下拉刷新
     */
    boolean isRefreshEnable();

    /**
     * 是否允许上拉加载更多
     */
    boolean isLoadMoreEnable();

    /**
     * @return 获取RefreshLayout对象
     */
    RefreshLayout getRefreshLayout();

    /**
     * @return 是否有下一页
     */
    boolean hasNext();

    /**
     * @param page         起始为1
     * @param itemsPerPage
     */
    void onLoad(int page, int itemsPerPage);

    /**
     * 更新列表数据
     */
    void replaceData(List data);

    /**
     * 添加列表数据
     *
     * @param data
     */
    void addData(List data);
}
