/*
 * Shows paged product search results for a keyword taken from the fragment arguments. On creation
 * it builds the presenter, attaches the adapter to the recycler view and asks for page one.
 * Pull-to-refresh asks for page one again and load-more asks for the next page. Results come back
 * through the contract's view methods, which change mProductListEntities and redraw the adapter; a
 * failed load moves pageNo back. Tapping a row opens its product detail, and tapping a row's store
 * link opens that store.
 */
package com.health.shop.search.searchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.remote.entity.ProductListEntity;
import com.pridenia.ModuleManager;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchFragment extends BaseFragment implements SearchResultContract.View{


    private static final String TAG = ShopSearchFragment.class.getSimpleName();

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private SearchResultContract.Presenter mPresenter;
    private SearchResultAdapter mSearchResultAdapter;

    /**
     * The list the adapter is constructed with; results are appended to it or cleared from it, and
     * item clicks look up their position in it.
     */
    private List<ProductListEntity> mProductListEntities = new ArrayList<>();
    public String keyword;
    /**
     * The page last requested; numbering starts at 1.
     */
    private int pageNo = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_fragment_search_shop;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        keyword = getArguments().getString("keyword");

        // Must run before the first request below, since it is what sets mPresenter.
        initialize();

        mSearchResultAdapter = new SearchResultAdapter(mProductListEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mSearchResultAdapter);

        mPresenter.getSearchResult(keyword,"","",pageNo,true,false);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo rises before the request: after page 3 a load-more asks for 4, and if
                // that fails getSearchResultFail brings pageNo back to 3.
                pageNo ++;
                mPresenter.getSearchResult(keyword,"","",pageNo,false,false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // isRefresh true makes getSearchResultSuc clear the list before adding the new
                // page one.
                mPresenter.getSearchResult(keyword,"","",pageNo,false,true);

            }
        });


        mSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ModuleManager.getShopApi().openShopDetailPageActivity(mProductListEntities.get(position).id);
            }
        });

        mSearchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_go_store){
                    ModuleManager.getShopApi().openShopStorePageActivity(mProductListEntities.get(position).enterprise_id,mProductListEntities.get(position).enterprise_name);
                }
            }
        });
    }

    private void initialize(){
        initPresenter();
    }

    private void initPresenter(){
        mPresenter = new SearchResultPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mPresenter is set only in onActivityCreated, so it can still be null here.
        if(mPresenter != null){
            mPresenter.destroy();
        }
    }

    @Override
    public void getSearchResultSuc(List<ProductListEntity> list,boolean isRefresh) {
        if(isRefresh){
            mProductListEntities.clear();
            mRefreshLayout.finishRefresh();
        }

        // A null or empty page ends paging with no more data; after a refresh this happens once
        // the list is cleared, which leaves the list empty.
        if(list == null || list.size() == 0){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            mRefreshLayout.finishLoadMore();
            mProductListEntities.addAll(list);
        }

        mSearchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void addShopCartSuc() {

    }


    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void getSearchResultFail(boolean isRefresh) {
        if (!isRefresh) {
            pageNo--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
