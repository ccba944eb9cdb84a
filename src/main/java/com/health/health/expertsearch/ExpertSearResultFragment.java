/*
 * Runs the same paged expert search as the activity, but inside a fragment that takes keyword from
 * its arguments Bundle and shows no search box or close buttons. Setup runs in onActivityCreated:
 * the presenter is made, keyword is read, the list is wired to the adapter, and page 1 is
 * requested with the loading indicator. Refresh resets pageNo to 1 and clears the list on success;
 * load-more raises pageNo and appends. Row taps open the detail page for the tapped doctor's id.
 */
package com.health.health.expertsearch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.DoctorListEntity;
import com.health.health.expertlist.ExpertListAdapter;
import com.pridenia.ModuleManager;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ExpertSearResultFragment extends BaseFragment implements ExpertSearResultContract.View {

    private static final String TAG = "ExpertSearResultFragment";

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private ExpertSearResultContract.Presenter mPresenter;
    /**
     * Set from the arguments in onActivityCreated, not injected by routing.
     */
    public String keyword;

    private ExpertListAdapter mExpertListAdapter;
    private List<DoctorListEntity> mDoctorListEntities = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Page of the last request. After two load-mores from the first page it is 3, and a failed
     * load-more then moves it back to 2.
     */
    private int pageNo = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.health_fragment_expert_search;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
        // An arguments Bundle with a "keyword" string must be set before this runs, and this read
        // must come before the first search below.
        keyword = getArguments().getString("keyword");
        mExpertListAdapter = new ExpertListAdapter(mDoctorListEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mExpertListAdapter);
        mPresenter.searchExpertList(keyword, pageSize, pageNo, true, false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                mPresenter.searchExpertList(keyword, pageSize, pageNo, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                mPresenter.searchExpertList(keyword, pageSize, pageNo, false, true);
            }
        });
        // The position is used as an index into mDoctorListEntities.
        mExpertListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ModuleManager.getHealthApi().openExpertDetailPageActivity(mDoctorListEntities.get(position).id);
        });
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ExpertSearResultPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void searchExpertListSuc(List<DoctorListEntity> doctorListEntities, boolean isRefresh) {
        // A refresh clears the old rows only once its reply arrives, so they stay visible while
        // the request runs.
        if (isRefresh) {
            mDoctorListEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        // An empty or null page switches load-more to its no-more-data state instead of appending.
        if (doctorListEntities == null || doctorListEntities.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            mDoctorListEntities.addAll(doctorListEntities);
        }
        mExpertListAdapter.notifyDataSetChanged();
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void searchExpertListFail(boolean isRefresh) {
        if (!isRefresh) {
            pageNo--;
        }
        // Stops whichever indicator is running, refresh or load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
