/*
 * Hosts the test-section screen: a tab strip sits over a ViewPager that holds three list
 * fragments, one per entry of mTitles. initView first has initCommonTtitleBar build the tab
 * entries and the fragments, and each fragment gets its matching mTagTitles value as its "tag"
 * argument. The lists are then handed to the pager adapter and the tab layout. Two listeners keep
 * the selected tab and the visible page in step in both directions. A presenter is created for the
 * activity and released in onDestroy.
 */
package com.health.health.testsection;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.TestSectionListInfo;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(name = "测试专区", path = "/health/test_section")
public class TestSectionActivity extends BaseActivity implements TestSectionContract.View {
    private static final String TAG = "TestSectionActivity";

    @BindView(R2.id.tabView)
    CommonTabLayout mTabView;
    @BindView(R2.id.vp_content)
    ViewPager mVpContent;

    /**
     * Tab captions. The index of each one is also the index of its fragment and of its tag in
     * mTagTitles, so mTagTitles must be at least as long as this array or the loop in
     * initCommonTtitleBar throws.
     */
    private String[] mTitles = {"星座", "健康", "心理"};
    /**
     * Values sent as the "tag" argument to each fragment, which passes its value to the presenter
     * as the list type.
     */
    private String[] mTagTitles = {"1", "2", "3"};

    private TestSectionViewPageAdapter viewPageAdapter;
    private TestSectionContract.Presenter mPresenter;

    /**
     * Both lists are filled in the same loop, so entry i of one belongs with entry i of the other;
     * the tab layout reads this one and the pager adapter reads mFragments.
     */
    private ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();
    private ArrayList<BaseFragment> mFragments = new ArrayList<BaseFragment>();


    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_testsection;
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();   // component is ready
        initView();
    }

    /**
     * ************** initialize *********************
     */

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new TestSectionPresenter(this);
        mPresenter.init();
    }

    /**
     * ************** initialize view **********************
     */

    private void initView() {
        // Must run before the adapter and setTabData below, because it fills the two lists they
        // read; with empty lists the pager and the tab strip would have nothing to show.
        initCommonTtitleBar();
        viewPageAdapter = new TestSectionViewPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpContent.setAdapter(viewPageAdapter);
        mTabView.setTabData(mCustomTabEntities);
        mTabView.setCurrentTab(0);
        // With three pages, a limit of 3 keeps every fragment alive while the user switches tabs,
        // so each one keeps its loaded rows and its page counter.
        mVpContent.setOffscreenPageLimit(3);
        // Tab taps move the pager, and the page listener below moves the tab when the user swipes,
        // so the two controls never disagree.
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
            // Copied into an effectively final local so the anonymous tab entry can capture this
            // loop's index.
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

            // Each fragment reads the "tag" argument in its onViewCreated; for i = 1 it receives
            // "2".
            TestSectionFragment testSectionFragment = new TestSectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag", mTagTitles[i]);
            testSectionFragment.setArguments(bundle);
            mFragments.add(testSectionFragment);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields by looking up views in this activity's window, so
        // the layout must be in place by this point.
        ButterKnife.bind(this);
    }

    /**
     * ************** mPresenter callback *********************
     */

    @Override
    public void onSuccessListData(List<TestSectionListInfo> testSectionListInfoList) {

    }

    @Override
    public void onFailListData() {

    }
}
