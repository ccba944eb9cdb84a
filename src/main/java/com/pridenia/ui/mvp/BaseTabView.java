package com.pridenia.ui.mvp;

/**
 * TabView，如果使用Tab协助完成界面的切换，可以使用这个接口了解当前Tab
 */

public interface BaseTabView extends BaseView{
    /**
     * 当前Tab
     * @param tab
     */
    void setCurrentTab(int tab);
}
