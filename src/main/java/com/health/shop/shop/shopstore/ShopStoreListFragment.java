/*
 * Shows one store's goods in a two-column grid with pull-to-refresh, load-more and two sort
 * toggles, and asks a ShopStoreListPresenter for each page. Every request carries the current
 * storeId, categoryId, orderField, orderSide and pageNo. The presenter answers through
 * getStoreShopListSuc or getStoreShopListFail, which change the list the adapter reads and close
 * the refresh layout's indicators. The arguments bundle must hold storeId and categoryId before
 * onActivityCreated runs, and the presenter is created there before any request is sent through
 * it.
 */
package com.health.shop.shop.shopstore;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.pridenia.ModuleManager;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopStoreListFragment extends BaseFragment implements ShopStoreListContract.View {

    private static final String TAG = "ShopStoreListFragment";
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private ShopStoreListContract.Presenter mPresenter;
    /**
     * The adapter gets this same list object, and the reply callbacks clear it or append to it in
     * place and then notify the adapter, so it must never be swapped for a new list.
     */
    private List<ShopDetailEntity> mShopDetailEntities = new ArrayList<>();
    ShopStoreAdapter mStoreAdapter;
    /**
     * Page numbers start at 1: load-more bumps this before asking, a failed load-more steps it
     * back, and refresh and sort changes set it to 1.
     */
    private int pageNo = 1;
    public long storeId;
    public String categoryId;
    /**
     * Empty until a sort label is tapped, then "sale" or "price", with orderSide "asc" or "desc";
     * both go as they stand into every request.
     */
    private String orderField = "";
    private String orderSide = "";
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_sell)
    TextView mTvSell;


    @Override
    protected int getContentViewId() {
        return R.layout.shop_fragment_shopstore;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must not be null here; a missing storeId reads as 0 and a missing
        // categoryId as null.
        storeId = getArguments().getLong("storeId");
        categoryId = getArguments().getString("categoryId");
        initialize();
        mStoreAdapter = new ShopStoreAdapter(mShopDetailEntities);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setAdapter(mStoreAdapter);
        // Only this first load shows the loading view; isRefush is false, which is enough because
        // the list is still empty.
        if (mShopDetailEntities.isEmpty()) {
            mPresenter.getStoreShopList(storeId, categoryId, orderField, orderSide, pageNo, true, false);
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so that the call asks for the next page, e.g. 2
                // after page 1 has been shown.
                ++pageNo;
                mPresenter.getStoreShopList(storeId, categoryId, orderField, orderSide, pageNo, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // isRefush true makes the success callback clear the list before page 1 is added.
                mPresenter.getStoreShopList(storeId, categoryId, orderField, orderSide, pageNo, false, true);
            }
        });

        mStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows, so it maps straight to the
                // tapped entity's id.
                ModuleManager.getShopApi()
                        .openShopDetailPageActivity(mShopDetailEntities.get(position).id);
            }
        });
    }


    private void initialize() {

        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ShopStoreListPresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.tv_sell)
    public void onMTvSellClicked() {
        // Tapping the active field flips its direction, and tapping it from another field or from
        // none starts at desc; from no sort, taps give sale/desc, then sale/asc, then sale/desc.
        if ("sale".equals(orderField)) {
            if ("asc".equals(orderSide)) {
                orderSide = "desc";
            } else {
                orderSide = "asc";
            }
        } else {
            orderSide = "desc";
            orderField = "sale";
        }
        // The arrows are updated first, then pageNo goes back to 1 and isRefush is true, so the
        // list in the old order is dropped when page 1 in the new order arrives.
        refushStatus();
        pageNo = 1;
        mPresenter.getStoreShopList(storeId, categoryId, orderField, orderSide, pageNo, true, true);
    }

    @OnClick(R2.id.tv_price)
    public void onMTvPriceClicked() {
        // Same toggle as the sale label, for price: after sale/asc, a tap here gives price/desc.
        if ("price".equals(orderField)) {
            if ("asc".equals(orderSide)) {
                orderSide = "desc";
            } else {
                orderSide = "asc";
            }
        } else {
            orderSide = "desc";
            orderField = "price";
        }
        refushStatus();
        pageNo = 1;
        mPresenter.getStoreShopList(storeId, categoryId, orderField, orderSide, pageNo, true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only once onActivityCreated has run, so the fragment can be
        // destroyed without one.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void refushStatus() {
        // Only the label of the active field shows its real direction; the other label shows the
        // desc arrow, as both do for an empty or unknown field.
        if (TextUtils.isEmpty(orderField)) {
            setTextDrawable(mTvSell, "desc");
            setTextDrawable(mTvPrice, "desc");
        } else if ("sale".equals(orderField)) {
            setTextDrawable(mTvSell, orderSide);
            setTextDrawable(mTvPrice, "desc");
        } else if ("price".equals(orderField)) {
            setTextDrawable(mTvSell, "desc");
            setTextDrawable(mTvPrice, orderSide);

        } else {
            setTextDrawable(mTvSell, "desc");
            setTextDrawable(mTvPrice, "desc");
        }


    }

    private void setTextDrawable(TextView textView, String order) {
        // Empty or "desc" picks the drop image, and any other value picks the top image.
        if (TextUtils.isEmpty(order) || "desc".equals(order)) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.shop_item_drop);
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // to its minimum size first; the image goes to the right of the text.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            textView.setCompoundDrawables(null, null, nav_up, null);
        } else {
            Drawable nav_up = getResources().getDrawable(R.mipmap.shop_item_top);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            textView.setCompoundDrawables(null, null, nav_up, null);
        }
    }

    @Override
    public void getStoreShopListSuc(List<ShopDetailEntity> list, boolean isRefush) {
        // On refresh or re-sort the old items go first, so the page 1 reply replaces the list
        // rather than adding to it.
        if (isRefush) {
            mShopDetailEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        // A null or empty page ends paging: the layout is told there is no more data, and after a
        // refresh this also leaves the list empty.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            mShopDetailEntities.addAll(list);
        }
        // One full notify covers both the clear and the append.
        mStoreAdapter.notifyDataSetChanged();
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void getStoreShopListFail(boolean isRefush) {
        // A refresh leaves pageNo at 1; both indicators are closed because either one may be
        // running.
        if (!isRefush) {
            pageNo--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
