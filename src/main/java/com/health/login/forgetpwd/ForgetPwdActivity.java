/*
 * Shows the forgotten-password form: phone, SMS code, new password and its repeat. Every edit
 * re-runs refushBtn, which enables the get-code and submit buttons only for valid-looking input.
 * Clicks go to ForgetPwdPresenter, which is created in onViewCreated and destroyed in onDestroy.
 * The presenter calls back through setSendMessageButton, sendMesSuc and updatePwdSuc. isSending is
 * shared between the countdown callback and refushBtn, so typing cannot re-enable the code button
 * in the middle of a countdown.
 */
package com.health.login.forgetpwd;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.login.R;
import com.health.login.data.remote.api.ForgetPwdApi;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.pridenia.ui.widget.ShapeTextView;

/**
 * Registered with ARouter under /login/forgetPwd, so other modules can open this screen by path.
 */
@Route(path = "/login/forgetPwd", name = "找回密码")
public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {

    private static final String TAG = "ForgetPwdActivity";
    @BindView(R.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R.id.edit_repwd)
    EditText mEditRepwd;
    @BindView(R.id.tv_submit)
    ShapeTextView mTvSubmit;


    private ForgetPwdContract.Presenter mPresenter;
    /**
     * True while the presenter's resend countdown is running; only setSendMessageButton changes
     * it.
     */
    private boolean isSending=false;

    @Override
    protected int getContentViewId() {
        return R.layout.login_activity_forgetpwd;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // initialize runs first, so mPresenter is set before any click handler can reach it.
        initialize();
        mCommonTitleBar.getCenterTextView().setText("找回密码");
        // All four fields use the same watcher logic: after any change, the button states are
        // recomputed from the current text of every field.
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
        mEditRepwd.addTextChangedListener(new TextWatcher() {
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
     * 根据输入状态刷新按钮
     */
    private void refushBtn() {
        String name = mEditName.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming. Otherwise both buttons are
        // disabled, even during a countdown.
        if (TextUtils.isEmpty(name) || name.length() != 11) {
            mTvSubmit.setEnabled(false);
            mTvGetcode.setEnabled(false);
        } else {
            // During a countdown the get-code button stays disabled even with a valid phone; the
            // end of the countdown re-enables it.
            if(!isSending){
                mTvGetcode.setEnabled(true);
            }
            String code = mEditCode.getText().toString().trim();
            String pwd = mEditPwd.getText().toString().trim();
            String repwd = mEditRepwd.getText().toString().trim();
            // Submit needs a non-empty code and both passwords of at least 6 trimmed characters.
            // For example, pwd "abc123" with repwd "abc12" keeps it disabled. Whether the two
            // passwords match is checked only on click.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd) || pwd.length() < 6 || TextUtils.isEmpty(repwd) || repwd.length() < 6) {
                mTvSubmit.setEnabled(false);
            } else {
                mTvSubmit.setEnabled(true);
            }
        }
    }


    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ForgetPwdPresenter(this);
        mPresenter.init();
    }


    @Override
    protected void onDestroy() {
        // Destroying the presenter disposes its interval, so no countdown tick reaches this
        // finished activity.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void setSendMessageButton(int count) {
        // count is the seconds left, from 59 down to 0. A negative count means the countdown
        // ended, so the button returns to its normal text and color, enabled only for a valid phone.
        if (count >= 0) {

            // Setting isSending here keeps refushBtn, which runs on every text change, from
            // re-enabling the button.
            isSending=true;
            mTvGetcode.setEnabled(false);
            mTvGetcode.setTextColor(Color.parseColor("#CECECE"));
            mTvGetcode.setText(String.format(getString(R.string.login_send_message_count), count));
        } else {
            // isSending is cleared before refushBtn, so the button is re-enabled if the phone is
            // still 11 characters.
            isSending=false;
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
    public void updatePwdSuc(ForgetPwdApi.Entity entity) {
        ToastUtils.showShort("修改成功，请登录");
        // After a successful reset, the login module's password login screen opens and this screen
        // closes, so back does not return to the form.
        ModuleManager.getLoginApi().openPwdLoginActivity();
        finish();
    }


    @OnClick(R.id.tv_getcode)
    public void onMTvGetcodeClicked() {
        String name = mEditName.getText().toString().trim();
        // The phone is checked here only through the button's enabled state. The presenter first
        // fetches a token and then sends the SMS.
        mPresenter.startMessageCount(name);
    }

    @OnClick(R.id.tv_submit)
    public void onMTvSubmitClicked() {
        String name = mEditName.getText().toString().trim();
        String code = mEditCode.getText().toString().trim();
        String pwd = mEditPwd.getText().toString().trim();
        String repwd = mEditRepwd.getText().toString().trim();
        // Mismatched passwords stop here with a toast and no request. Trimmed values are compared,
        // so trailing spaces do not count.
        if (!pwd.equals(repwd)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        mPresenter.updatePwd(name, pwd, code);
    }
}
