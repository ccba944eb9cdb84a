/*
 * Shows one news category as a paged list. onViewCreated reads the category from the "tag"
 * argument, wires the adapter to a list this fragment owns, and asks the presenter for page 1.
 * Pull-to-refresh asks again for page 1 and load-more for the next page, both sharing pageNo. The
 * presenter answers through getNewsListSuc or getNewsListFail, which update the list and end the
 * running animation.
 */
package com.health.news.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.news.R;
import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.ModuleManager;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One news category of the news tab: the list of its type (argument "tag"), with pull-to-refresh
 * and load-more.
 */
public class NewsHomeTagFragment extends BaseFragment implements NewsHomeContract.View {

    private NewsHomeContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    private String type;
    private NewsHomeAdapter mHomeAdapter;
    /**
     * The adapter shows this very list, so rows change only by editing it and then notifying the
     * adapter.
     */
    private List<ContentInformaticaEntity> contentInformaticaEntities = new ArrayList<>();
    /**
     * Each request asks for 10 items; page numbering starts at 1.
     */
    private int pageSize = 10;
    private int pageNo = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.news_fragment_tag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mPresenter = new NewsHomePresenter(this);
        mPresenter.init();
        type = getArguments().getString("tag");

        mHomeAdapter = new NewsHomeAdapter(contentInformaticaEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ModuleManager.getNewApi().openNewsDetailPageActivity(contentInformaticaEntities.get(position).id);
            }
        });

        // The list field outlives the view when a pager drops the view but keeps the fragment, so
        // a recreated view shows the rows already loaded instead of fetching page 1 again.
        if (contentInformaticaEntities.isEmpty()) {
            mPresenter.getNewsList(type, pageSize, pageNo, false, false);
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request: with pages 1 and 2 shown, load-more asks
                // for page 3.
                pageNo++;
                mPresenter.getNewsList(type, pageSize, pageNo, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // This is the only call that passes true as the last flag.
                mPresenter.getNewsList(type, pageSize, pageNo, false, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * A refresh replaces the list; an empty page ends load-more.
     */
    @Override
    public void getNewsListSuc(List<ContentInformaticaEntity> results, boolean isRefush) {
        if (isRefush) {
            contentInformaticaEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        // A null page is treated like an empty one; a refresh that comes back empty leaves the
        // list cleared.
        if (results == null || results.isEmpty()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            contentInformaticaEntities.addAll(results);
        }
        mHomeAdapter.notifyDataSetChanged();
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void getNewsListFail(boolean isRefush) {
        // Example: pages 1 and 2 shown, load-more sets pageNo to 3 and fails, pageNo drops back to
        // 2, and the next load-more asks for 3 again. A failed refresh leaves pageNo at 1.
        if (!isRefush) {
            pageNo--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
