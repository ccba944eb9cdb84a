/*
 * Store page with a header (avatar, followers, score, location), a follow toggle and one tab per
 * root category after a leading tab for all items, each tab a ShopStoreListFragment given storeId
 * and categoryId. The presenter is created in onViewCreated, and onResume requests the store data
 * each time. getStoreDataSuc fills the header, sets mIsCollect and rebuilds the tabs. A follow
 * click sends a cancel or an add based on mIsCollect, and only the matching success callback flips
 * it.
 */
package com.health.shop.shop.shopstore;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.app.R;
import com.health.shop.data.remote.entity.StoreDetailData;
import com.health.shop.data.remote.entity.StoreDetailEntity;
import com.health.utils.LoginToCUtils;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.glideimageview.GlideImageLoader;
import com.pridenia.ui.titlebar.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/shopStore", name = "商品店铺页面")
public class ShopStoreActivity extends BaseActivity implements ShopStoreContract.View{
    private final static String TAG = ShopStoreActivity.class.getSimpleName();

    @BindView(R.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.iv_header_icon)
    ImageView mIvHeaderIcon;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    /**
     * Filled from the intent extras under these names before use, together with storeName.
     */
    @Autowired(name = "storeId")
    public long storeId;
    @Autowired(name = "storeName")
    public String storeName;

    private ShopStoreContract.Presenter mPresenter;
    private ArrayList<ShopStoreListFragment> mShopStoreListFragments = new ArrayList<>();
    private ShopStoreViewPageAdapter mShopStoreViewPageAdapter;
    /**
     * Set from the server in getStoreDataSuc and changed afterwards only by the follow success
     * callbacks, so a failed request leaves the toggle as it was.
     */
    private boolean mIsCollect;
    View mHeaderRight;
    ImageView mIvSeach;
    ImageView mIvShopCart;

    @Override
    protected int getContentViewId() {
        return com.health.shop.R.layout.shop_activity_shopstore;
    }

    @Override
    protected void onViewCreated(Bundle bundle) {
        super.onViewCreated(bundle);
        // Creates the presenter, which onResume and the follow click both use.
        initialize();
        mCommonTitleBar.getCenterTextView().setText(storeName);
        mHeaderRight = View.inflate(this, com.health.shop.R.layout.shop_layout_store,null);
        mIvSeach = mHeaderRight.findViewById(com.health.shop.R.id.iv_search);
        mIvShopCart = mHeaderRight.findViewById(com.health.shop.R.id.iv_shop_cart);
        mIvShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart page opens only when checkLogin(true) returns true.
                boolean hasLogin = LoginToCUtils.checkLogin(true);
                if (!hasLogin){
                    return;
                }
                ModuleManager.getShopApi().openShopCartPageActivity();
            }
        });
        mCommonTitleBar.setRightView(mHeaderRight);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header, the follow state and the tabs are reloaded after
        // returning to this page.
        mPresenter.getStoreData(storeId);
    }

    private void initCommonTtitleBar(List<StoreDetailEntity.CatalogListBean> catalogListBeans){
        // A null or empty category list returns early, leaving any earlier fragments and adapter
        // unchanged.
        if (catalogListBeans == null || catalogListBeans.size() == 0){
            return;
        }
        // Cleared first so that a reload replaces the old fragments instead of adding to them.
        mShopStoreListFragments.clear();
        // One title more than the number of categories for the leading tab: with 3 categories,
        // titles has 4 slots and category i goes to slot i + 1.
        String[] titles = new String[catalogListBeans.size() + 1];
        int index = 0;
        titles[index++] = "全部";
        ShopStoreListFragment allFragment = new ShopStoreListFragment();
        Bundle args = new Bundle();
        args.putLong("storeId", storeId);
        // An empty categoryId marks the tab for all items; each category tab gets its
        // root_category_id as a string.
        args.putString("categoryId", "");
        allFragment.setArguments(args);
        mShopStoreListFragments.add(allFragment);
        for (int i = 0; i < catalogListBeans.size(); i++, index++) {
            titles[index] = catalogListBeans.get(i).root_category_name;
            ShopStoreListFragment shopStoreListFragment = new ShopStoreListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("storeId", storeId);
            bundle.putString("categoryId", catalogListBeans.get(i).root_category_id + "");
            shopStoreListFragment.setArguments(bundle);
            mShopStoreListFragments.add(shopStoreListFragment);
        }
        mShopStoreViewPageAdapter = new ShopStoreViewPageAdapter(getSupportFragmentManager(),mShopStoreListFragments,titles);
        mVpContent.setAdapter(mShopStoreViewPageAdapter);
        mTabView.setViewPager(mVpContent);
        // This listener and the page listener below keep the tab strip and the pager on the same
        // position in both directions.
        mTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabView.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter != null){
            mPresenter.destroy();
        }
    }

    @OnClick(R.id.tv_collect)
    public void onViewClicked() {
        // A follow request is sent only when the login check passes.
        boolean hasLogin = LoginToCUtils.checkLogin(true);
        if (!hasLogin){
            return;
        }
        if (mIsCollect){
            mPresenter.collectCancel(storeId);
        }else {
            mPresenter.collectAdd(storeId);
        }
    }

    private void initialize(){
        initPresenter();
    }

    private void initPresenter(){
        mPresenter = new ShopStorePresenter(this);
        mPresenter.init();
    }

    @Override
    public void getStoreDataSuc(StoreDetailData data) {
        GlideImageLoader.create(mIvHeaderIcon).loadCornerImage(data.storeDetailEntity.avatar, 0, 2);
        // comment_score is printed as received, with no scaling.
        mTvAddress.setText(data.storeDetailEntity.collect_count + "人关注   " + data.storeDetailEntity.comment_score + "%好评  所在地：" + data.storeDetailEntity.location);
        mIsCollect = data.isCollect;
        // Tabs are rebuilt each time store data arrives.
        initCommonTtitleBar(data.storeDetailEntity.catalog_list);
        if (mIsCollect){
            mTvCollect.setText("已关注");
        }else {
            mTvCollect.setText("关注本店");
        }
    }

    @Override
    public void collectAddSuc() {
        mIsCollect = true;
        mTvCollect.setText("已关注");
    }

    @Override
    public void collectCancelSuc() {
        mIsCollect = false;
        mTvCollect.setText("关注本店");
    }
}
