/*
 * Shows paged search results for the keyword passed in the fragment arguments, with
 * pull-to-refresh and load-more. When the activity is created, it reads the keyword, builds a
 * SearchResultPresenter and asks it for page 1. The presenter answers through
 * onSearchResultSuccess or onSearchResultFail. The page field is state shared between the gesture
 * listeners and these callbacks: refresh resets it to 1, load-more raises it, and failure steps it
 * back. The success callback checks it to decide between replacing and appending rows, and creates
 * the adapter on the first successful response, reusing it afterwards.
 */
package com.health.health.searchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.ModuleManager;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 搜索结果页
 */
public class HealthSearchResultFragment extends BaseFragment implements SearchResultContract.View, OnLoadMoreListener {
    private static final String TAG = "HealthSearchResultFragment";
    @BindView(R2.id.rv_health_search_result)
    RecyclerView rvHealthSearchResult;
    @BindView(R2.id.sl_health_search_result)
    SmartRefreshLayout slHealthSearchResult;
    /**
     * Search keyword from the "keyword" argument; every request this fragment sends uses it
     * unchanged.
     */
    public String searchData;

    private SearchResultContract.Presenter mPresenter;
    private SearchResultAdapter adapter;
    /**
     * Page of the most recent request. The success callback reads this value, not the response, to
     * choose between replacing and appending, so it is changed before each request is sent.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.health_fragment_searchresult;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires arguments holding "keyword". It is read before initialize() so that the first
        // request already carries it.
        searchData = getArguments().getString("keyword");
        initialize();

        // One listener handles both gestures. Refresh puts the page back to 1, so the next success
        // replaces the rows instead of appending.
        slHealthSearchResult.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                mPresenter.getSearchResultData(searchData, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getSearchResultData(searchData, page);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is still null if the fragment is destroyed before onActivityCreated built it.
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
        // The first page is requested before the list gets its layout manager and divider. Rows
        // only appear once a success creates the adapter.
        mPresenter.getSearchResultData(searchData, page);
        rvHealthSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.health_bg_item_decoration));
        rvHealthSearchResult.addItemDecoration(divider);

        slHealthSearchResult.setEnableRefresh(true);
        slHealthSearchResult.setEnableLoadMore(true);
    }

    @Override
    public void onSearchResultSuccess(final List<HealthKnowledgeData> list) {
        slHealthSearchResult.finishRefresh();
        slHealthSearchResult.finishLoadMore();
        // The first success creates the adapter with this list. Later successes reuse it: page 1
        // (after a refresh) clears and refills the rows, and any other page appends, so a page 2
        // of 10 items on top of 10 gives 20 rows.
        if (adapter == null) {
            adapter = new SearchResultAdapter(R.layout.health_item_search_result, list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the clicked item's mobile URL in the home module's common web page.
                    ModuleManager.getHomeApi().openCommonWebPageActivity("健康常识", list.get(position).getMobile_url(), "");
                }
            });
            rvHealthSearchResult.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.getData().clear();
                adapter.getData().addAll(list);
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
        mPresenter.getSearchResultData(searchData, page);
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void onSearchResultFail() {
        if (page > 1) {
            page--;
        }
        slHealthSearchResult.finishRefresh();
        slHealthSearchResult.finishLoadMore();
    }
}
