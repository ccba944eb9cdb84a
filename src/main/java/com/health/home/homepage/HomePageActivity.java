/*
 * Hosts four main tabs (home, shop, news and mine) as fragments inside one content frame, with a
 * bottom bar to switch between them. After the base class sets up the views, onViewCreated binds
 * the step service and builds the presenter. It then calls initView, which fills the bar and the
 * fragment list and shows the tab given by mIndex. Each tab change, whether from the bar listener
 * or a direct setCurrentTab call, moves the bar highlight, swaps the fragment and restyles the
 * status bar. The presenter is created here and destroyed in onDestroy.
 */
package com.health.home.homepage;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.health.health.stepmanageractivity.util.StepManagerUtil;
import com.health.home.R;
import com.health.home.home.HomeFragment;
import com.health.mine.mine.MineFragment;
import com.health.news.home.NewsHomeFragment;
import com.health.pay.wxpay.WXPay;
import com.health.shop.comment.evaluate.UploadOssUtil;
import com.health.shop.home.ShopHomeFragment;
import com.health.widget.bottombar.BottomBar;
import com.health.widget.bottombar.CustomTabEntity;
import com.health.widget.bottombar.TabEntity;
import com.pridenia.ui.activity.BaseTabActivity;
import com.pridenia.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/homePage", name = "首页")
public class HomePageActivity extends BaseTabActivity implements HomePageContract.View {

    private static final String TAG = "HomePageActivity";

    /**
     * The tab to open first. It is filled from the "homeIndex" extra, stays 0 when none is passed,
     * and is read only once, in initView.
     */
    @Autowired(name = "homeIndex")
    int mIndex;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.bottombar_tab)
    BottomBar mBottombarTab;
    @BindView(R.id.ll_drawer_layout)
    LinearLayout mLlDrawerLayout;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList();
    private String[] mTitles;
    List<BaseFragment> mFragments;

    /**
     * Icons for selected and unselected tabs, in the same order as the fragments and the
     * home_tab_sections titles. The titles array must have no more than four entries, or initTab
     * reads past these arrays.
     */
    int[] resIdChecked = new int[]{R.mipmap.home_home_checked, R.mipmap.home_shop_checked,
            R.mipmap.home_new_checked, R.mipmap.home_user_checked};
    int[] resIdUncheck = new int[]{R.mipmap.home_home_normal, R.mipmap.home_shop_normal,
            R.mipmap.home_new_normal, R.mipmap.home_user_normal};

    private HomePageContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_homepage;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        StepManagerUtil.get().bindService(this);

        initialize();
        initView();
        WXPay.init(this, "YOUR_WECHAT_APP_ID");
        UploadOssUtil.get().init(this);
    }

    private void initView() {
        initTab();
        // The list is built only once. Its order decides which fragment each tab index and mIndex
        // maps to: 0 home, 1 shop, 2 news, 3 mine.
        if (mFragments == null) {
            mFragments = new ArrayList<BaseFragment>() {
                {
                    add(new HomeFragment());
                    add(new ShopHomeFragment());
                    add(new NewsHomeFragment());
                    add(new MineFragment());
                }
            };
        }
        setFragments(mFragments, R.id.fl_content);
        // Going through setCurrentTab also highlights the bar item and applies the status bar
        // style for the starting tab, not just the fragment.
        setCurrentTab(mIndex);
    }

    private void initTab() {
        mTitles = getResources().getStringArray(R.array.home_tab_sections);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], resIdChecked[i], resIdUncheck[i]));
        }
        mBottombarTab.setTabEntities(mTabEntities);
        mBottombarTab.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index, int prePosition) {
                // Only a change to a different tab switches content; reselecting or leaving a tab
                // does nothing here.
                setCurrentTab(index);
            }

            @Override
            public void onTabReselected(int position) {

            }

            @Override
            public void onTabUnselected(int prePosition) {

            }
        });
    }

    @Override
    public void setCurrentTab(int index) {
        mBottombarTab.setCurrentItem(index);
        replaceTabContent(index);
        //针对不同的tab页面 设置不同样式
        if (index == 0) { //首页
            ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true).init();
        } else if (index == 1) { //商城
            ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false).init();
        } else if (index == 3) { //我的页面
            ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true).init();
        } else { //资讯页面
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }

    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new HomePagePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if the activity is destroyed before onViewCreated created it.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

}
