/*
 * Hosts the screen reached through the ARouter path /mine/vip_system and pairs it with a
 * VipSystemPresenter: onCreate builds the presenter with this activity as its view and calls init,
 * and onDestroy calls destroy on it.
 */
package com.health.mine.vipmanager.vipsystem;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.mine.R;
import com.pridenia.ui.activity.BaseActivity;

/**
 * 会员体系
 */
@Route(path = "/mine/vip_system", name = "会员体系")
public class VipSystemActivity extends BaseActivity implements VipSystemContract.View {

    private static final String TAG = "VipSystemActivity";
    private VipSystemContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_vipsystem;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that arrives before initPresenter has assigned the
        // field.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new VipSystemPresenter(this);
        mPresenter.init();
    }
}
