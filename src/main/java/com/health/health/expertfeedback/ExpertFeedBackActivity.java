/*
 * Screen at "/health/expert_feedback" that lists expert feedback entries in a vertical list with
 * pull-to-refresh and load-more. Creating the presenter makes it request page 1 at once. The
 * refresh and load-more listeners later request pages using the shared page field. Results come
 * back through onSuccessExpertListData, which replaces or appends the adapter's data depending on
 * page, or through onFailExpertListData, which rolls page back.
 */
package com.health.health.expertfeedback;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.ExpertFeedBackEntity;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 专家留言反馈页面.
 */
@Route(name = "专家留言反馈页面", path = "/health/expert_feedback")
public class ExpertFeedBackActivity extends BaseActivity implements ExpertFeedBackContract.View {
    private static final String TAG = "ExpertFeedBackActivity";
    private ExpertFeedBackContract.Presenter mPresenter;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.sm_layout)
    SmartRefreshLayout smLayout;
    /**
     * Page number of the most recent request. It starts at 1 to match the request that the
     * presenter's init sends.
     */
    int page=1;
    private ExpertFeedBackAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_expertfeedback;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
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
        mPresenter = new ExpertFeedBackPresenter(this);
        mPresenter.init();
        initView();
    }

    private void initView() {
        smLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getExpertFeedBackListData(page);
            }

        });
        smLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that the success handler sees page > 1 and
                // appends. For example, from page 1 a load-more asks for page 2.
                page++;
                mPresenter.getExpertFeedBackListData(page);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onSuccessExpertListData(List<ExpertFeedBackEntity> body) {
        // The first result builds the adapter whatever page it is for, and ends both refresh and
        // load-more since either may have started it.
        if (adapter == null) {
            adapter = new ExpertFeedBackAdapter(R.layout.health_item_expert_feedback, body);
            rvList.setAdapter(adapter);
            smLayout.finishRefresh();
            smLayout.finishLoadMore();
        } else {
            if (page == 1) {
                smLayout.finishRefresh();
                // A page-1 result after the first one replaces the existing list instead of adding
                // to it.
                adapter.getData().clear();
            } else {
                smLayout.finishLoadMore();
            }
            adapter.getData().addAll(body);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void onFailExpertListData() {
        // Keeps page at least 1, so a failed refresh still leaves the next load-more asking for
        // page 2.
        if (page > 1) {
            page--;
        }
        smLayout.finishRefresh();
        smLayout.finishLoadMore();
    }
}
