package com.pridenia.ui.mvp;

/**
 * PagerView，如果使用ViewPager协助完成界面的切换，可以使用这个接口了解当前页码
 */

public interface BasePagerView extends BaseView{
    /**
     * 当前页码
     * @param page
     */
    void setCurrentPage(int page,boolean isChildUserVisible);
}
