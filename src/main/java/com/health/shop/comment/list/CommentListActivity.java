/*
 * Lists the reviews of the product whose id came in the "shopId" extra: onViewCreated builds the
 * list and asks the presenter for page 1, pull-to-refresh asks again for page 1 and load-more for
 * the next page. The presenter answers through getCommentListSuc, which appends or replaces rows,
 * or getCommentListFail, which rolls pageNo back; both end the running refresh or load-more
 * animation.
 */
package com.health.shop.comment.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.shop.R;
import com.health.shop.data.remote.entity.CommentEntity;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All reviews of one product, page by page. ShopApiImpl sends the product id as "shopId".
 */
@Route(path = "/shop/shopComment", name = "商品评价页面")
public class CommentListActivity extends BaseActivity implements CommentListContract.View {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private CommentListContract.Presenter mPresenter;
    private CommentListAdapter mAdapter;
    /**
     * The adapter shows this list itself, so rows change by editing it and then calling
     * notifyDataSetChanged.
     */
    private List<CommentEntity> mCommentEntities = new ArrayList<>();
    private long productId;
    private int pageNo = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_comment;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // A missing extra yields product id 0.
        productId = getIntent().getLongExtra("shopId", 0);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mPresenter = new CommentListPresenter(this);
        mPresenter.init();
        mAdapter = new CommentListAdapter(mCommentEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The first load is the only call with true as the third flag; its last flag, true only
        // for pull-to-refresh, is false, so its rows go into the still empty list.
        mPresenter.getCommentList(productId, pageNo, true, false);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                mPresenter.getCommentList(productId, pageNo, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                mPresenter.getCommentList(productId, pageNo, false, true);
            }
        });
    }

    @Override
    public void getCommentListSuc(List<CommentEntity> data, boolean refush) {
        if (refush) {
            mCommentEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        // Null or empty: no rows are added and the footer switches to no-more-data; after a
        // refresh this leaves the list empty.
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            mCommentEntities.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void getCommentListFail(boolean refush) {
        // With pages 1 to 3 loaded, a failed load-more for page 4 sets pageNo back to 3.
        if (!refush) {
            pageNo--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
