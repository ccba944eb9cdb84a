/*
 * Hosts a routed screen that inflates its layout and, once views exist, creates its presenter and
 * calls init on it; on destroy it calls the presenter's destroy. It has no view logic beyond this
 * lifecycle wiring.
 */
package com.health.login.personinfo;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.login.R;
import com.pridenia.ui.activity.BaseActivity;

/**
 * Describe: 个人信息页面
 */
@Route(path = "/login/personInfo", name = "个人信息页面")
public class PersonInfoActivity extends BaseActivity implements PersonInfoContract.View {
    private static final String TAG = "PersonInfoActivity";

    private PersonInfoContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.login_activity_personinfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards a destroy that arrives before onViewCreated has created the presenter.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new PersonInfoPresenter(this);
        mPresenter.init();
    }


}
