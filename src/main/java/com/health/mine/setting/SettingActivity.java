/*
 * Settings screen that shows the app version and current cache size, clears the cache on request
 * and logs the user out after a confirmation. The activity builds a SettingPresenter once its view
 * is created. The presenter's init pushes the version and cache size back through the View
 * methods, and clearCache reports success and then pushes the new size. Logout does not go through
 * the presenter: the dialog callback wipes the stored token itself and opens the code-login
 * screen.
 */
package com.health.mine.setting;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.mine.R;
import com.health.mine.R2;
import com.pridenia.ModuleManager;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.dialog.EDialog;

/**
 * 设置页面
 */
@Route(name = "设置页面", path = "/mine/setting")
public class SettingActivity extends BaseActivity implements SettingContract.View {

    private static final String TAG = "SettingActivity";

    @BindView(R2.id.tv_mine_setting_rubbish)
    TextView tvMineSettingRubbish;
    @BindView(R2.id.fl_mine_setting_clear)
    FrameLayout flMineSettingClear;
    @BindView(R2.id.tv_mine_setting_version)
    TextView tvMineSettingVersion;


    /**
     * Created in initPresenter and null until onViewCreated has run, which is why onDestroy checks
     * it before calling destroy.
     */
    private SettingContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_setting;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    /**
     * 创建Presenter
     */
    private void initPresenter() {
        // Must run after the views are bound, because init immediately calls showVersion and
        // showCache, which write to the bound text views.
        mPresenter = new SettingPresenter(this);
        mPresenter.init();
    }


    @OnClick(R2.id.fl_mine_setting_clear)
    public void onFlMineSettingClearClicked() { //缓存清理
        // The presenter clears the cache, then calls clearCacheSuccess and showCache, so this one
        // click also refreshes the size label.
        mPresenter.clearCache();
    }

    @OnClick(R2.id.tv_logout)
    public void onTvLogoutClicked() {
        // Only the positive button has a callback, so choosing the negative button runs none of
        // the logout steps.
        new EDialog.Builder(this)
                .style(EDialog.Style.IOS_DIALOG_STYLE)
                .title("退出登录")
                .content("确定退出登录？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new EDialog.Callback() {
                    @Override
                    public void onClick(Object dialog) {
                        //清空保存的登录信息
                        SPUtils.getInstance().put("token", "");
                        // The token is emptied both in the saved preferences and on the HTTP data
                        // source before the login screen opens, so later requests do not carry the
                        // old token.
                        HttpDataSource.getInstance().setToken("");
                        ModuleManager.getLoginApi().openCodeLoginActivity();
                    }
                })
                .build()
                .show();
    }


    @Override
    public void showVersion(String versionName) {
        tvMineSettingVersion.setText(versionName);
    }

    @Override
    public void showCache(String cache) {
        Log.e("=========","========="+cache);
        // cache is the formatted size string returned by DataCleanManager.getTotalCacheSize and is
        // shown exactly as received.
        tvMineSettingRubbish.setText(cache);
    }

    @Override
    public void clearCacheSuccess() {
        ToastUtils.showShort("缓存清理成功");
    }

    @OnClick(R2.id.tv_mine_setting_version)
    public void onTvMineSettingVersionClicked() {
    }
}
