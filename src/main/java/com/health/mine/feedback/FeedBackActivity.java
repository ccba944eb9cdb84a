/*
 * Feedback screen that hands its input to a FeedBackPresenter and shows the results. After the
 * view is created it builds the presenter, which watches the text box and turns the commit button
 * on or off. A click passes the typed text to the presenter, which reports the outcome back
 * through commitResult as a short toast. The presenter is torn down in onDestroy.
 */
package com.health.mine.feedback;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.mine.R;
import com.pridenia.ui.activity.BaseActivity;

/**
 * 反馈意见
 */
@Route(path = "/mine/feedBack",name = "用户反馈")
public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {
    private static final String TAG = "FeedBackActivity";

    @BindView(R.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R.id.tv_feed_back_commit)
    TextView tvFeedBackCommit;
    private FeedBackContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_feedback;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is only set from onViewCreated, so this check covers a teardown that happens
        // before the presenter exists.
        if (mPresenter != null){
            mPresenter.destroy();
        }
    }

    private void initialize(){
        initPresenter();
    }

    private void initPresenter() {
        // The presenter must be created after the views are bound, because init reads etFeedBack
        // through getEditText and subscribes to its text changes.
        mPresenter = new FeedBackPresenter(this);
        mPresenter.init();
    }

    @OnClick(R.id.tv_feed_back_commit)
    public void onTvFeedBackCommitClicked() {
        // An empty box sends an empty string, which the presenter drops without showing loading or
        // a toast.
        mPresenter.commitFeedBack(etFeedBack.getText().toString());
    }

    @Override
    public EditText getEditText() {
        return etFeedBack;
    }

    @Override
    public void changeCommitButton(boolean enable) {
        // Both flags follow the same value, so empty text both blocks taps and clears the selected
        // state in a single call.
        tvFeedBackCommit.setClickable(enable);
        tvFeedBackCommit.setSelected(enable);
    }

    @Override
    public void commitResult(String msg) {
        ToastUtils.showShort(msg);
    }
}
