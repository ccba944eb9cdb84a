/*
 * Builds a paged list screen with pull-to-refresh and load-more. onCreateView first picks a
 * ViewProvider, either the subclass's or a default one, and then wires the recycler, the adapter,
 * the empty view and the optional refresh layout. A refresh asks the subclass's onLoad for page 1,
 * and load more asks for the page after the one implied by the adapter's item count. Results come
 * back through refreshData, appendData or pullListFailed, which stop the loading indicators and
 * turn load more off once a page arrives shorter than pageSize.
 */
package com.pridenia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridenia.core.CoreConfig;
import com.pridenia.ui.R;
import com.pridenia.ui.emptyview.CommonEmptyView;
import com.pridenia.ui.emptyview.EmptyView;
import com.pridenia.ui.mvp.BaseListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshFragment<M> extends BaseFragment implements BaseListView<M> {

    /**
     * Self reference so the anonymous adapter can reach the fragment's abstract convert, since a
     * bare convert call inside the adapter would resolve to the adapter's own method.
     */
    private BaseRefreshFragment refreshFragment = this;

    /**
     * A page returned with fewer items than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 15;

    protected EmptyView mEmptyView;
    protected RefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<M, BaseViewHolder> mAdapter;

    /**
     * Resolved once per onCreateView and read by getContentViewId and initView.
     */
    private ViewProvider mViewProvider;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mViewProvider = getViewProvider();
        if (mViewProvider == null) {
            mViewProvider = getDefaultViewProvider();
        }
        // The provider is resolved before this call because getContentViewId reads mViewProvider.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        return view;
    }

    private ViewProvider getDefaultViewProvider() {
        return new ViewProvider() {
            @Override
            public int getContentViewId() {
                return R.layout.common_view_list;
            }

            @Override
            public RefreshLayout getRefreshLayout(View contentView) {
                return (RefreshLayout) contentView.findViewById(R.id.smart_refresh_layout);
            }

            @Override
            public RecyclerView getRecyclerView(View contentView) {
                return (RecyclerView) contentView.findViewById(R.id.recycler_view);
            }

            @Override
            public EmptyView getEmptyView() {
                return new CommonEmptyView(mActivity);
            }
        };
    }


    private void initView(View view) {
        // The recycler is fetched first because initRecyclerView and bindToRecyclerView both use
        // it.
        mRecyclerView = mViewProvider.getRecyclerView(view);
        initAdapter();
        initRecyclerView();

        // The empty view is created before binding so it can be handed to the adapter.
        mEmptyView = mViewProvider.getEmptyView();
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter position is mapped to its item, so subclasses receive the model
                    // directly.
                    BaseRefreshFragment.this.onItemChildClick(mAdapter.getItem(position), view, position);
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseRefreshFragment.this.onItemClick(mAdapter.getItem(position), view, position);
                }
            });

            if (mEmptyView != null) {
                mAdapter.setEmptyView(mEmptyView.getView());
            }

            // If an overridden initAdapter leaves mAdapter null, no click listeners, empty view or
            // binding are set up.
            mAdapter.bindToRecyclerView(mRecyclerView);
        }

        // The refresh layout may be null, in which case no listeners are set and showNoMore and
        // finishLoad do nothing.
        mRefreshLayout = mViewProvider.getRefreshLayout(view);

        if (mRefreshLayout != null) {
            initRefreshLayout();
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    onLoad(1, pageSize());
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // For example, 45 loaded items give page 3, so page 4 is requested.
                    onLoad(currentPage() + 1, pageSize());
                }
            });
        }
    }

    protected void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(isRefreshEnable());
        mRefreshLayout.setEnableLoadMore(isLoadMoreEnable());
    }

    protected void initRecyclerView() {
        // Uses the context from CoreConfig rather than the hosting activity.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(CoreConfig.getContext()));
    }

    protected void initAdapter() {
        // Rows are inflated from getItemResId and each item is bound through the fragment's
        // convert.
        mAdapter = new BaseQuickAdapter<M, BaseViewHolder>(getItemResId()) {
            @Override
            protected void convert(BaseViewHolder helper, M item) {
                refreshFragment.convert(helper, item);
            }
        };
    }

    /**
     * Derived from the item count with integer division. For example, 30 items over 15 gives page
     * 2, so load more requests page 3, while 20 items gives 1. No items counts as page 0, so load
     * more requests page 1.
     */
    private int currentPage() {
        return (mAdapter.getItemCount() == 0) ? 0 : mAdapter.getItemCount() / pageSize();
    }

    @Override
    public void appendData(List<M> data) {
        // Both indicators are stopped first, whatever the result turns out to be.
        finishLoad();
        if (data == null || data.size() == 0) {
            showNoMore();
        } else {
            // With a page size of 15, 8 new items are added and load more is switched off, while
            // 15 items leave it on.
            if (data.size() < pageSize()) {
                mAdapter.addData(data);
                showNoMore();
            } else {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void refreshData(List<M> list) {
        finishLoad();
        // On an empty result the adapter's previous items are cleared, load more is turned off
        // and the empty view is shown.
        if (list == null || list.size() == 0) {
            mAdapter.replaceData(new ArrayList<M>());
            showNoMore();
            showEmpty();
        } else {
            if (list.size() < pageSize()) {
                mAdapter.replaceData(list);
                showNoMore();
            } else {
                // Turns load more back on after an earlier short or empty page, but only if the
                // subclass allows load more.
                if (isLoadMoreEnable() && mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(false);
                    mRefreshLayout.setEnableLoadMore(true);
                }
                mAdapter.replaceData(list);
            }
        }
    }

    @Override
    public void pullListFailed(String errorCode, String errorMsg) {
        finishLoad();
        // The failure goes to the empty view only while the list has no items; otherwise the
        // existing rows stay and a toast is shown, with getFailedDesc used when errorMsg is empty.
        if (mAdapter.getData().isEmpty() && mEmptyView != null) {
            String emptyDesc = TextUtils.isEmpty(errorMsg) ? getFailedDesc() : errorMsg;
            mEmptyView.showFailed(getFailedDrawableId(), emptyDesc);
        } else {
            toastMessage(errorMsg);
        }
    }

    @Override
    public void showEmpty() {
        finishLoad();
        if (mEmptyView != null) {
            mEmptyView.showEmpty(getEmptyDrawableId(), getEmptyDesc());
        }
    }

    protected void refresh() {
        // Starts the refresh programmatically, which fires the refresh listener and so requests
        // page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showFailed() {
        // Goes through pullListFailed with no error code, so the same empty-view-or-toast choice
        // applies.
        pullListFailed(null, getFailedDesc());
    }

    protected void showNoMore(){
        if (mRefreshLayout != null) {
            // The no-more flag and the disabled gesture stay in effect until refreshData receives
            // a full page.
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    protected void finishLoad(){
        if (mRefreshLayout != null) {
            // Both calls are made because either a refresh or a load more may be running.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public int pageSize() {
        return PAGE_SIZE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Subclasses override these to disable the gestures; isLoadMoreEnable is also checked when
     * refreshData re-enables load more.
     */
    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadMoreEnable() {
        return true;
    }

    /**
     * No-op hooks invoked with the clicked item and its adapter position.
     */
    protected void onItemChildClick(M item, View view, int position){}

    protected void onItemClick(M item, View view, int position){}

    /**
     * The text and drawable hooks below feed showEmpty and pullListFailed.
     */
    protected String getEmptyDesc() {
        return "暂无数据";
    }

    protected String getFailedDesc() {
        return "无网络，请刷新";
    }

    protected int getEmptyDrawableId() {
        return R.drawable.default_empty_content;
    }

    protected int getFailedDrawableId() {
        return R.drawable.default_empty_search;
    }

    @Override
    protected final int getContentViewId() {
        return mViewProvider.getContentViewId();
    }

    @LayoutRes
    protected abstract int getItemResId();

    /**
     * Page 1 comes from a refresh and later pages from load more; results return through
     * refreshData or appendData.
     */
    protected abstract void onLoad(int page, int pageSize);

    /**
     * Binds one item to its row; called from the default adapter.
     */
    protected abstract void convert(BaseViewHolder helper, M item);

    /**
     * Return a provider to replace the default layout, views and empty view.
     */
    protected ViewProvider getViewProvider() {
        return null;
    }

    /**
     * getRefreshLayout and getEmptyView may return null, and the fragment then skips refresh
     * handling or the empty view.
     */
    public interface ViewProvider {

        @LayoutRes
        int getContentViewId();

        RecyclerView getRecyclerView(View contentView);

        RefreshLayout getRefreshLayout(View contentView);

        EmptyView getEmptyView();
    }
}
