/*
 * Runs the phone-and-verification-code login screen. Watchers on both input fields call refushBtn
 * to enable or disable the get-code and login buttons, and button clicks pass the trimmed inputs
 * to a LoginPresenter. The presenter answers through the LoginContract.View callbacks. It drives
 * the resend countdown through setSendMessageButton, and that method shares isSending with
 * refushBtn so that typing cannot re-enable get-code during a countdown.
 */
package com.health.login.login;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * Registered under this path so other modules can open the screen through ARouter.
 */
@Route(path = "/login/codelogin")
public class LoginCodeActivity extends BaseActivity implements LoginContract.View {

    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.edit_name)
    EditText mEditName;
    @BindView(R2.id.edit_code)
    EditText mEditCode;
    @BindView(R2.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R2.id.tv_login)
    ShapeTextView mTvLogin;

    /**
     * Created in onViewCreated and released in onDestroy, which disposes its countdown timer.
     */
    private LoginContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.login_activity_login_code;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initPresenter();
        initView();
    }

    private void initView() {
        mCommonTitleBar.getCenterTextView().setText("验证码登录");
        mCommonTitleBar.getRightTextView().setTypeface(Typeface.DEFAULT_BOLD);
        // The title bar's right text opens the registration route without finishing this screen,
        // so back returns here.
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
    }

    /**
     * Recomputes button states from the trimmed inputs. An 11-character phone enables get-code
     * unless a countdown is running, and login also needs a non-empty code. For example, 11
     * characters with an empty code enables only get-code, while 10 characters disables both
     * buttons even during a countdown.
     */
    private void refushBtn() {
        String phone = mEditName.getText().toString().trim();
        if(!TextUtils.isEmpty(phone) && phone.length() == 11){
            // Skipping this while sending keeps the countdown's disabled state. The valid-phone
            // branch never disables get-code itself.
            if(!isSending){
                mTvGetcode.setEnabled(true);
            }
            String code = mEditCode.getText().toString().trim();
            if(!TextUtils.isEmpty(code)){
                mTvLogin.setEnabled(true);
            }else{
                mTvLogin.setEnabled(false);
            }
        }else{
            mTvLogin.setEnabled(false);
            mTvGetcode.setEnabled(false);
        }
    }

    /**
     * True from the first countdown tick until the tick that reports a negative count.
     */
    private boolean isSending = false;

    @Override
    public void setSendMessageButton(int count) {
        // A count of zero or more is a countdown tick: the button is disabled, recolored and shows
        // the formatted remaining count.
        if(count >= 0){
            isSending = true;
            mTvGetcode.setEnabled(false);
            mTvGetcode.setTextColor(Color.parseColor("#CECECE"));
            mTvGetcode.setText(String.format(getString(R.string.login_send_message_count),count));
        }else{
            // isSending must be cleared before refushBtn runs, or the final tick would leave
            // get-code disabled even with a valid phone.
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
    public void loginSuc() {
        ToastUtils.showShort("登录成功");
        // Opens the home page and then finishes, so back does not return to this login screen.
        ModuleManager.getHomeApi().openHomePageActivity(0);
        finish();
    }

    private void initPresenter() {
        mPresenter = new LoginPresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.tv_getcode)
    public void onMTvGetcodeClicked() {
        // The presenter first fetches a send token for this phone and only then requests the code.
        mPresenter.startMessageCount(mEditName.getText().toString().trim());
    }

    @OnClick(R2.id.tv_login)
    public void onMTvLoginClicked() {
        mPresenter.sendCodeLogin(mEditName.getText().toString().trim(),mEditCode.getText().toString().trim());
    }

    @OnClick(R2.id.tv_pwdlogin)
    public void onMTvPwdloginClicked() {
        // Finishing after opening the password screen swaps the two login screens instead of
        // stacking them.
        ModuleManager.getLoginApi().openPwdLoginActivity();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's countdown so no further tick calls setSendMessageButton on a
        // destroyed screen.
        if(mPresenter != null){
            mPresenter.destroy();
        }
    }
}
