/*
 * Registration screen: the user enters an 11-character phone, a verification code and a password,
 * ticks the agreement box, then requests a code or registers. Every edit and every checkbox change
 * reruns refushBtn, which sets both buttons' enabled state from the current input. Clicks are
 * forwarded to the presenter. The presenter calls setSendMessageButton once per second of the
 * resend countdown and calls registerSuc on success, which opens the code-login screen and
 * finishes this one.
 */
package com.health.login.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.login.R;
import com.health.login.R2;
import com.health.login.data.remote.api.RegisterApi;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.pridenia.ui.widget.ShapeTextView;

/**
 * Describe: 注册页面
 */
@Route(path = "/login/register", name = "注册")
public class RegisterActivity extends BaseActivity implements RegisterContract.View {
    private static final String TAG = "RegisterActivity";
    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.edit_name)
    EditText mEditName;
    @BindView(R2.id.edit_code)
    EditText mEditCode;
    @BindView(R2.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R2.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R2.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R2.id.tv_register)
    ShapeTextView mTvRegister;

    private RegisterContract.Presenter mPresenter;

    /**
     * 是否正在发送
     */
    private boolean isSending = false;

    @Override
    protected int getContentViewId() {
        return R.layout.login_activity_register;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Creates mPresenter before any listener is attached; the click handlers below use it
        // without a null check.
        initialize();

        mCommonTitleBar.getCenterTextView().setText("用户注册");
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
        mEditCode.addTextChangedListener(new TextWatcher() {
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
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refushBtn();
            }
        });

    }

    /**
     * Rechecks both buttons from the trimmed fields. A phone that is empty or not exactly 11
     * characters long disables both buttons and returns early. Otherwise get-code is enabled
     * unless a countdown is running. Register also needs a non-empty code, a password of at least
     * 6 characters and the box ticked. For example, an 11-character phone, code "1234" and
     * password "abc12" (5 characters) leave register disabled.
     */
    private void refushBtn() {
        String phone = mEditName.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            mTvRegister.setEnabled(false);
            mTvGetcode.setEnabled(false);
            return;
        } else {
            if (!isSending) {
                mTvGetcode.setEnabled(true);
            }

        }
        String code = mEditCode.getText().toString().trim();
        String pwd = mEditPwd.getText().toString().trim();
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd) || pwd.length() < 6 || !mCbProtocol.isChecked()) {
            mTvRegister.setEnabled(false);
        } else {
            mTvRegister.setEnabled(true);
        }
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

    private void initPresenter() {
        mPresenter = new RegisterPresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.tv_getcode)
    public void onMTvGetcodeClicked() {
        // The phone is trimmed here the same way refushBtn trims it, so the value sent is the one
        // that was validated.
        mPresenter.startMessageCount(mEditName.getText().toString().trim());
    }

    @OnClick(R2.id.tv_register)
    public void onMTvRegisterClicked() {
        mPresenter.register(mEditName.getText().toString().trim(), mEditPwd.getText().toString().trim(), mEditCode.getText().toString().trim());
    }

    @Override
    public void setSendMessageButton(int leftCount) {
        // A value of 0 or more means the countdown is still running: the button stays disabled and
        // shows the count, e.g. 59. A negative value ends the countdown and restores the button's
        // normal color and text.
        if (leftCount >= 0) {
            isSending = true;
            mTvGetcode.setEnabled(false);
            mTvGetcode.setTextColor(Color.parseColor("#CECECE"));
            mTvGetcode.setText(String.format(getString(R.string.login_send_message_count), leftCount));
        } else {
            // Cleared before refushBtn runs so the recheck is allowed to re-enable the get-code
            // button, provided the phone is still valid.
            isSending = false;
            refushBtn();
            mTvGetcode.setTextColor(Color.parseColor("#04BF91"));
            mTvGetcode.setText(getString(R.string.login_send_message));
        }
    }

    @Override
    public void sendMesSuc() {
        ToastUtils.showShort("发送成功");
    }

    @Override
    public void registerSuc(RegisterApi.Entity body) {
        ToastUtils.showShort("注册成功，请登录");
        // Finishing after opening code login removes registration from the back stack.
        ModuleManager.getLoginApi().openCodeLoginActivity();
        finish();
    }

    @OnClick(R2.id.tv_protocol)
    public void onMTvProtocolClicked() {
        ModuleManager.getHomeApi().openCommonWebPageActivity("注册协议", "https://h5.health-app.example/service-agreement.html", "");
    }
}
