/*
 * Shows search results for one keyword as four tabbed pages: shop, health knowledge, news and
 * expert results. The keyword comes in through the route's "keyword" extra, is shown in the search
 * box and is handed to each page fragment in its own arguments Bundle. A CommonTabLayout and a
 * ViewPager are kept in step by listeners in both directions. Tapping the search box reopens the
 * search page with the same keyword, and cancel just closes this screen. The MVP presenter is
 * created on view creation and destroyed in onDestroy.
 */
package com.health.home.searchresult;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.health.expertsearch.ExpertSearResultFragment;
import com.health.health.searchresult.HealthSearchResultFragment;
import com.health.home.R;
import com.health.home.R2;
import com.health.news.searchresult.SearchResultFragment;
import com.health.shop.search.searchresult.ShopSearchFragment;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 搜索结果页
 */
@Route(path = "/home/searchResultPage", name = "搜索结果页面")
public class SearchResultActivity extends BaseActivity implements SearchResultContract.View {
    private static final String TAG = "SearchResultActivity";
    //title名称
    private String[] mTitles = {"商城","健康常识", "资讯", "专家顾问"};
    //tab集合
    private ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();

    //viewpapper集合
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private HomeSearchViewPageAdapter homeSearchViewPageAdapter;

    private SearchResultContract.Presenter mPresenter;

    @BindView(R2.id.edit_search_name)
    TextView mEditSearchName;
    @BindView(R2.id.tab_view)
    CommonTabLayout mTabView;
    @BindView(R2.id.vp_content)
    ViewPager mVpContent;
    @Autowired(name = "keyword")
    public String keyword;

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_searchresult;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();

        initCommonTtitleBar();

        mEditSearchName.setText(keyword);

        // This must run after initCommonTtitleBar has filled mFragments and mCustomTabEntities;
        // the adapter and the tab layout both read those lists.
        homeSearchViewPageAdapter = new HomeSearchViewPageAdapter(getSupportFragmentManager(),mFragments);
        mVpContent.setAdapter(homeSearchViewPageAdapter);
        mTabView.setTabData(mCustomTabEntities);
        mTabView.setCurrentTab(0);
        // With four pages, a limit of 3 keeps every page alive: from page 0, pages 1 to 3 stay
        // loaded, so switching tabs does not rebuild a fragment or rerun its search.
        mVpContent.setOffscreenPageLimit(3);
        mTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping the pager moves the tab highlight here, and the tab listener above moves the
        // pager on a tap, so either control keeps the other in step.
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabView.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 设置标题栏
     */
    private void initCommonTtitleBar() {
        // Builds one tab entity per title, then one fragment per tab in the same order. It only
        // appends to the lists, so a second call would duplicate every tab and page. keyword must
        // already hold its final value here, because each Bundle copies it at this point.
        int i=0;
        for (String title : mTitles) {
            // The anonymous entity cannot capture the changing counter i, so it captures this
            // per-loop copy; for the third title, finalI is 2 and getTabTitle returns mTitles[2].
            final  int finalI = i;//tab 角标
            CustomTabEntity customTabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return  mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Zero means neither state has an icon, so the tabs show text only.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            mCustomTabEntities.add(customTabEntity);
            i++;
        }

        //商城fragment
        ShopSearchFragment shopSearchFragment = new ShopSearchFragment();
        Bundle shopBundle = new Bundle();
        shopBundle.putString("keyword",keyword);
        shopSearchFragment.setArguments(shopBundle);
        mFragments.add(shopSearchFragment);

        //健康常识搜索fragment
        HealthSearchResultFragment healthSearchResultFragment = new HealthSearchResultFragment();
        Bundle healthBundle  = new Bundle();
        healthBundle.putString("keyword",keyword);
        healthSearchResultFragment.setArguments(healthBundle);
        mFragments.add(healthSearchResultFragment);

        //资讯搜索fragment
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle  = new Bundle();
        bundle.putString("keyword",keyword);
        searchResultFragment.setArguments(bundle);
        mFragments.add(searchResultFragment);

        //专家顾问
        ExpertSearResultFragment expertSearResultFragment  = new ExpertSearResultFragment();
        Bundle expertBundle = new Bundle();
        expertBundle.putString("keyword",keyword);
        expertSearResultFragment.setArguments(expertBundle);
        mFragments.add(expertSearResultFragment);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is only created in onViewCreated, so it may still be null if the activity
        // is destroyed before that.
        if (null != mPresenter) {
            mPresenter.destroy();
        }
    }
    @OnClick(R2.id.ll_search)
    public  void onMLlSearchClicked(){
        // The search page is opened with the current keyword so it can be edited, and this result
        // page is finished so it does not remain underneath.
        ModuleManager.getHomeApi().openHomeSearchPageActivity(keyword);
        finish();
    }
    @OnClick(R2.id.tv_cancel)
    public  void onMTvCancelClicked(){
        finish();
    }
    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new SearchResultPresenter(this);
        mPresenter.init();
    }

}
