/*
 * Search screen reached by the "/health/search_result" route. It shows results for the text passed
 * in searchData, lets the user search again from the edit box, and loads further pages on scroll.
 * Requests go through SearchResultPresenter, which answers via onSearchResultSuccess or
 * onSearchResultFail. The page field ties these together: a new search sets it to 1, load-more
 * raises it, a failed load lowers it, and the success callback uses it to decide between replacing
 * and appending rows. Pull-to-refresh is switched off, so only the load-more indicator is ever
 * finished.
 */
package com.health.health.searchresult;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 搜索结果Activity
 */
@Route(name = "搜索结果页", path = "/health/search_result")
public class SearchResultActivity extends BaseActivity implements SearchResultContract.View, OnLoadMoreListener {
    private static final String TAG = "SearchResultActivity";
    @BindView(R2.id.et_health_search_result)
    EditText etHealthSearchResult;
    @BindView(R2.id.tv_health_search_result_cancel)
    TextView tvHealthSearchResultCancel;
    @BindView(R2.id.rv_health_search_result)
    RecyclerView rvHealthSearchResult;
    @BindView(R2.id.sl_health_search_result)
    SmartRefreshLayout slHealthSearchResult;
    @Autowired(name = "PARAM_HEALTH_SEARCH_RESULT")
    public String searchData;

    private SearchResultContract.Presenter mPresenter;
    private SearchResultAdapter adapter;
    /**
     * Page of the most recent request; the success callback relies on it rather than on the
     * response.
     */
    private int page = 1;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_searchresult;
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
        mPresenter = new SearchResultPresenter(this);
        mPresenter.init();
        initView();
    }

    private void initView() {
        mPresenter.getSearchResultData(searchData, page);
        rvHealthSearchResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.health_bg_item_decoration));
        rvHealthSearchResult.addItemDecoration(divider);
        etHealthSearchResult.setText(searchData);

        slHealthSearchResult.setEnableRefresh(false);
        slHealthSearchResult.setEnableLoadMore(true);

        // Registering the activity routes scroll-to-end into onLoadMore, which reads the query
        // from the edit box, so later pages follow whatever text is in the box at that moment.
        slHealthSearchResult.setOnLoadMoreListener(this);

        etHealthSearchResult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否是“搜索”键
                    // Blank or whitespace-only input only shows a toast. The check trims the text,
                    // but the request sends it as typed.
                    if (TextUtils.isEmpty(etHealthSearchResult.getText().toString().trim())) {
                        ToastUtils.showShort("请输入搜索内容");
                        return false;
                    }
                    // Resetting to 1 makes the next success replace the rows and hide the
                    // keyboard. Returning false leaves the event unconsumed, so the editor's
                    // default handling still runs.
                    page = 1;
                    mPresenter.getSearchResultData(etHealthSearchResult.getText().toString(), page);
                }
                return false;
            }
        });
    }

    @OnClick(R2.id.tv_health_search_result_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSearchResultSuccess(final List<HealthKnowledgeData> list) {
        // On the first response only a load-more still running is finished and the keyboard stays
        // open.
        if (adapter == null) {
            adapter = new SearchResultAdapter(R.layout.health_item_search_result, list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ModuleManager.getHomeApi().openCommonWebPageActivity("健康常识", list.get(position).getMobile_url(), "");
                }
            });
            rvHealthSearchResult.setAdapter(adapter);
            slHealthSearchResult.finishLoadMore();
        } else {
            // Page 1 here means a new search from the edit box, whose rows replace the old ones.
            // Other pages append, so two loads of 10 after a first page of 10 give 30 rows.
            if (page == 1) {
                adapter.getData().clear();
                adapter.getData().addAll(list);
                KeyboardUtils.hideSoftInput(this);
            } else {
                slHealthSearchResult.finishLoadMore();
                adapter.getData().addAll(list);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        mPresenter.getSearchResultData(etHealthSearchResult.getText().toString(), page);
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void onSearchResultFail() {
        // A failed first page keeps the page at 1, so it never drops to 0.
        if (page > 1) {
            page--;
        }
        slHealthSearchResult.finishLoadMore();
    }
}
