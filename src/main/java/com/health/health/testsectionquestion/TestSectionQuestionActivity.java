/*
 * Runs a test one question at a time. The test id and title arrive as route extras, and setup asks
 * the presenter for the first set of rows; row 0 is drawn as a heading and the other rows as
 * options. Tapping a row records the option in selectPosition and marks that row selected. The
 * button sends the choice to the presenter, and the presenter answers through
 * onSuccessTestListData with new rows or through gotoShowResultActivity. selectPosition goes back
 * to -1 for each new set of rows, so the button won't move on until an option is picked.
 */
package com.health.health.testsectionquestion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.TestQuestionItemInfo;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;

import java.util.List;

@Route(name = "测试专区问题页面", path = "/health/test_section_question")
public class TestSectionQuestionActivity extends BaseActivity implements TestSectionQuestionContract.View {
    private static final String TAG = "TestSectionQuestionActivity";

    @Autowired(name = "PARAM_HEALTH_TEST_SECTION_QUESTION")
    public String id;
    @Autowired(name = "PARAM_HEALTH_TEST_TITLE")
    public String title;

    @BindView(R2.id.rv_health_test_section_question)
    RecyclerView rvHealthTestSectionQuestion;
    @BindView(R2.id.tv_health_test_section_question)
    TextView tvHealthTestSectionQuestion;

    private TestSectionQuestionContract.Presenter mPresenter;

    private int selectPosition = -1;    // 选择每道题的选项，默认-1，无选中

    private TestSectionQuestionAdapter adapter;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_testsectionquestion;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }


    /**
     * ************** initialize *********************
     */

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new TestSectionQuestionPresenter(this);
        mPresenter.init();
        initView();
    }

    /**
     * ************** initialize view **********************
     */

    private void initView() {
        // id must already be filled from the intent, because it names the test passed to the
        // presenter.
        mPresenter.getTestSectionQuestionListData(id);
        rvHealthTestSectionQuestion.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @OnClick(R2.id.tv_health_test_section_question)
    public void onViewClicked() {
        // A value of -1 means no option has been chosen for the current rows.
        if (selectPosition == -1) {
            ToastUtils.showShort("请先选中一个选项");
            return;
        }
        mPresenter.getNextQuestionData(selectPosition);
    }

    /* ********************************** mPresenter callback ************************************* */

    @Override
    public void onSuccessTestListData(final List<TestQuestionItemInfo> list) {
        if (adapter == null) {
            adapter = new TestSectionQuestionAdapter(R.layout.health_item_test_section_question, list);
            rvHealthTestSectionQuestion.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Row 0 is the heading, so the option index is the row index minus one:
                    // tapping row 3 stores 2.
                    selectPosition = position - 1;
                    // Every selected flag is cleared first, so only the tapped row shows as
                    // checked.
                    resetListData(list);
                    list.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // A later question reuses the adapter, and its data is replaced in place, with no
            // option chosen yet.
            selectPosition = -1;
            adapter.getData().clear();
            adapter.getData().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void gotoShowResultActivity(String sceId, String content) {
        // Opens the result page with the test's id and title and the content. finish() takes this
        // page off the back stack, so going back from the result does not reopen the test.
        ModuleManager.getHealthApi().openTestSectionResultActivity(id, title, content);
        finish();
    }

    /**
     * Clears the selected flag of every item in the given list. The items change, but the list
     * itself keeps its members and order.
     */
    private void resetListData(List<TestQuestionItemInfo> list) {
        for (TestQuestionItemInfo item : list) {
            item.setSelected(false);
        }
    }
}
