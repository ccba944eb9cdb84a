/*
 * Shows a category page with a list of subcategories, a sort bar for time, sales and price, and a
 * paged product list that supports pull-to-refresh and load-more. On creation it builds the
 * presenter and asks for the subcategory list. Only when that list arrives, with an "all" entry of
 * id -1 put first and selected, does the first product page load. Every product request reads
 * shared state: categoryId from the launch extras, the selected subcategory through getCategoryId,
 * and orderField, orderSide and pageNo, which the tap, sort and paging handlers change before
 * calling getByCategory. The presenter answers through getByCategorySuc or getByCategoryFail,
 * which fill the list or roll back the page counter.
 */
package com.health.shop.shop.shopcategory;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.health.shop.data.remote.entity.TwoCategoryEntity;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/category", name = "商品分类页面")
public class ShopCategoryActivity extends BaseActivity implements
        ShopCategoryContract.View {
    private static final String TAG = "ShopCategoryActivity";

    /**
     * Filled by the injector from the "categoryId" extra; it is the first argument of every
     * getByCategory call, alongside the selected subcategory id.
     */
    @Autowired(name = "categoryId")
    public long categoryId;
    @Autowired(name = "categoryName")
    public String categoryName;

    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.recycler_category)
    RecyclerView mRecyclerCategory;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_sell)
    TextView mTvSell;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.iv_time_div)
    ImageView mIvTimeDiv;
    @BindView(R2.id.iv_sell_div)
    ImageView mIvSellDiv;
    @BindView(R2.id.iv_price_div)
    ImageView mIvPriceDiv;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    private ShopCategoryContract.Presenter mPresenter;
    private ShopCategoryCateAdapter mCategoryCateAdapter;
    private ShopCategoryAdapter mSearchResultAdapter;
    private List<ProductListEntity> mProductListEntities = new ArrayList<>();
    private List<TwoCategoryEntity> mCategoryEntities = new ArrayList<>();
    /**
     * Page counter starting at 1. It is reset to 1 by a category change, a sort tap or a refresh,
     * raised by load-more, and lowered again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Starts empty, so the first product request goes out with no sort field and both arrows
     * pointing down.
     */
    private String orderField = "";// 价格：price；销量：sale；时间：create_time
    private String orderSide = "";//升序：asc；降序：desc

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_category;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
        mCommonTitleBar.getCenterTextView().setText(categoryName);
        //分类列表区
        mCategoryCateAdapter = new ShopCategoryCateAdapter(mCategoryEntities);
        mRecyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerCategory.setAdapter(mCategoryCateAdapter);
        mCategoryCateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the tv_category child react; other child views of a category row
                // are ignored.
                if (view.getId() == R.id.tv_category) {

                        // Marks only the tapped position as selected and clears every other entry,
                        // so getCategoryId afterwards returns the tapped entry's id.
                        int i1 = 0;
                        while (true) {
                            if (i1 < mCategoryEntities.size()) {
                                if (position == i1) {
                                    mCategoryEntities.get(i1).isSel = true;
                                } else {
                                    mCategoryEntities.get(i1).isSel = false;
                                }
                            } else {
                                break;
                            }
                            i1++;
                        }
                        mCategoryCateAdapter.notifyDataSetChanged();

                        // A category change resets sorting to sales descending. Both arrows are
                        // drawn pointing down and only the sales divider is shown.
                        orderField = "sale";
                        orderSide = "desc";
                        setTextDrawable(mTvSell, "desc");
                        setTextDrawable(mTvPrice, "desc");
                        setDiv();

                        // The old category's products are cleared and redrawn away before the
                        // request, so they are not shown while the new page loads.
                        pageNo = 1;
                        mProductListEntities.clear();
                        mSearchResultAdapter.notifyDataSetChanged();
                        mPresenter.getByCategory(categoryId, getCategoryId(), orderField, orderSide, pageNo, true, true);
                }
            }
        });

        //商品列表区
        mSearchResultAdapter = new ShopCategoryAdapter(mProductListEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchResultAdapter);

        // Product loading is deferred to getCatalogList2Suc, so the first page is asked for only
        // once the subcategory list and its selected "all" entry exist.
        mPresenter.getCatalogList2(categoryId);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is raised before the request; getByCategoryFail lowers it again if
                // this page fails.
                pageNo++;
                mPresenter.getByCategory(categoryId, getCategoryId(), orderField, orderSide, pageNo, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                mPresenter.getByCategory(categoryId, getCategoryId(), orderField, orderSide, pageNo, false, true);
            }
        });

        mSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes mProductListEntities directly, so the list and the
                // adapter must stay in step.
                ModuleManager.getShopApi().openShopDetailPageActivity(mProductListEntities.get(position).id);
            }
        });
        mSearchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // No view id is checked, so every child click the adapter reports opens the
                // product's store.
                ModuleManager.getShopApi().openShopStorePageActivity(mProductListEntities.get(position).enterprise_id,mProductListEntities.get(position).enterprise_name);
            }
        });
    }

    private void initialize() {
        initPresenter();
    }


    private void initPresenter() {
        mPresenter = new ShopCategoryPresenter(this);
        mPresenter.init();
    }

    //销量
    @OnClick({R2.id.tv_sell})
    public void onMTvSellClicked() {
        // Tapping sales while it is already the sort field flips the direction; coming from
        // another field it starts descending. Example: from price ascending, a tap gives sale
        // desc, and a second tap gives sale asc.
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

        refushStatus();
        setDiv();

        pageNo = 1;
        // Unlike a category change, the current list is not cleared here; it is replaced when the
        // first page arrives.
        mPresenter.getByCategory(categoryId, getCategoryId(), orderField, orderSide, pageNo, true, true);
    }

    //价格
    @OnClick({R2.id.tv_price})
    public void onMTvPriceClicked() {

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
        setDiv();

        pageNo = 1;
        mPresenter.getByCategory(categoryId, getCategoryId(), orderField, orderSide, pageNo, true, true);
    }


    // 时间
    @OnClick({R2.id.tv_time})
    public void onTvTimeClicked() {
        // Time never toggles: the first tap sets ascending and later taps keep it. refushStatus
        // draws both arrows down for this field.
        if (!"create_time".equals(orderField)) {
            orderSide = "asc";
            orderField = "create_time";
        }

        refushStatus();
        setDiv();

        pageNo = 1;
        mPresenter.getByCategory(categoryId, getCategoryId(), orderField, orderSide, pageNo, true, true);
    }


    @OnClick(R2.id.iv_shop_cart)
    public void onIvShopCartClicked() {
        ModuleManager.getShopApi().openShopCartPageActivity();
    }

    @OnClick(R2.id.iv_shop_search)
    public void onIvShopSearchClicked() {
        ModuleManager.getShopApi().openSearchPageActivity("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * Only the active field's arrow follows orderSide; the other arrow is drawn pointing down, and
     * both point down for time or no sort.
     */
    private void refushStatus() {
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


    /**
     * An empty side or "desc" gets the drop icon, and any other value gets the top icon. Bounds
     * are set because setCompoundDrawables draws a drawable at its own bounds.
     */
    private void setTextDrawable(TextView textView, String side) {
        if (TextUtils.isEmpty(side) || "desc".equals(side)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_item_drop);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_item_top);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void getCatalogList2Suc(List<TwoCategoryEntity> entities) {
        // The "all" entry uses id -1 and starts selected, so the first request sends -1, the same
        // value getCategoryId returns when nothing is selected.
        mCategoryEntities.add(new TwoCategoryEntity(-1, "全部", 0, 0, true));
        mCategoryEntities.addAll(entities);
        mCategoryCateAdapter.notifyDataSetChanged();

        mPresenter.getByCategory(categoryId, getCategoryId(), orderField, orderSide, pageNo, true, false);
    }

    @Override
    public void getByCategorySuc(List<ProductListEntity> entities, boolean isFirstPage) {
        // A first page replaces the list and ends the refresh animation; later pages append to
        // what is there.
        if (isFirstPage) {
            mProductListEntities.clear();
            mRefreshLayout.finishRefresh();
        }

        // A null or empty page marks the end of the data so load-more stops; otherwise the page is
        // appended and load-more is finished normally.
        if (entities == null || entities.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            mProductListEntities.addAll(entities);
        }
        mSearchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void addShopCartSuc() {
        ToastUtils.showShort("添加成功");
    }

    /**
     * Returns the id of the first selected entry, or -1 when none is selected or the list is still
     * empty.
     */
    public long getCategoryId() {
        for (TwoCategoryEntity item : mCategoryEntities) {
            if (item.isSel) return item.id;
        }
        return -1;
    }


    /**
     * Shows the divider under the active sort label only; none is shown while orderField is empty.
     */
    private void setDiv() {
        mIvTimeDiv.setVisibility("create_time".equals(orderField) ? View.VISIBLE : View.GONE);
        mIvSellDiv.setVisibility("sale".equals(orderField) ? View.VISIBLE : View.GONE);
        mIvPriceDiv.setVisibility("price".equals(orderField) ? View.VISIBLE : View.GONE);
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void getByCategoryFail(boolean isFirstPage) {
        // A failed first page leaves pageNo as it is. Example: load-more raised the counter from 2
        // to 3, and the failure returns it to 2.
        if (!isFirstPage) {
            pageNo--;
        }
        // Both finish calls run because either the refresh or the load-more indicator may be the
        // one still showing.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
