/*
 * Shows a paged product list for a routed keyword and lets the user sort it by sales or price. The
 * list in mProductListEntities is handed to the adapter once and then only cleared or appended to,
 * and the adapter is notified after each change. Paging and sort state live in pageNo, orderField
 * and orderSide, which each request passes to the presenter together with two booleans. Load-more
 * advances pageNo before asking. Pull-to-refresh and sort taps reset it to 1, and a failure
 * reported as non-refresh steps it back.
 */
package com.health.shop.search.searchresult;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.remote.entity.ProductListEntity;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/searchResult",name = "搜索结果页面")
public class SearchResultActivity extends BaseActivity implements SearchResultContract.View{
    private static final String TAG = "SearchResultActivity";
    private SearchResultContract.Presenter mPresenter;
    /**
     * Bound as a plain TextView: tapping it reopens the search screen rather than editing here.
     */
    @BindView(R2.id.edit_search_name)
    TextView mEditSearchName;
    @Autowired(name = "keyword")
    public String keyword;
    @BindView(R2.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R2.id.tv_synthesize)
    TextView mTvSynthesize;
    @BindView(R2.id.tv_filtrate)
    TextView mTvFiltrate;
    @BindView(R2.id.tv_sell)
    TextView mTvSell;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;

    @BindView(R2.id.iv_image1)
    ImageView mIvImage1;

    @BindView(R2.id.iv_image2)
    ImageView mIvImage2;

    @BindView(R2.id.iv_image3)
    ImageView mIvImage3;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Given to the adapter when it is created and only mutated afterwards, so the click handlers
     * can index it by adapter position.
     */
    private List<ProductListEntity> mProductListEntities = new ArrayList<>();
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * Page counter starting at 1; it returns to 1 on refresh or on any sort change.
     */
    private int pageNo=1;

    /**
     * Both stay empty until a sort button is tapped and are sent to the presenter as they are.
     */
    private String orderField="";
    private String orderSide="";

    public static final int TYPE_SHOP = 0;
    public static final int TYPE_STORE = 1;

    /**
     * 0   商品
     * 1  门店
     */
    @Autowired(name = "type")
    public int type;


    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_searchresult;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
        // keyword may be null when not routed; TextView.setText(null) shows an empty box.
        mEditSearchName.setText(keyword);

        mSearchResultAdapter = new SearchResultAdapter(mProductListEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchResultAdapter);

        // The adapter is attached before this first request because getSearchResultSuc calls
        // notifyDataSetChanged on it.
        mPresenter.getSearchResult(keyword,orderField,orderSide,pageNo,true,false);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo advances before the call. If getSearchResultFail(false) follows, it is
                // undone: 3 becomes 4, then goes back to 3.
                pageNo++;
                mPresenter.getSearchResult(keyword,orderField,orderSide,pageNo,false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and passes true as the last argument, unlike
                // load-more, which passes false.
                pageNo=1;
                mPresenter.getSearchResult(keyword,orderField,orderSide,pageNo,false,true);
            }
        });

        mSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list directly, which matches the rows because the
                // adapter displays that same list.
                ModuleManager.getShopApi().openShopDetailPageActivity(mProductListEntities.get(position).id);
            }
        });
        mSearchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a child view the adapter registered for clicks opens the item's
                // store, by enterprise id and name, instead of the product.
                ModuleManager.getShopApi().openShopStorePageActivity(mProductListEntities.get(position).enterprise_id,
                        mProductListEntities.get(position).enterprise_name);
            }
        });

            // A missing "type" extra leaves type at 0, which is TYPE_SHOP, so these two tabs and
            // the first two images are hidden by default; any other value shows them.
            if(type == TYPE_SHOP){
                mTvSynthesize.setVisibility(View.GONE);
                mTvFiltrate.setVisibility(View.GONE);
                mIvImage1.setVisibility(View.GONE);
                mIvImage2.setVisibility(View.GONE);
            }else{
                mTvSynthesize.setVisibility(View.VISIBLE);
                mTvFiltrate.setVisibility(View.VISIBLE);
                mIvImage1.setVisibility(View.VISIBLE);
                mIvImage2.setVisibility(View.VISIBLE);
            }
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new SearchResultPresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        finish();
    }
    @OnClick(R2.id.edit_search_name)
    public void onEditSearchNameClicked() {
        // Reopens the search screen prefilled with the current keyword and closes this one;
        // submitting there opens a new result screen.
        ModuleManager.getShopApi().openSearchPageActivity(keyword);
        finish();
    }
    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked() {
        finish();
    }

    @OnClick({R2.id.tv_sell})
    public void onMTvSellClicked() {
        // Tapping the active sort key flips its direction, and switching to sales starts at desc.
        // For example: empty, then sale/desc, then sale/asc, then sale/desc.
        if("sale".equals(orderField)){
            if("asc".equals(orderSide)){
                orderSide="desc";
            }else{
                orderSide="asc";
            }
        }else{
            orderSide="desc";
            orderField="sale";
        }
        // The arrows are updated before the request, so they show the new order while the page
        // loads.
        refushStatus();
        pageNo=1;
        // Requests page 1 with both booleans true, a combination the initial load, load-more and
        // refresh do not use.
        mPresenter.getSearchResult(keyword,orderField,orderSide,pageNo,true,true);
    }

    @OnClick({R2.id.tv_price})
    public void onMTvPriceClicked() {
        // The same toggle as sales but for price; moving from sale/asc to price gives price/desc.
        if("price".equals(orderField)){
            if("asc".equals(orderSide)){
                orderSide="desc";
            }else{
                orderSide="asc";
            }
        }else{
            orderSide="desc";
            orderField="price";
        }
        refushStatus();
        pageNo=1;
        mPresenter.getSearchResult(keyword,orderField,orderSide,pageNo,true,true);

    }

    @OnClick(R2.id.tv_synthesize)
    public void onMTvSynthesizeClicked() {

    }

    @OnClick(R2.id.tv_filtrate)
    public void onMTvFiltrateClicked() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
          if(mPresenter!=null){
            mPresenter.destroy();
        }
    }

    /**
     * Only the active sort key shows its own direction, and the other key always shows the
     * descending arrow.
     */
    private void refushStatus(){
        // 初始为空
        if(TextUtils.isEmpty(orderField)){
            setTextDrawable(mTvSell,"desc");
            setTextDrawable(mTvPrice,"desc");
        }else if("sale".equals(orderField)){
            setTextDrawable(mTvSell,orderSide);
            setTextDrawable(mTvPrice,"desc");
        }else if("price".equals(orderField)){
            setTextDrawable(mTvSell,"desc");
            setTextDrawable(mTvPrice,orderSide);
        }else{
            setTextDrawable(mTvSell,"desc");
            setTextDrawable(mTvPrice,"desc");
        }
    }

    /**
     * A null, empty or "desc" status shows shop_item_drop, and any other value, such as "asc",
     * shows shop_item_top. setBounds is required because setCompoundDrawables uses the drawable's
     * bounds as they are.
     */
    private void setTextDrawable(TextView tv,String status){
        if(TextUtils.isEmpty(status)||"desc".equals(status)){
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_item_drop);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null,null,drawable,null);
        }else{
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_item_top);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null,null,drawable,null);
        }
    }


    @Override
    public void getSearchResultSuc(List<ProductListEntity> list, boolean isRefush) {
        // On refresh the old rows are dropped before the new page is added, and the refresh
        // indicator stops.
        if(isRefush){
            mProductListEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        // A null or empty page ends paging: load-more is marked as having no more data and nothing
        // is added, even on refresh.
        if(list == null||list.size() == 0){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            mRefreshLayout.finishLoadMore();
            mProductListEntities.addAll(list);
        }

        // Notified even when nothing was added, so a refresh that returns no rows still shows the
        // cleared list.
        mSearchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void addShopCartSuc() {
        ToastUtils.showShort("添加成功");
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void getSearchResultFail(boolean isRefresh) {
        // A refresh or sort failure leaves pageNo at 1; a load-more failure on page 4 sets it back
        // to 3.
        if (!isRefresh) {
            pageNo--;
        }
        // Both indicators are stopped because the failed request may have been either kind.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
