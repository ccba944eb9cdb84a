/*
 * Drives the shop home page. onViewCreated creates the presenter, binds four product lists to
 * RecyclerView adapters and requests home data for the located city's adcode. getShopHomeDataSuc
 * rebuilds the banners and the icon tab pager and refills the lists in place. getBanner, requested
 * after a city selection event, rebuilds only the two banner pagers. Pull-to-refresh repeats the
 * home data request, and onDestroy destroys the presenter and clears the event subscription.
 */
package com.health.shop.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.entity.SubjectListEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.remote.entity.BannerEntity;
import com.health.shop.data.remote.entity.IconEntity;
import com.health.shop.data.remote.entity.RecommendListEntity;
import com.health.shop.data.remote.entity.ShopHomeData;
import com.health.shop.data.remote.entity.TabPageEntity;
import com.pridenia.ModuleManager;
import com.pridenia.core.AppEventManager;
import com.pridenia.core.event.CitySelEvent;
import com.pridenia.core.utils.ConvertBitmapUtils;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tmall.ultraviewpager.UltraViewPager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

//首页

public class ShopHomeFragment extends BaseFragment implements ShopHomeContract.View {

    private static final String TAG = "ShopHomeFragment";

    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.edit_search_name)
    TextView mEditSearchName;
    @BindView(R2.id.viewpager_banner)
    UltraViewPager mViewpagerBanner;
    @BindView(R2.id.viewpager_tab)
    UltraViewPager mViewpagerTab;
    @BindView(R2.id.recycler_recommend)
    RecyclerView mRecyclerRecommend;
    @BindView(R2.id.recycler_new)
    RecyclerView mRecyclerNew;
    @BindView(R2.id.recycler_special_recommend)
    RecyclerView mRecyclerSpecialRecommend;
    @BindView(R2.id.recycler_quality)
    RecyclerView mRecyclerQuality;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.viewpager_sale)
    UltraViewPager mViewpagerSale;
    @BindView(R2.id.tv_more)
    TextView mTvMore;

    private ShopHomeContract.Presenter mPresenter;

    private ShopRecommendAdapter mShopRecommendAdapter;
    /**
     * These list objects are handed to the adapters once and read by position in the click
     * handlers. They are therefore refilled in place with clear and addAll rather than replaced.
     */
    private List<RecommendListEntity> mRecommendListEntities = new ArrayList<>();
    private List<RecommendListEntity> mNewShopEntities = new ArrayList<>();
    private ShopNewAdapter mShopNewAdapter;

    private ShopSpecialRecommentAdapter mSpecialRecommentAdapter;
    private List<RecommendListEntity> mSpecialEntities = new ArrayList<>();

    private List<SubjectListEntity> mQualityShopEntities = new ArrayList<>();
    private ShopQualityAdapter mShopQualityAdapter;

    /**
     * Holds the city selection subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getContentViewId() {
        return R.layout.shop_fragment_shophome;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because it creates mPresenter, which the data request further down uses.
        initialize();
        mShopRecommendAdapter = new ShopRecommendAdapter(mRecommendListEntities);
        // Recommended and new products scroll horizontally; the special and quality lists below
        // use the default vertical layout.
        mRecyclerRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerRecommend.setAdapter(mShopRecommendAdapter);
        mShopRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the same list the adapter shows, and only its
                // product_id is passed on.
                ModuleManager.getShopApi().openShopDetailPageActivity(mRecommendListEntities.get(position).product_id);
            }
        });
        mShopNewAdapter = new ShopNewAdapter(mNewShopEntities);
        mRecyclerNew.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerNew.setAdapter(mShopNewAdapter);
        mShopNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ModuleManager.getShopApi().openShopDetailPageActivity(mNewShopEntities.get(position).product_id);
            }
        });

        mSpecialRecommentAdapter = new ShopSpecialRecommentAdapter(mSpecialEntities);
        mRecyclerSpecialRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerSpecialRecommend.setAdapter(mSpecialRecommentAdapter);
        mSpecialRecommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ModuleManager.getShopApi().openShopDetailPageActivity(mSpecialEntities.get(position).product_id);
            }
        });

        mShopQualityAdapter = new ShopQualityAdapter(mQualityShopEntities);
        mRecyclerQuality.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerQuality.setAdapter(mShopQualityAdapter);
        mShopQualityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the other lists, this one passes the whole SubjectListEntity, and it
                // opens the special goods page.
                ModuleManager.getShopApi().openSpecialGoodPageActivity(mQualityShopEntities.get(position));
            }
        });

      // Home data is requested for the located city, with an empty adcode when there is none. The
      // label below shows getSelectCity instead, which is a separate value.
      if (ModuleManager.getShopApi().getLocateCity() != null){
          mPresenter.getShopHomeData(ModuleManager.getShopApi().getLocateCity().adcode);
      }else {
          mPresenter.getShopHomeData("");
      }

      if (ModuleManager.getShopApi().getSelectCity() != null){
          mTvAddress.setText(ModuleManager.getShopApi().getSelectCity().name);
      }

        // A city selection updates the label and reloads only the banners for the new adcode. The
        // tabs and product lists keep the data of the previous request.
        Disposable disposable = AppEventManager.getInstance().subscribeCitySelEvent(new Consumer<CitySelEvent>() {
            @Override
            public void accept(CitySelEvent event) throws Exception {
                mTvAddress.setText(event.areaEntity.name);
                mPresenter.getBanner(event.areaEntity.adcode);
            }
        }).getDisposable();
        compositeDisposable.add(disposable);

        // Only pull-to-refresh is used; load more is disabled and its callback is empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads with the located city again, not the city last chosen through
                // the city selection event.
                if (ModuleManager.getShopApi().getLocateCity() != null){
                    mPresenter.getShopHomeData(ModuleManager.getShopApi().getLocateCity().adcode);
                }else {
                    mPresenter.getShopHomeData("");
                }
            }
        });


    }

    /**
     * Builds a new adapter on every call, then the dot indicator from two drawables, 2dp apart and
     * 10dp above the bottom edge. It then starts an endless loop that auto-scrolls every 2000 ms.
     */
    private void startTopBanner(List<BannerEntity> bannerEntities) {

        ShopBannerAdapter adapter = new ShopBannerAdapter(getActivity(), bannerEntities);
        mViewpagerBanner.setAdapter(adapter);
        mViewpagerBanner.initIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusIcon(ConvertBitmapUtils.convertResToBitmap(getActivity(),R.drawable.public_banner_select))
                .setNormalIcon(ConvertBitmapUtils.convertResToBitmap(getActivity(),R.drawable.public_banner_unselect))
                .setIndicatorPadding(ConvertUtils.dp2px(2))
                .setMargin(0, 0, 0,ConvertUtils.dp2px(10)).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .build();
        mViewpagerBanner.setInfiniteLoop(true);
        mViewpagerBanner.setAutoScroll(2000);
    }

    /**
     * Works like the top banner but has no indicator.
     */
    private void startBottomBanner(List<BannerEntity> bannerEntities) {
        ShopBannerAdapter adapter = new ShopBannerAdapter(getActivity(), bannerEntities);
        mViewpagerSale.setAdapter(adapter);
        mViewpagerSale.setInfiniteLoop(true);
        mViewpagerSale.setAutoScroll(2000);
    }

    /**
     * Splits the icons into pages for the tab pager and picks the spanCount and pager height. Up
     * to 4 icons give one page at spanCount 4 and 84dp; exactly 5 give one page at spanCount 5 and
     * 84dp. From 6 to 8 give one page at spanCount 4 and 168dp, and more than 8 give pages of ten
     * at spanCount 5 and 168dp. An empty list takes the first branch and yields one empty page.
     */
    private void initTab(List<IconEntity> iconEntities) {
        List<TabPageEntity> iconEntityList = new ArrayList<>();
        int tabHeight = 0;
        int spanCount = 4;
        if (iconEntities.size() <= 4) {
            List<IconEntity> entities = new ArrayList<>();
            for (int i = 0; i < iconEntities.size(); i++) {
                entities.add(iconEntities.get(i));
            }
            tabHeight = ConvertUtils.dp2px(84);
            iconEntityList.add(new TabPageEntity(entities));
        } else if (iconEntities.size() == 5) {
            List<IconEntity> entities = new ArrayList<>();
            for (int i = 0; i < iconEntities.size(); i++) {
                entities.add(iconEntities.get(i));
            }
            tabHeight = ConvertUtils.dp2px(84);
            spanCount = 5;
            iconEntityList.add(new TabPageEntity(entities));
        } else if (iconEntities.size() <= 8) {
            // Unlike the other branches, this one uses the caller's list as the page without
            // copying it.
            iconEntityList.add(new TabPageEntity(iconEntities));
            tabHeight = ConvertUtils.dp2px(168);
        } else if (iconEntities.size() > 8) {
            spanCount = 5;
            tabHeight = ConvertUtils.dp2px(168);
            // Integer division counts the full pages of ten. For example, 23 icons give size 2 and
            // pages 0–9 and 10–19, and the check below adds a third page for 20–22.
            int size = iconEntities.size() / 10;

            for (int i = 0; i < size; i++) {
                List<IconEntity> entities = new ArrayList<>();
                for (int j = i * 10; j < (i + 1) * 10; j++) {
                    entities.add(iconEntities.get(j));
                }
                iconEntityList.add(new TabPageEntity(entities));
            }
            // A remainder page is added only when the count is not a multiple of ten, so 20 icons
            // give exactly two pages.
            if (size * 10 < iconEntities.size()) {
                List<IconEntity> entities = new ArrayList<>();
                for (int i = size * 10; i < iconEntities.size(); i++) {
                    entities.add(iconEntities.get(i));
                }
                iconEntityList.add(new TabPageEntity(entities));
            }
        }
        // The height chosen above is applied to the pager before its adapter is set.
        ViewGroup.LayoutParams params = mViewpagerTab.getLayoutParams();
        params.height = tabHeight;
        mViewpagerTab.setLayoutParams(params);
        ShopTabAdapter adapter = new ShopTabAdapter(getActivity(), iconEntityList, spanCount);
        mViewpagerTab.setAdapter(adapter);
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        // The presenter gets this fragment as its view and is initialised before any request is
        // made.
        mPresenter = new ShopHomePresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.tv_address)
    public void onMTvAddressClicked() {
        // Opens the city picker with the located city.
        ModuleManager.getShopApi().openCitySelectPageActivity(ModuleManager.getShopApi().getLocateCity());
    }


    @OnClick(R2.id.tv_more)
    public void onMTvMoreClicked() {
    }

    @OnClick(R2.id.ll_search)
    public void onMLlSearchClicked() {
        ModuleManager.getShopApi().openSearchPageActivity("");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (compositeDisposable != null){
          // clear disposes the city selection subscription, so its callback stops reaching this
          // fragment's views.
          compositeDisposable.clear();
        }
    }

    @Override
    public void getShopHomeDataSuc(ShopHomeData data) {
        // The refresh indicator is stopped first, whatever the response holds.
        mRefreshLayout.finishRefresh();
        // Banners and tabs are rebuilt only when their section is present. Otherwise the previous
        // ones stay on screen, unlike the lists below.
        if (data.topBanners != null) {
            startTopBanner(data.topBanners);
        }
        if (data.iconEntities != null) {
            initTab(data.iconEntities);
        }
        // The backing list is cleared, and its rows with it, even when the matching section is
        // missing from the response.
        mRecommendListEntities.clear();
        if (data.promotionRecommends != null) {
            mRecommendListEntities.addAll(data.promotionRecommends);
        }
        mShopRecommendAdapter.notifyDataSetChanged();
        mNewShopEntities.clear();
        if (data.newListEntities != null) {
            mNewShopEntities.addAll(data.newListEntities);
        }
        mShopNewAdapter.notifyDataSetChanged();
       mSpecialEntities.clear();
        if (data.specialListEntities != null) {
            mSpecialEntities.addAll(data.specialListEntities);
        }
        mSpecialRecommentAdapter.notifyDataSetChanged();

        // Like the top banner, the bottom banner is left as it was when its section is missing.
        if (data.bottomBanners != null) {
            startBottomBanner(data.bottomBanners);
        }

        mQualityShopEntities.clear();
        if (data.subjectListEntities != null) {
            mQualityShopEntities.addAll(data.subjectListEntities);
        }
        mShopQualityAdapter.notifyDataSetChanged();
    }

    @Override
    public void getShopHomeDataFail() {
        // A failure only stops the refresh indicator; the data already shown stays.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void getBanner(ShopHomeData data) {
        // A missing banner section is replaced by an empty list, so the pager is emptied instead
        // of keeping the banners of the previous area. This differs from getShopHomeDataSuc, which
        // keeps the old banners.
        if (data.topBanners != null){
            startTopBanner(data.topBanners);
        }else {
            List<BannerEntity> bannerEntities = new ArrayList<>();
            startTopBanner(bannerEntities);
        }
        if (data.bottomBanners != null){
            startBottomBanner(data.bottomBanners);
        }else {
            List<BannerEntity> bannerEntities = new ArrayList<>();
            startBottomBanner(bannerEntities);
        }
    }
}
