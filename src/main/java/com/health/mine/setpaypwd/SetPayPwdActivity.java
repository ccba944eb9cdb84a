/*
 * A form for setting a payment password from a phone number, a verification code and a new
 * password. Text watchers on all three fields re-run refushBtn, which enables the get-code and
 * submit buttons only when their inputs are complete. The get-code click asks the presenter to
 * send a code, and the presenter then drives the resend countdown through setSendMessageButton.
 * The submit click sends all three values, and success closes the screen.
 */
package com.health.mine.setpaypwd;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.mine.R;
import com.health.mine.R2;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.pridenia.ui.widget.ShapeTextView;

@Route(path = "/mine/setPayPwd", name = "设置支付密码")
public class SetPayPwdActivity extends BaseActivity implements SetPayPwdContract.View {

    private static final String TAG = "SetPayPwdActivity";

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
    @BindView(R2.id.tv_submit)
    ShapeTextView mTvSubmit;

    private SetPayPwdContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialize();

        // The views must be bound once super.onCreate returns, since the title bar and the fields
        // are used from here on.
        mCommonTitleBar.getCenterTextView().setText("支付密码");

        //判断是否可以发送信息
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does work; it runs after the new text is in place, so
                // refushBtn reads the final field values.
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
    }


    /**
     * Recomputes both buttons from the trimmed field text. The phone must be exactly 11
     * characters. Get-code is then enabled unless a countdown runs, and submit also needs a
     * non-empty code and a password of at least 6 characters. Example: with a valid phone and a
     * code, a 5-character password keeps submit off, and one more character turns it on. Any other
     * phone length turns both buttons off, even mid-countdown.
     */
    private void refushBtn() {
        String phone = mEditName.getText().toString().trim();

        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // isSending keeps typing from re-enabling the get-code button while the countdown text
            // is shown.
            if (!isSending) {
                mTvGetcode.setEnabled(true);
            }
            String code = mEditCode.getText().toString().trim();
            String pwd = mEditPwd.getText().toString().trim();

            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
                mTvSubmit.setEnabled(true);
            } else {
                mTvSubmit.setEnabled(false);
            }
        } else {
            mTvSubmit.setEnabled(false);
            mTvGetcode.setEnabled(false);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_setpaypwd;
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
        mPresenter = new SetPayPwdPresenter(this);
        mPresenter.init();
    }


    @OnClick(R2.id.tv_getcode)
    public void onMTvGetcodeClicked() {
        // The phone is trimmed here too, matching the 11-character check that enabled the button.
        mPresenter.startMessageCount(mEditName.getText().toString().trim());
    }

    @OnClick(R2.id.tv_submit)
    public void onMTvRegisterClicked() {
        // Arguments follow the presenter's order: phone, password, code.
        mPresenter.setPayPwd(mEditName.getText().toString().trim(), mEditPwd.getText().toString().trim(), mEditCode.getText().toString().trim());
    }


    /**
     * Set on each countdown value of 0 or more and cleared by -1; refushBtn reads it.
     */
    private boolean isSending = false;

    @Override
    public void setSendMessageButton(int mMessageCount) {
        // During a countdown the presenter sends 59, 58, … 0, which appear as "N后重发". A final -1
        // restores the "获取验证码" button, enabled only when the phone is valid.
        if (mMessageCount >= 0) {
            isSending = true;
            mTvGetcode.setEnabled(false);
            mTvGetcode.setTextColor(Color.parseColor("#CECECE"));
            mTvGetcode.setText(mMessageCount + "后重发");
        } else {
            isSending = false;
            // The phone is checked again here because refushBtn did not enable the button while
            // the countdown ran.
            mTvGetcode.setEnabled(mEditName.getText().toString().trim().length() == 11);
            mTvGetcode.setTextColor(Color.parseColor("#04BF91"));
            mTvGetcode.setText("获取验证码");
        }
    }

    @Override
    public void sendMesSuc() {
        ToastUtils.showShort("发送成功");
    }

    @Override
    public void setPayPwdSuc() {
        ToastUtils.showShort("设置成功");
        // Closing the screen runs onDestroy, where the presenter disposes any countdown still
        // running.
        finish();

    }
}
