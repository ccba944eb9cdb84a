/*
 * Shows the experts found for one keyword in a paged list. The keyword comes from the launching
 * intent, is shown in the search box, and is sent with pageSize and pageNo to an
 * ExpertSearResultPresenter, which answers through searchExpertListSuc or searchExpertListFail.
 * Pull-to-refresh goes back to page 1 and replaces the list, while load-more asks for the next
 * page and appends to it. Tapping a row opens the detail page for that doctor's id. Tapping the
 * search bar or cancel closes the page.
 */
package com.health.health.expertsearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.DoctorListEntity;
import com.health.health.expertlist.ExpertListAdapter;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家搜索结果页面
 */
@Route(path = "/health/experSearch", name = "专家搜索结果页面")
public class ExpertSearResultActivity extends BaseActivity implements ExpertSearResultContract.View {

    private static final String TAG = "ExpertSearResultActivity";

    @BindView(R2.id.edit_search_name)
    TextView mEditSearchName;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Autowired(name = "keyword")
    public String keyword;
    private ExpertSearResultContract.Presenter mPresenter;
    private ExpertListAdapter mExpertListAdapter;
    /**
     * Backing list given to the adapter. Every page that succeeds is appended here, and a
     * successful refresh empties it first.
     */
    private List<DoctorListEntity> mDoctorListEntities = new ArrayList<>();
    private int pageSize = 10;
    /**
     * One-based number of the last page asked for. Load-more raises it before asking, so the
     * second request carries pageNo 2 with pageSize 10.
     */
    private int pageNo = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_expert_search;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The presenter must exist before the first search below.
        initialize();
        mEditSearchName.setText(keyword);
        mExpertListAdapter = new ExpertListAdapter(mDoctorListEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mExpertListAdapter);
        // First load turns the loading indicator on and is not a refresh, so its result is
        // appended to the empty list.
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
        // The position is used as an index into mDoctorListEntities, the list handed to the
        // adapter.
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


    /**
     * Tapping the search bar closes this page rather than starting a new search here.
     */
    @OnClick(R2.id.ll_search)
    public void onMLlSearchClicked() {
        finish();
    }

    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void searchExpertListSuc(List<DoctorListEntity> doctorListEntities, boolean isRefresh) {
        if (isRefresh) {
            mDoctorListEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        // A null or empty page means the results are used up, so load-more ends in its
        // no-more-data state and nothing is added.
        if (doctorListEntities == null || doctorListEntities.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            mDoctorListEntities.addAll(doctorListEntities);
        }
        // Redraws the whole list in every case, including after a refresh that came back empty and
        // left it cleared.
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
        // Both indicators are finished whichever gesture started the request, so neither spinner
        // is left running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
