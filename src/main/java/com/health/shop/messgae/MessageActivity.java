/*
 * Collects a feedback message about one product, identified by productId from the intent, and
 * submits it. The presenter, built on view creation, watches the EditText through getEditText and
 * toggles the commit button through changeCommitButton. A click passes the typed text to
 * commitFeedBack, and commitResult toasts the outcome and closes the screen on success.
 */
package com.health.shop.messgae;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.R;
import com.health.shop.R2;
import com.pridenia.ui.activity.BaseActivity;

/**
 * 反馈留言
 */
@Route(path = "/shop/message", name = "用户反馈")
public class MessageActivity extends BaseActivity implements MessageContract.View {

    private static final String TAG = "MessageActivity";

    @BindView(R2.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R2.id.tv_feed_back_commit)
    TextView tvFeedBackCommit;

    @Autowired(name = "productId")
    public long productId;

    private MessageContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_message;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null)
            mPresenter.destroy();
    }

    private void initialize() {
        initPresenter();
    }

    @OnClick(R2.id.tv_feed_back_commit)
    public void onTvFeedBackCommitClicked() {
        // Sends the raw text; the presenter returns early without a request when it is empty.
        mPresenter.commitFeedBack(productId,etFeedBack.getText().toString());
    }

    private void initPresenter() {
        mPresenter = new MessagePresenter(this);
        mPresenter.init();
    }


    @Override
    public EditText getEditText() {
        return etFeedBack;
    }

    @Override
    public void changeCommitButton(boolean enable) {
        // Clickable and selected always take the same value here, so whether the button accepts
        // clicks and its selected state stay in step.
        tvFeedBackCommit.setClickable(enable);
        tvFeedBackCommit.setSelected(enable);
    }

    @Override
    public void commitResult(boolean success, String message) {
        ToastUtils.showShort(message);
        // Only success closes the screen; after a failure the typed text stays in place so it can
        // be sent again.
        if (success){
            finish();
        }
    }
}
