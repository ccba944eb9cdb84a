/*
 * A fragment form of the search result list that takes its keyword from the "keyword" argument
 * instead of an Intent extra. Once the activity is created it builds the presenter and adapter and
 * asks for page 1 with the loading indicator. After that it pages with pull-to-refresh and
 * load-more, and those paths share pageNo with the presenter's callbacks. A tapped row opens that
 * item's detail page.
 */
package com.health.news.searchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.news.R;
import com.health.news.R2;
import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.health.news.home.NewsHomeAdapter;
import com.pridenia.ModuleManager;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements SearchResultContract.View {


    private static final String TAG = SearchResultFragment.class.getSimpleName();
    private SearchResultContract.Presenter mPresenter;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set from the arguments in onActivityCreated, not by injection.
     */
    public String keyword;

    private NewsHomeAdapter mHomeAdapter;
    private List<ContentInformaticaEntity> contentInformaticaEntities = new ArrayList<>();
    private int pageSize = 10;
    /**
     * The page last asked for, starting at 1. It is raised before each load-more and lowered again
     * if that load-more fails.
     */
    private int pageNo = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.news_fragment_searchresult;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialize runs first so mPresenter exists before the request below.
        initialize();
        // The fragment needs an arguments Bundle, since getArguments() is dereferenced here. A
        // Bundle without "keyword" leaves keyword null.
        keyword = getArguments().getString("keyword");
        // The list and adapter are set up before the first request because the success callback
        // fills this list and notifies this adapter.
        mHomeAdapter = new NewsHomeAdapter(contentInformaticaEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mHomeAdapter);

        mPresenter.searchNewsList(keyword, pageSize, pageNo, true, false);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 1 is loaded this sends 2; a failure sets it back to 1.
                pageNo++;
                mPresenter.searchNewsList(keyword, pageSize, pageNo, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads page 1 without the loading indicator and, on success, clears
                // the old rows.
                pageNo = 1;
                mPresenter.searchNewsList(keyword, pageSize, pageNo, false, true);
            }
        });

        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i is an index into contentInformaticaEntities, the list passed to the adapter.
                ModuleManager.getNewApi().openNewsDetailPageActivity(contentInformaticaEntities.get(i).id);
            }
        });



    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new SearchResultPresenter(this);
        mPresenter.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is null only when the fragment is destroyed before onActivityCreated created
        // it.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * A refresh clears the old rows and stops the refresh spinner. Then a null or empty page marks
     * no more data, while a non-empty page ends the load-more and is appended. The adapter is
     * always redrawn.
     */
    @Override
    public void searchNewsListSuc(List<ContentInformaticaEntity> list, boolean isRefresh) {
        if (isRefresh) {
            contentInformaticaEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            contentInformaticaEntities.addAll(list);
        }
        mHomeAdapter.notifyDataSetChanged();
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void searchNewsListFail(boolean isRefresh) {
        // A refresh never changed pageNo, so only a load-more is rolled back. The first load uses
        // isRefresh false, so its failure leaves pageNo at 0 and the next load-more asks for page
        // 1.
        if (!isRefresh) {
            pageNo--;
        }
        // Both indicators are stopped, whichever kind of request failed.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
