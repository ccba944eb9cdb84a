/*
 * Shows a paged, pull-to-refresh list of doctors plus a feedback box, and hands loading and
 * sending to an ExpertListContract.Presenter created in onViewCreated. The presenter answers
 * through getDoctorListSuc or getDoctorListFail, which change the list mDoctorListEntities, stop
 * the refresh layout's indicators and redraw the adapter. pageNo holds the last page asked for:
 * load-more raises it before asking, refresh sets it back to 1, and a failed load-more lowers it
 * again. The presenter must exist before the first getDoctorList call, so initialize runs first in
 * onViewCreated.
 */
package com.health.health.expertlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.DoctorListEntity;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 专家列表页面 </p>
 */
@Route(path = "/health/experList",
        name = "专家顾问")
public class ExpertListActivity extends BaseActivity implements ExpertListContract.View {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private static final String TAG = "ExpertListActivity";
    private ExpertListAdapter mExpertListAdapter;                           // 专家列表适配器
    private List<DoctorListEntity> mDoctorListEntities = new ArrayList<>();   // 专家列表数据
    private ExpertListContract.Presenter mPresenter;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.et_health_exper_feedback)
    EditText etHealthExperFeedback;
    @BindView(R2.id.iv_send)
    ImageView ivSend;
    /**
     * Starts at 1. Example: after two load-mores pageNo is 3; if page 3 fails, getDoctorListFail
     * puts it back to 2.
     */
    private int pageNo = 1;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_message)
    ImageView ivMessage;

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_expertlist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Must come before the first getDoctorList call, since mPresenter is only assigned here; a
        // call before it would throw NullPointerException.
        initialize();
        // recyclerView实现
        mExpertListAdapter = new ExpertListAdapter(mDoctorListEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mExpertListAdapter);
        // 加载医生列表
        mPresenter.getDoctorList(pageNo, true, false);
        // 设置刷新回调监听者
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Raised before the request so the presenter gets the next page number;
                // getDoctorListFail undoes this when the load fails.
                pageNo++;
                mPresenter.getDoctorList(pageNo, false, false);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // isRefresh true makes getDoctorListSuc clear the old rows before page 1 is added
                // again.
                pageNo = 1;
                mPresenter.getDoctorList(pageNo, false, true);
            }
        });

        mExpertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // position indexes mDoctorListEntities, the list handed to the adapter at
                // construction; the row's id chooses the detail page to open.
                ModuleManager.getHealthApi().openExpertDetailPageActivity(mDoctorListEntities.get(position).id);
            }
        });
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ExpertListPresenter(this);
        mPresenter.init();
    }

    @Override
    public void getDoctorListSuc(final List<DoctorListEntity> doctorListEntities, final boolean isRefresh) {
        // Clearing first means a refreshed page 1 replaces the shown rows instead of being added
        // after them.
        if (isRefresh) {
            mDoctorListEntities.clear();
            mRefreshLayout.finishRefresh(); // 刷新完毕
        }
        // A null or empty page is taken as the end of data, so the layout stops offering
        // load-more; a non-empty page ends the current load-more and is appended.
        if (doctorListEntities == null || doctorListEntities.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData(); //将不会再次触发加载更多事件
        } else {
            mRefreshLayout.finishLoadMore();
            mDoctorListEntities.addAll(doctorListEntities);
        }
        // Redraws the whole list because rows may have been both cleared and added in this one
        // call.
        mExpertListAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearFeedBackContent() {
        // Called by the presenter only after the feedback reply reports success.
        etHealthExperFeedback.setText("");
    }


    // 点击搜索输入框，进入输入界面
    @OnClick(R2.id.ll_search)
    public void onViewClicked() {
        ModuleManager.getHealthApi().openHealthSearchActivity(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is set only in onViewCreated, so it can still be null here.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @OnClick(R2.id.iv_send)
    public void onSendViewClicked() {
        // 发送留言反应
        if (!TextUtils.isEmpty(etHealthExperFeedback.getText().toString())) {
            mPresenter.sendFeedBackQuestion(etHealthExperFeedback.getText().toString());
        } else {
            ToastUtils.showShort("请填写留言反馈内容");
        }

    }

    @OnClick(R2.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R2.id.iv_message)
    public void onIvMessageClicked() {
        // 打开留言反馈页
        ModuleManager.getHealthApi().openExpertFeedBackActivity();
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void getDoctorListFail(boolean isRefresh) {
        // A failed refresh leaves pageNo at 1 already, so only a failed load-more undoes its
        // increment.
        if (!isRefresh) {
            pageNo--;
        }
        // Both finish calls run because either indicator may be the one in progress.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
