/*
 * Lets the user pick one disease category from a three-column grid and then opens the question
 * screen for it. On view creation a presenter is built and asked to load the categories. Its
 * success callback builds the grid once, keeping the category keys in a list that runs parallel to
 * the displayed values. Tapping a cell stores the matching key and moves the highlight. The
 * confirm button passes the stored key on, and shows a toast instead while none is chosen.
 */
package com.health.health.quickask;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.health.R;
import com.health.health.R2;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页健康管理快速问诊首页
 */
@Route(name = "快速问诊页面", path = "/health/quick_ask")
public class QuickAskActivity extends BaseActivity implements QuickAskContract.View {
    private static final String TAG = QuickAskActivity.class.getSimpleName();
    @BindView(R2.id.rv_health_quick_ask)
    RecyclerView rvHealthQuickAsk;
    @BindView(R2.id.tv_health_quick_ask_ok)
    TextView tvHealthQuickAskOk;

    private QuicKAskAdapter adapter;
    private QuickAskContract.Presenter mPresenter;
    /**
     * Key of the chosen category, null until a cell is tapped; this key goes to the next screen,
     * not the label shown.
     */
    private String classifyType;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_quickask;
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
        mPresenter = new QuickAskPresenter(this);
        mPresenter.init();

        initView();
    }

    private void initView() {
        rvHealthQuickAsk.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @OnClick(R2.id.tv_health_quick_ask_ok)
    public void onViewClicked() {
        if (TextUtils.isEmpty(classifyType)) {
            ToastUtils.showShort("请先选择疾病类型");
            return;
        }

        ModuleManager.getHealthApi().openQuickAskQuestionActivity(classifyType);
    }

    @Override
    public void onClassifyDataSuccess(Map<String, String> classifyMap) {
        // Only the first successful result builds the grid; once the adapter exists, later results
        // are ignored.
        if (adapter == null) {
            final List<String> types = new ArrayList<>();
            List<String> list = new ArrayList<>();
            // Keys and values are appended in the same map iteration, so index i of types is the
            // key for the label at position i; for a map {a→Cold, b→Flu}, tapping position 1
            // stores key b.
            for (Map.Entry<String, String> entry : classifyMap.entrySet()) {
                types.add(entry.getKey());
                list.add(entry.getValue());
            }

            adapter = new QuicKAskAdapter(R.layout.health_item_quick_ask, list);
            rvHealthQuickAsk.setAdapter(adapter);

            //更新选中状态
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    classifyType = types.get(position);
                    // The callback's adapter parameter hides the field, so the field is named
                    // explicitly to store the selection before the refresh.
                    QuickAskActivity.this.adapter.setCurrentSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
