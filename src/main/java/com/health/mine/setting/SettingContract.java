/*
 * Pairs the settings view, which shows version and cache-size strings and a cleared notice, with a
 * presenter that clears the cache.
 */
package com.health.mine.setting;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * 设置页面
 */
public interface SettingContract {
    interface View extends BaseView {
        void showVersion(String versionName);
        void showCache(String cache);
        void clearCacheSuccess();
    }

    interface Presenter extends BasePresenter {
        void clearCache();
    }
}
