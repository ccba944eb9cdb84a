/*
 * Runs the phone-and-password login screen. Watchers on both fields enable the login button only
 * for valid input, and the login click passes the trimmed values to a LoginPresenter. loginSuc
 * opens the home page and closes the screen. Of the LoginContract.View callbacks, only the login
 * ones do anything here; the code-sending ones are left empty.
 */
package com.health.login.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.health.login.R;
import com.health.login.R2;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.pridenia.ui.widget.ShapeTextView;

/**
 * Registered under this path so ARouter can open the screen.
 */
@Route(path = "/login/pwdlogin")
public class LoginPwdActivity extends BaseActivity implements LoginContract.View {

    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.edit_name)
    EditText mEditName;
    @BindView(R2.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R2.id.tv_login)
    ShapeTextView mTvLogin;

    private LoginContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.login_activity_login_pwd;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Resource 0 clears the title bar's left image, so no back icon is shown.
        mCommonTitleBar.getLeftImageButton().setImageResource(0);
        initPresenter();
        initView();
    }

    private void initView() {
        mCommonTitleBar.getCenterTextView().setText("账号密码登录");
        mCommonTitleBar.getRightTextView().setTypeface(Typeface.DEFAULT_BOLD);
        // Opens registration without finishing, so back returns here.
        mCommonTitleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/register").navigation();
            }
        });
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refushBtn();
            }
        });
        mEditPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refushBtn();
            }
        });
    }

    /**
     * Login needs exactly 11 trimmed phone characters and at least 6 trimmed password characters.
     * With an 11-character phone, a 5-character password keeps the button disabled and a
     * 6-character one enables it.
     */
    private void refushBtn() {
        String phone = mEditName.getText().toString().trim();
        String pwd = mEditPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11
                || TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            mTvLogin.setEnabled(false);
        } else {
            mTvLogin.setEnabled(true);
        }
    }

    /**
     * Left empty because this screen never asks the presenter to send a code, so no countdown
     * values arrive.
     */
    @Override
    public void setSendMessageButton(int count) {

    }

    @Override
    public void sendMesSuc() {

    }

    private void initPresenter() {
        mPresenter = new LoginPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy only acts once a countdown has started, which this screen never triggers.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @OnClick(R2.id.tv_forgetpwd)
    public void onMTvForgetpwdClicked() {
        // This screen is not finished, so back from the forgot-password screen returns here.
        ModuleManager.getLoginApi().openForgetPwdActivity();
    }

    @OnClick(R2.id.tv_login)
    public void onMTvLoginClicked() {
        mPresenter.sendPwdLogin(mEditName.getText().toString().trim(),mEditPwd.getText().toString().trim());
    }

    @OnClick(R2.id.tv_codelogin)
    public void onMTvCodeloginClicked() {
        // Finishing after opening the code screen swaps the two login screens instead of stacking
        // them.
        ModuleManager.getLoginApi().openCodeLoginActivity();
        finish();
    }

    @Override
    public void loginSuc() {
        ToastUtils.showShort("登录成功");
        ModuleManager.getHomeApi().openHomePageActivity(0);
        finish();
    }
}
