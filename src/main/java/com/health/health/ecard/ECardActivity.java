/*
 * Shows two pages, an introduction and an activation form, in a ViewPager driven by a tab bar, and
 * is reachable through the router path given on the class. initCommonTtitleBar fills the tab
 * entries and the fragment list, which onViewCreated then hands to the tab layout and the pager
 * adapter. Tab selection moves the pager and page swipes move the tab, keeping both on the same
 * index.
 */
package com.health.health.ecard;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.api.EwalletActivateApi;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.fragment.BaseFragment;
import com.pridenia.ui.titlebar.CommonTitleBar;

import java.util.ArrayList;

/**
 * 健康E卡
 */
@Route(path = "/health/eCard",name = "健康E卡")
public class ECardActivity extends BaseActivity implements ECardContract.View {
	private static final String TAG = "ECardActivity";
	@BindView(R2.id.common_title_bar)
	CommonTitleBar mCommonTitleBar;

	private String[] mTitles = {"健康E卡介绍", "健康E卡激活"};
	@BindView(R2.id.tab_view)
	CommonTabLayout mTabView;
	@BindView(R2.id.vp_content)
	ViewPager mVpContent;
	private ECardViewPageAdapter mECardViewPageAdapter;
	private ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();
	private ArrayList<BaseFragment> mFragments = new ArrayList<>();
	private ECardContract.Presenter mPresenter;

	@Override
	protected int getContentViewId() {
		return R.layout.health_activity_ecard;
	}

	@Override
	protected void onViewCreated(Bundle savedInstanceState) {
		super.onViewCreated(savedInstanceState);
		// Must run first: the adapter and setTabData receive the lists this call fills, and each
		// list index matches between tabs and fragments.
		initCommonTtitleBar();
		mECardViewPageAdapter = new ECardViewPageAdapter(getSupportFragmentManager(), mFragments);
		mVpContent.setAdapter(mECardViewPageAdapter);
		mTabView.setTabData(mCustomTabEntities);
		mTabView.setCurrentTab(0);
		// With only two pages, a limit of 3 keeps both fragments alive, so the activation form
		// keeps its typed text when switching tabs.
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
			// A per-iteration copy is needed because the anonymous tab class can only capture an
			// effectively final local; for i = 1 it returns the second title.
			final int finalI = i;
			CustomTabEntity tab = new CustomTabEntity() {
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
			mCustomTabEntities.add(tab);
		}

		mFragments.add(new ECardIntroFragment());
		mFragments.add(new ECardActivateFragment());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mPresenter != null) {
			mPresenter.destroy();
		}
	}

	@Override
	public void getActivateSuc(EwalletActivateApi.Entity entity) {

	}
}
