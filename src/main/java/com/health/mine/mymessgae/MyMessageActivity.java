/*
 * Shows the user's messages as a vertical list with pull-to-refresh and load-more paging. On start
 * the activity creates a MyMessagePresenter and asks it for page 1. Each gesture then resets or
 * advances the page field before asking for that page. Replies come back through the contract's
 * view callbacks: page 1 replaces the list, later pages append to it, and a failed load-more steps
 * the page back. messageEntities is handed to the adapter once and then changed in place, followed
 * by notifyDataSetChanged.
 */
package com.health.mine.mymessgae;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.mine.R;
import com.health.mine.R2;
import com.health.mine.data.remote.entity.MessageEntity;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/messagePage", name = "我的消息页面")
public class MyMessageActivity extends BaseActivity implements MyMessageContract.View {

    private static final String TAG = "MyMessageActivity";

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.sm_layout)
    SmartRefreshLayout smLayout;
    private MyMessageAdapter adapter;
    private MyMessageContract.Presenter mPresenter;

    /**
     * Number of the page last requested. onSuccessExpertListData reads this, not its isRefresh
     * flag, to choose between replacing and appending.
     */
    int page = 1;
    private List<MessageEntity> messageEntities = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_message;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        adapter = new MyMessageAdapter(messageEntities);
        rvList.setAdapter(adapter);

        initialize();

        // The first load passes true as the refresh flag, so if it fails onFailExpertListData
        // leaves page at 1.
        mPresenter.getExpertFeedBackListData(1, true,true);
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
        mPresenter = new MyMessagePresenter(this);
        mPresenter.init();
        initView();
    }

    private void initView() {
        smLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 before the call makes the reply clear the list instead of
                // appending to it.
                page=1;
                mPresenter.getExpertFeedBackListData(page, false, true);
            }
        });

        smLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, this asks for page 3; if that fails,
                // page drops back to 2.
                page += 1;
                mPresenter.getExpertFeedBackListData(page, false, false);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public void onSuccessExpertListData(List<MessageEntity> list, boolean isRefresh) {
        // The first load and pull-to-refresh both leave page at 1, so either one clears the old
        // items and stops the refresh indicator.
        if (page == 1) {
            smLayout.finishRefresh();
            messageEntities.clear();
        } else {
            smLayout.finishLoadMore();
        }
        messageEntities.addAll(list);

        adapter.notifyDataSetChanged();
    }


    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void onFailExpertListData(boolean isRefresh) {
        if (!isRefresh) {
            page--;
        }
        // Both indicators are stopped because the callback does not say which gesture was running.
        smLayout.finishRefresh();
        smLayout.finishLoadMore();
    }
}
