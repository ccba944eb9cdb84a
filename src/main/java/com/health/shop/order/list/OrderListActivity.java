/*
 * Hosts the "my orders" screen as five tabs, each an OrderListFragment that receives a numeric
 * "type" filter in its arguments. The tab strip and the ViewPager are kept in step by one listener
 * in each direction. A presenter is created when the view is ready and destroyed with the
 * activity, while the list callbacks this activity implements do nothing.
 */
package com.health.shop.order.list;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.entity.OrderEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/orderList", name = "订单列表")
public class OrderListActivity extends BaseActivity implements OrderListContract.View {
    private static final String TAG = "OrderListActivity";
    private OrderListContract.Presenter mPresenter;

    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.tab_view)
    CommonTabLayout mTabView;
    @BindView(R2.id.vp_content)
    ViewPager mVpContent;
    private OrderListViewPageAdapter mOrderListViewPageAdapter;
    /**
     * Tab titles, matched by index to the type codes below.
     */
    private String[] mTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Type code per tab, read with the same index as mTitles, so both arrays must keep the same
     * length; for example tab 2 "待发货" passes type 1 and "全部" passes -1.
     */
    private Integer[] integers = {-1, 0, 1, 2, 8};
    /**
     * Filled by initCommonTtitleBar; this must happen before setTabData and before the pager
     * adapter is built, or both would start empty.
     */
    private ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<CustomTabEntity>();
    private ArrayList<OrderListFragment> mFragments = new ArrayList<OrderListFragment>();

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_orderlist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        mCommonTitleBar.getCenterTextView().setText("我的订单");
        // The presenter is created before the tabs and fragments are built.
        initialize();

        // Must run before the adapter and tab data are set below, because it fills the lists they
        // read.
        initCommonTtitleBar();
        mOrderListViewPageAdapter = new OrderListViewPageAdapter(getSupportFragmentManager(), mFragments);
        mVpContent.setAdapter(mOrderListViewPageAdapter);
        mTabView.setTabData(mCustomTabEntities);
        mTabView.setCurrentTab(0);
        // With five pages this keeps up to three neighbours on each side alive; from page 0, pages
        // 1 to 3 stay in memory and page 4 is built when reached.
        mVpContent.setOffscreenPageLimit(3);
        mTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager; onPageSelected below carries swipes back to the tab
                // strip.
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

    private void initCommonTtitleBar() {
        for (int i = 0; i < mTitles.length; i++) {
            // Copied into a final local so the anonymous tab entity can read its own index later.
            final int finalI = i;
            CustomTabEntity mCustomTabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Returning 0 for both icons leaves the tabs text-only.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            mCustomTabEntities.add(mCustomTabEntity);
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            // Each fragment reads its filter from the "type" argument, taken from integers at the
            // same index as its title.
            bundle.putInt("type", integers[i]);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new OrderListPresenter(this);
        mPresenter.init();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before onViewCreated has created the presenter.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void getOrderListSuc(List<OrderEntity> orderList, boolean isRefush) {

    }

    @Override
    public void getOrderListFail() {

    }

    @Override
    public void cancelOrderSuc(long id) {

    }

    @Override
    public void remindOrderSuc(long id) {

    }

    @Override
    public void confirmReceiveOrderSuc(long id) {

    }
}
