/*
 * Shows the products and shops the user follows, on two tabs that each host an AttentionFragment.
 * On creation the presenter is built and asked to load. Its refresh callbacks build the adapter
 * for a list when that list first arrives and give it to the fragment at the matching index.
 * Selecting a tab asks the presenter for that tab's list, and getCurrentTab lets the presenter
 * tell which tab a reply belongs to.
 */
package com.health.mine.myattention;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.mine.R;
import com.health.mine.R2;
import com.health.mine.data.remote.entity.AttentionProductData;
import com.health.mine.data.remote.entity.AttentionShopData;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path so the screen can be opened by path through ARouter.
 */
@Route(path = "/mine/my_attention", name = "我的关注")
public class MyAttentionActivity extends BaseActivity implements MyAttentionContract.View {

    private static final String TAG = "MyAttentionActivity";

    @BindView(R2.id.tab_view)
    CommonTabLayout tabView;
    @BindView(R2.id.fl_mine_attention_content)
    FrameLayout flMineAttentionContent;


    private MyAttentionPresenter mPresenter;
    /**
     * Index 0 is the product page and index 1 the shop page, matching tab positions 0 and 1.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Each adapter is built on the first successful refresh for its list and then kept for the
     * life of the screen.
     */
    private BaseQuickAdapter productAdapter;
    private BaseQuickAdapter shopAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_myattention;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }

    private void initialize() {
        // The presenter's init starts the first load before initFragment has set up the tabs and
        // the fragments list, and its reply reads both, through getCurrentTab and fragments.
        initPresenter();
        initFragment();
    }

    private void initPresenter() {
        mPresenter = new MyAttentionPresenter(this);
        mPresenter.init();
    }

    private void initFragment() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The two tab entries give titles only, products first and shops second, with 0 for both
        // icon ids.
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "商品关注";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "店铺关注";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        fragments = new ArrayList<>();
        AttentionFragment productFragment = new AttentionFragment();
        fragments.add(productFragment);
        AttentionFragment shopFragment = new AttentionFragment();
        fragments.add(shopFragment);
        // The tab layout shows, inside the content frame, the fragment whose index matches the
        // selected tab.
        tabView.setTabData(tabEntities, this, R.id.fl_mine_attention_content, fragments);

        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    mPresenter.getProductList();
                } else if (position == 1) {
                    mPresenter.getShopList();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is only set once initialize has run.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }


    @Override
    public void onRefreshProductListSuccess(final List<AttentionProductData> list) {
        // Only the first call builds the adapter; later calls find it set and do nothing, so the
        // adapter keeps showing the list it was created with.
        if (productAdapter == null) {
            productAdapter = new BaseQuickAdapter<AttentionProductData, BaseViewHolder>(R.layout.mine_item_product_attention, list) {
                @Override
                protected void convert(BaseViewHolder helper, AttentionProductData item) {
                    helper.setText(R.id.tv_title, item.getName());
                    // The score is scaled to a percentage with one decimal: 0.9567 times 1000 is
                    // 956.7, which rounds to 957, and dividing by 10 gives 95.7, shown before the
                    // %好评 suffix.
                    helper.setText(R.id.tv_product_attention_count, item.getComment_count() + "条评论\u2000" + Math.round(item.getComment_score() * 1000.0) / 10.0 + "%好评");
                    helper.setText(R.id.tv_product_attention_price, "￥" + item.getPrice());
                    TextView tvDprice = helper.getView(R.id.tv_product_attention_orginal_price);
                    // OR-ing the strike-through flag into the existing paint flags keeps the other
                    // flags, and repeating it on a recycled row changes nothing.
                    tvDprice.getPaint().setFlags(tvDprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvDprice.setText("￥" + item.getOriginal_price());
                    ImageView ivProduct = helper.getView(R.id.iv_mine_attention);
                    GlideImageLoader.create(ivProduct).loadCornerImage(item.getImg_url(), 0, 5);
                }
            };
            productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // list is the one captured when the adapter was built, and position indexes
                    // it; a publish_state of 0 shows a toast instead of opening the product page.
                    if (list.get(position).publish_state == 0) {
                        ToastUtils.showShort("该商品已下架");
                    } else {
                        ModuleManager.getShopApi().openShopDetailPageActivity(list.get(position).getId());
                    }
                }
            });
            ((AttentionFragment) fragments.get(0)).setAdapter(productAdapter);
        }
    }

    @Override
    public void onRefreshShopListSuccess(final List<AttentionShopData> list) {

        if (shopAdapter == null) {
            shopAdapter = new BaseQuickAdapter<AttentionShopData, BaseViewHolder>(R.layout.mine_item_shop_attention, list) {
                @Override
                protected void convert(BaseViewHolder helper, AttentionShopData item) {
                    helper.setText(R.id.tv_shop_name, item.getName());
                    // Unlike the product rows, the shop score is printed as it comes, without
                    // scaling.
                    helper.setText(R.id.tv_shop_attention_count, item.getCollect_count() + "关注\u2000" + item.getComment_score() + "%好评");
                    helper.setText(R.id.tv_shop_attention_desc, item.getDesc());
                    ImageView ivShop = helper.getView(R.id.iv_mine_attention);
                    GlideImageLoader.create(ivShop).loadCornerImage(item.getAvatar(), 0, 5);
                }
            };
            shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The store page is opened with both the shop's id and its name from the
                    // captured list.
                    ModuleManager.getShopApi().openShopStorePageActivity(list.get(position).getId(), list.get(position).getName());
                }
            });
            ((AttentionFragment) fragments.get(1)).setAdapter(shopAdapter);
        }
    }

    @Override
    public void onLoadMoreProductListSuccess(List<AttentionProductData> list) {

    }

    @Override
    public void onLoadMoreShopListSuccess(List<AttentionShopData> list) {

    }



    @Override
    public int getCurrentTab() {
        return tabView.getCurrentTab();
    }
}
