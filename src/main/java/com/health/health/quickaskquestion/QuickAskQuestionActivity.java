/*
 * Runs the question-and-answer chat for one category: it reads the category key from the intent,
 * asks its presenter for the first question, and renders whatever row list the presenter returns.
 * The user answers by typing an option number and pressing send. The presenter then appends the
 * answer and the next question or the result, and calls back with the new list. The back icon
 * closes the screen.
 */
package com.health.health.quickaskquestion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.QuestionEntity;
import com.pridenia.ui.activity.BaseActivity;

import java.util.List;

/**
 * 快速问诊问题回答详情页面
 */
@Route(name = "快速问诊问题页面", path = "/health/quick_ask_question")
public class QuickAskQuestionActivity extends BaseActivity implements QuickAskQuestionContract.View {
    private static final String TAG = QuickAskQuestionActivity.class.getSimpleName();
    @BindView(R2.id.rv_health_quick_ask_question_list)
    RecyclerView rvHealthQuickAskQuestionList;
    @BindView(R2.id.et_health_quick_ask_question)
    EditText etHealthQuickAskQuestion;
    @BindView(R2.id.tv_health_quick_ask_send)
    TextView tvHealthQuickAskSend;
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    private QuickAskQuestionAdapter adapter;
    private QuickAskQuestionContract.Presenter mPresenter;
    @Autowired(name = "PARAM_HEALTH_CLASSIFY")
    public String classifyType;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_quickaskquestion;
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
        mPresenter = new QuickAskQuestionPresenter(this);
        mPresenter.init();

        initView();
    }

    /**
     * Depends on initPresenter() having created mPresenter first, which is why it is called at the
     * end of initPresenter().
     */
    private void initView() {
        rvHealthQuickAskQuestionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPresenter.getClassifyQuestion(classifyType);
    }

    @OnClick(R2.id.tv_health_quick_ask_send)
    public void onViewClicked() {
        String optionStr = etHealthQuickAskQuestion.getText().toString();

        if (TextUtils.isEmpty(optionStr)) {
            ToastUtils.showShort("请输入你的选项序号");
            return;
        }

        // Text that is not an integer, such as "a", leaves -1, which the presenter treats as out
        // of range like any number below 1.
        int optionCode = -1;
        try {
            optionCode = Integer.parseInt(optionStr);
        } catch (NumberFormatException e) {
            Log.i(TAG, "序号转化失败");
        }

        mPresenter.addClassifyAnswerOption(optionCode);
        // The field is cleared whether or not the answer was accepted.
        etHealthQuickAskQuestion.setText("");
    }

    @Override
    public void onQuickAskQuestionDataSuccess(List<QuestionEntity> list) {
        // The first list creates the adapter; later lists replace its rows in place and redraw the
        // whole list.
        if (adapter == null) {
            adapter = new QuickAskQuestionAdapter(list);
            rvHealthQuickAskQuestionList.setAdapter(adapter);
        } else {
            adapter.getData().clear();
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick(R2.id.iv_back)
    public void onBackViewClicked() {
        finish();
    }
}
