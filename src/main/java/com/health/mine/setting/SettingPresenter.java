/*
 * Supplies the settings screen with the app version and total cache size, and clears the cache on
 * request. Each cache call casts the view to Context, so the view passed in must be an Android
 * Context such as the activity.
 */
package com.health.mine.setting;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.pridenia.core.utils.DataCleanManager;

/**
 * 设置页面
 */
public class SettingPresenter implements SettingContract.Presenter {

    private static final String TAG = "SettingPresenter";

    private final SettingContract.View mView;

    public SettingPresenter(SettingContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.showVersion(AppUtils.getAppVersionName());
        mView.showCache(DataCleanManager.getTotalCacheSize((Context) mView));
    }

    @Override
    public void clearCache() {
        //缓存清理
        DataCleanManager.clearAllCache((Context) mView );
        // Success is reported without checking the result of clearAllCache; the size is then read
        // again, so the label shows what remains.
        mView.clearCacheSuccess();
        mView.showCache(DataCleanManager.getTotalCacheSize((Context) mView));
    }

    @Override
    public void destroy() {

    }
}
