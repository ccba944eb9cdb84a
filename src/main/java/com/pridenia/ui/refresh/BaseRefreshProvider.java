/*
 * Supplies default paging state for a RefreshProvider. The page size is fixed at 15 and the
 * current page is mutable, starting at 1. The refresh, load-more and has-next flags all return
 * true. Subclasses must supply the RefreshLayout, onLoad, replaceData and addData.
 */
package com.pridenia.ui.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseRefreshProvider implements RefreshProvider {

    protected static final int PAGE_SIZE = 15;

    private int currentPage = 1;

    @Override
    public int pageSize() {
        return PAGE_SIZE;
    }

    /**
     * 设置当前页
     *
     * @param currentPage
     */
    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public boolean isRefreshEnable() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    public abstract RefreshLayout getRefreshLayout();

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public abstract void onLoad(int page, int size);
}
