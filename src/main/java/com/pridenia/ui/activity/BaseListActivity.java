/*
 * Abstract list screen that wires a RecyclerView and a pull-to-refresh layout to a presenter
 * created from the class's second type argument. A ViewProvider supplies the layout and both
 * views; when none is given, a built-in list layout is used. Refresh asks the presenter for page
 * 1, and load-more asks for the page after the rows already shown. Results come back through
 * refreshData, which replaces the rows, or appendData, which adds to them. A result shorter than
 * the page size marks the end and disables load-more. Subclasses supply the row layout and a
 * convert method that fills each row.
 */
package com.pridenia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridenia.core.utils.GenericsUtils;
import com.pridenia.ui.R;
import com.pridenia.ui.mvp.BaseListView;
import com.pridenia.ui.mvp.ListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<M, P extends ListPresenter>
        extends BaseActivity implements BaseListView<M> {

    /**
     * Rows per page; any result with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 15;

    protected P mListPresenter;
    protected RefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<M, BaseViewHolder> mAdapter;

    private ViewProvider mViewProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The provider must exist before super.onCreate, because BaseActivity.onCreate calls the
        // final getContentViewId, which reads it.
        mViewProvider = getViewProvider();
        if (mViewProvider == null) {
            mViewProvider = getDefaultViewProvider();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Views and listeners are set up before the presenter exists. The listeners read
        // mListPresenter only when fired, after initialize has assigned it.
        initView();
        initialize();
    }

    private ViewProvider getDefaultViewProvider() {
        return new ViewProvider() {
            @Override
            public int getContentViewId() {
                return R.layout.common_view_list;
            }

            @Override
            public RefreshLayout getRefreshLayout(Activity activity) {
                return BaseListActivity.this.findViewById(R.id.smart_refresh_layout);
            }

            @Override
            public RecyclerView getRecyclerView(Activity activity) {
                return BaseListActivity.this.findViewById(R.id.recycler_view);
            }
        };
    }

    private void initView() {
        mRecyclerView = mViewProvider.getRecyclerView(this);
        initAdapter();
        initRecyclerView();
        // The adapter is created and the layout manager set before the adapter is attached.
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout = mViewProvider.getRefreshLayout(this);
        initRefreshLayout();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mListPresenter.getDataByPage(1, pageSize());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mListPresenter.getDataByPage(currentPage() + 1, pageSize());
            }
        });
    }

    @Override
    protected final int getContentViewId() {
        return mViewProvider.getContentViewId();
    }

    protected ViewProvider getViewProvider() {
        return null;
    }

    private void initialize() {
        // Takes the second type argument of BaseListActivity, as resolved for the concrete
        // subclass (P), and constructs it reflectively with this activity as the single
        // constructor argument.
        mListPresenter = ReflectUtils.reflect(
                (Class<P>) GenericsUtils.getTypeArguments(BaseListActivity.class, getClass()).get(1)
        ).newInstance(this).<P>get();
        // initParam runs after the presenter exists but before init, so subclasses can configure
        // it first.
        initParam();
        mListPresenter.init();
    }

    protected void initParam() {
    }

    private int currentPage() {
        // Integer division: 30 items with a page size of 15 gives 2, so the next load asks for
        // page 3. 20 items gives 1. An empty list gives 0, so load-more asks for page 1.
        return mAdapter.getItemCount() == 0 ? 0 : mAdapter.getItemCount() / pageSize();
    }

    @Override
    public int pageSize() {
        return PAGE_SIZE;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    public void appendData(List<M> data) {
        // Both indicators are stopped whichever action issued the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // An empty page only ends loading; the rows already shown stay.
        if (data == null || data.size() == 0) {
            showNoMore();
        } else if (data.size() < pageSize()) {
            mAdapter.addData(data);
            showNoMore();
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void refreshData(List<M> data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // An empty first result shows the empty overlay and clears old rows, leaving the load-more
        // state as it was.
        if (data == null || data.size() == 0) {
            showEmpty();
            mAdapter.replaceData(new ArrayList<M>());
        } else if (data.size() < pageSize()) {
            mAdapter.replaceData(data);
            showNoMore();
        } else {
            // A full page turns load-more back on, which an earlier short page may have switched
            // off, but only when the subclass allows load-more.
            if (isLoadMoreEnable()) {
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.setEnableLoadMore(true);
            }
            mAdapter.replaceData(data);
        }
    }

    private void showNoMore() {
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.setEnableLoadMore(false);
    }


    protected void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(isRefreshEnable());
        mRefreshLayout.setEnableLoadMore(isLoadMoreEnable());
    }

    protected void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showFailed() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // With no rows, the failed overlay covers the screen; with rows already shown, a toast
        // keeps them visible.
        if (mAdapter.getItemCount() == 0) {
            super.showFailed();
        } else {
            this.toastMessage("error", Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed after the base class has unbound views and dismissed its
        // dialogs.
        super.onDestroy();
        mListPresenter.destroy();
    }

    protected abstract void convert(BaseViewHolder helper, M m);

    protected abstract @LayoutRes
    int getItemResId();

    protected void initAdapter() {
        // Row binding and click handling are forwarded to the overridable methods below, passing
        // the row's item looked up by position.
        mAdapter = new BaseQuickAdapter<M, BaseViewHolder>(getItemResId()) {
            @Override
            protected void convert(BaseViewHolder helper, M item) {
                BaseListActivity.this.convert(helper, item);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseListActivity.this.onItemChildClick(mAdapter.getItem(position), view, position);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseListActivity.this.onItemClick(mAdapter.getItem(position), view, position);
            }
        });
    }

    protected void onItemClick(M item, View view, int position) {
    }

    protected void onItemChildClick(M item, View view, int position) {
    }

    /**
     * Lets a subclass use its own layout. The layout id is read during onCreate, and both views
     * are looked up after setContentView.
     */
    public interface ViewProvider {
        @LayoutRes
        int getContentViewId();

        RefreshLayout getRefreshLayout(Activity activity);

        RecyclerView getRecyclerView(Activity activity);
    }
}
