/*
 * Shows the news home: a tab strip and a ViewPager with one NewsHomeTagFragment per news type,
 * plus a search bar. onViewCreated first builds the tab entries and the page fragments from two
 * parallel arrays, then attaches the pager adapter and the tab data. It wires each widget to
 * follow the other, so tapping a tab and swiping a page stay in step. Tapping the search area
 * opens SearchActivity.
 */
package com.health.news.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.news.R;
import com.health.news.search.SearchActivity;
import com.pridenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 首页
 */
public class NewsHomeFragment extends BaseFragment {

    private static final String TAG = "NewsHomeFragment";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_view)
    CommonTabLayout mTabView;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.edit_search_name)
    TextView mEditSearchName;

    private NewsHomeContract.Presenter mPresenter;
    /**
     * mTitles and mTagTitles are parallel: index i pairs a tab label with the type code handed to
     * its page, so both arrays need the same length and order.
     */
    private String[] mTitles = {"实时", "热点", "政策", "健康", "娱乐", "育儿", "医疗", "美容"};
    private String[] mTagTitles = {"1", "2", "3", "4", "5", "6", "7", "8"};
    private ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();
    private ArrayList<NewsHomeTagFragment> mFragments = new ArrayList<>();
    private NewsHomeViewPageAdapter mHomeViewPageAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.news_fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Has to run before the adapter is built and setTabData is called, since both take the
        // lists it fills.
        initCommonTtitleBar();
        mHomeViewPageAdapter = new NewsHomeViewPageAdapter(getChildFragmentManager(), mFragments);
        mVpContent.setAdapter(mHomeViewPageAdapter);
        mTabView.setTabData(mCustomTabEntities);
        mTabView.setCurrentTab(0);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding
        // them.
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
            // A copy of i is needed because the anonymous class can only capture an effectively
            // final variable.
            int finalI = i;
            CustomTabEntity customTabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            mCustomTabEntities.add(customTabEntity);

            NewsHomeTagFragment tagFragment = new NewsHomeTagFragment();
            Bundle bundle = new Bundle();
            // Each page receives its type code under the "tag" key; the fourth tab, at index 3,
            // gets "4", equal to ContentInformaticaListApi.TYPE_HEALTH.
            bundle.putString("tag", mTagTitles[i]);
            tagFragment.setArguments(bundle);
            mFragments.add(tagFragment);
        }
    }


    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
