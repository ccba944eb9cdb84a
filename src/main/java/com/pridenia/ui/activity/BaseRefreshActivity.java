/*
 * Base activity that wires a pull-to-refresh and load-more layout to a subclass-supplied
 * RefreshProvider, which does the paging and holds the data. The provider's onLoad runs on each
 * gesture, and the subclass then passes the returned page to refreshData for a reload or
 * appendData for a further page. Those two methods end the spinners and use the page size to
 * switch the no-more-data footer.
 */
package com.pridenia.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pridenia.ui.refresh.RefreshProvider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshActivity extends BaseActivity {

    protected RefreshLayout mRefreshLayout;

    protected RefreshProvider mRefreshProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Runs after super.onCreate, so getRefreshProvider can rely on whatever the base setup has
       // done; it must not return null, since it is dereferenced at once.
       initView();
    }

    private void initView() {
        mRefreshProvider = getRefreshProvider();
        mRefreshLayout = mRefreshProvider.getRefreshLayout();
        // Without a layout no listeners are attached, and the show and finish helpers below check
        // for null, so the data methods still update the provider.
        if (mRefreshLayout != null){
            initRefreshLayout();
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(final RefreshLayout refreshLayout) {
                   // Clears a previous no-more footer so paging can resume after a reload; the
                   // page reset to 1 happens later, in refreshData.
                   mRefreshLayout.setNoMoreData(false);
                    mRefreshProvider.onLoad(1,mRefreshProvider.pageSize());
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The page number is advanced before loading, so a load-more from page 1
                    // requests page 2.
                    if (mRefreshProvider.hasNext()){
                        mRefreshProvider.setCurrentPage( mRefreshProvider.getCurrentPage()+1);
                        mRefreshProvider.onLoad( mRefreshProvider.getCurrentPage(),mRefreshProvider.pageSize());
                    }else {
                        // When the provider reports no further page, the spinner is stopped right
                        // away and the footer switches to no more data.
                        finishLoad();
                        showNoMore();
                    }
                }
            });


        }
    }

    protected void initRefreshLayout(){
        mRefreshLayout.setEnableRefresh(mRefreshProvider.isRefreshEnable());
        mRefreshLayout.setEnableLoadMore(mRefreshProvider.isLoadMoreEnable());
    }
    public void appendData(List datas){
        finishLoad();
        // An empty or null page ends paging without touching the existing data.
        if (datas==null||datas.size()==0){
            showNoMore();
        }else if (datas.size() < mRefreshProvider.pageSize()){
            mRefreshProvider.addData(datas);
        }else {
            mRefreshProvider.addData(datas);
        }
    }

    public void refreshData(List datas){
        finishLoad();
        // An empty reload swaps in a fresh empty list rather than keeping old items.
        if (datas==null||datas.size()==0){
            showEmpty();
            showNoMore();
            mRefreshProvider.replaceData(new ArrayList());
        }else if (datas.size() < mRefreshProvider.pageSize()){
            mRefreshProvider.replaceData(datas);
            showNoMore();
        }else {
            // Only a full page, such as 20 of 20, resets the counter to 1 and re-enables
            // load-more.
            if (mRefreshProvider.isLoadMoreEnable()&&mRefreshLayout!=null){
                mRefreshProvider.setCurrentPage(1);
                showHasMore();
            }
            mRefreshProvider.replaceData(datas);
        }
    }

    protected void showNoMore(){
        if (mRefreshLayout!=null){
            mRefreshLayout.setNoMoreData(true);
        }
    }

    protected void showHasMore(){
        if (mRefreshLayout!=null){
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    protected void finishLoad(){
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();

        }
    }

    public abstract RefreshProvider getRefreshProvider();

    /**
     * The listeners read this field when they fire, so a replacement provider takes effect at
     * once, though the layout is not fetched again.
     */
    public void setRefreshProvider(RefreshProvider provider){
        this.mRefreshProvider = provider;
    }

}
