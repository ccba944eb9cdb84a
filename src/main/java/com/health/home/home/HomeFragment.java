/*
 * The home screen fragment shows a banner pager, a horizontal attention list, a four-column
 * recommendation grid and a subject list, plus shortcut entries that open other modules through
 * ModuleManager. On view creation it builds HomePresenter first, wires the three adapters to lists
 * it owns, requests the banner and home data, asks for location permission, and subscribes to city
 * selections. Results come back through getBannerSuc and getHomeData. The banner is reloaded with
 * a city adcode whenever a location fix succeeds, a city is picked or the user pulls to refresh.
 * onDestroyView stops location, clears the subscription and unbinds the views.
 */
package com.health.home.home;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.health.health.stepmanageractivity.util.StepManagerUtil;
import com.health.home.R;
import com.health.home.data.remote.entity.AttentionEntity;
import com.health.home.data.remote.entity.BannerEntity;
import com.health.home.data.remote.entity.HomeData;
import com.health.home.data.remote.entity.RecommendListEntity;
import com.health.home.data.remote.entity.SubjectListEntity;
import com.health.utils.LoginToCUtils;
import com.pridenia.ModuleManager;
import com.pridenia.core.AppEventManager;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.core.event.CitySelEvent;
import com.pridenia.core.utils.ConvertBitmapUtils;
import com.pridenia.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.ultraviewpager.UltraViewPager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {

    private static final String TAG = "HomeFragment";
    @BindView(R.id.viewpager_banner)
    UltraViewPager mViewpagerBanner;
    @BindView(R.id.edit_search_name)
    TextView mEditSearchName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_recommend)
    RecyclerView mRecyclerRecommend;
    @BindView(R.id.recycler_subject)
    RecyclerView mRecyclerSubject;
    @BindView(R.id.tv_step_num)
    TextView mTvStepNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rl_healht)
    RelativeLayout mRlHealth;

    @BindView(R.id.rl_examination)
    RelativeLayout mRlExamination;

    @BindView(R.id.rl_medicine)
    RelativeLayout mRlMedicine;

    @BindView(R.id.rl_step)
    RelativeLayout mRlStep;

    Unbinder unbinder;
    private HomeContract.Presenter mPresenter;
    /**
     * These three lists are the adapters' backing data. getHomeData clears and refills them in
     * place, and the click handlers index into them by position.
     */
    private List<AttentionEntity> mAttentionEntityList = new ArrayList<>();
    private List<RecommendListEntity> mRecommendListEntities = new ArrayList<>();
    private List<SubjectListEntity> mSubjectListEntities = new ArrayList<>();
    private AttentionAdapter mAttentionAdapter;
    private HomeRecommendAdapter mRecommendAdapter;
    private HomeSubjectAdapter mSubjectAdapter;
    /**
     * Holds the city-selection subscription; onDestroyView clears it so later events no longer
     * reach the views.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    Unbinder viewUnbinder;//用于控制注解解绑
    /**
     * Created only after location permission is granted and null otherwise, which is why
     * onDestroyView checks it.
     */
    private AMapLocationClient mLocationClient;

    @Override
    protected int getContentViewId() {
        return R.layout.home_fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Must come first, because the presenter it creates is used by the initial loads and the
        // listeners set up below.
        initialize();

        // The attention cards scroll horizontally in one row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mAttentionAdapter = new AttentionAdapter(mAttentionEntityList);
        mAttentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores the tap when no data is loaded.
                if (mAttentionEntityList == null || mAttentionEntityList.isEmpty())
                    return;
                // Picks the page title the same way AttentionAdapter picks its tag:
                // TYPE_HEALTHCONTENT is health, anything else is news.
                String title = mAttentionEntityList.get(position).type == AttentionEntity.TYPE_HEALTHCONTENT ? "健康常识" : "资讯内容";
                ModuleManager.getHomeApi().openCommonWebPageActivity(title, mAttentionEntityList.get(position).mobile_url, "");
            }
        });
        mRecyclerView.setAdapter(mAttentionAdapter);

        mRecyclerRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecommendAdapter = new HomeRecommendAdapter(mRecommendListEntities);
        mRecommendAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // In the 4-column grid, positions 0 and 1 span 2 columns each and fill the first
                // row, and each later position spans 1. With six items, that makes a row of two
                // wide cells and then a row of four.
                if (i <= 1) {
                    return 2;
                }
                return 1;
            }
        });
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mRecommendListEntities == null || mRecommendListEntities.isEmpty())
                    return;

                ModuleManager.getShopApi().openShopDetailPageActivity(mRecommendListEntities.get(position).product_id);
            }
        });
        mRecyclerRecommend.setAdapter(mRecommendAdapter);

        mRecyclerSubject.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSubjectAdapter = new HomeSubjectAdapter(mSubjectListEntities);
        mSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSubjectListEntities == null || mSubjectListEntities.isEmpty())
                    return;

                // The shop page takes com.health.entity.SubjectListEntity, a different class from
                // this module's entity, so each field is copied across one by one.
                com.health.entity.SubjectListEntity subjectListEntity = new com.health.entity.SubjectListEntity();
                subjectListEntity.create_time = mSubjectListEntities.get(position).create_time;
                subjectListEntity.publish_time = mSubjectListEntities.get(position).publish_time;
                subjectListEntity.subject_description = mSubjectListEntities.get(position).subject_description;
                subjectListEntity.subject_img = mSubjectListEntities.get(position).subject_img;
                subjectListEntity.id = mSubjectListEntities.get(position).id;
                subjectListEntity.state = mSubjectListEntities.get(position).state;
                subjectListEntity.subject_name = mSubjectListEntities.get(position).subject_name;
                ModuleManager.getShopApi().openSpecialGoodPageActivity(subjectListEntity);
            }
        });
        mRecyclerSubject.setAdapter(mSubjectAdapter);

        mPresenter.getBanner("");//初始化加载默认的首页Banner数据
        mPresenter.getHomeData();//初始化加载首页数据内容

        // Location starts only after the permission result; a refusal just shows a toast.
        requestPermissions();

        //选择城市后，重新加载Banner
        Disposable disposable = AppEventManager.getInstance().subscribeCitySelEvent(new Consumer<CitySelEvent>() {
            @Override
            public void accept(CitySelEvent citySelEvent) throws Exception {
                // Shows the chosen area's name, then reloads the banner for its adcode.
                mTvAddress.setText(citySelEvent.areaEntity.name);
                mPresenter.getBanner(citySelEvent.areaEntity.adcode);
            }
        }).getDisposable();
        // Kept so that onDestroyView can dispose the subscription through clear.
        compositeDisposable.add(disposable);


        // Only pull-to-refresh is used; load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Uses the adcode of the city stored by initLocation when there is one; otherwise
                // an empty code asks for the default banner.
                if(ModuleManager.getShopApi().getLocateCity()!=null){
                    mPresenter.getBanner(ModuleManager.getShopApi().getLocateCity().adcode);//加载定位城市的首页Banner数据
                }else{
                    mPresenter.getBanner("");//加载默认的首页Banner数据
                }
                mPresenter.getHomeData();//加载首页数据内容
            }
        });
    }




    /**
     * Requests fine and coarse location together; with RxPermissions request, the Boolean is true
     * only when both are granted.
     */
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                //方法中传入我们需要申请的权限
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //用户全部允许
                            initLocation();
                        } else {
                            //用户拒绝了某权限
                            ToastUtils.showShort("请开启定位权限");
                        }
                    }
                });

    }

    /**
     * Starts a one-shot location fix. A valid fix is stored as both the located and the selected
     * city, shown in the address label, and used to reload the banner.
     */
    private void initLocation() {
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Skips failed fixes and adcodes shorter than 4 characters, since substring(0,4)
                // below would throw StringIndexOutOfBoundsException on them.
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0
                        || aMapLocation.getAdCode() == null || aMapLocation.getAdCode().length() < 4) {
                    return;
                }
                AreaEntity areaEntity = new AreaEntity();
                areaEntity.level = "city";//默认级别
                areaEntity.name = aMapLocation.getCity();
                areaEntity.citycode = aMapLocation.getCityCode();
                // Keeps the first four adcode characters, so 123456 becomes 1234, and that shorter
                // code is what getBanner receives.
                areaEntity.adcode = aMapLocation.getAdCode().substring(0,4);

                ModuleManager.getShopApi().setLocateCity(areaEntity);
                ModuleManager.getShopApi().setSelectCity(areaEntity);
                mTvAddress.setText(areaEntity.name);
                mPresenter.getBanner(areaEntity.adcode);//加载定位城市的首页Banner数据
                Log.e("----------",new Gson().toJson(aMapLocation));

            }
        };
        // Built on the application context rather than the activity; onDestroyView stops and
        // destroys it.
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置单次定位
        option.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    private void initialize() {
        initPresenter();
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        // The presenter gets this fragment as its view, and init runs before onViewCreated issues
        // any load.
        mPresenter = new HomePresenter(this);
        mPresenter.init();
    }

    @OnClick(R.id.tv_address)
    public void onMTvAddressClicked() {
        // Passes the located city, which is still null if no fix has arrived.
        ModuleManager.getShopApi().openCitySelectPageActivity(ModuleManager.getShopApi().getLocateCity());
    }

    @OnClick(R.id.ll_search)
    public void onMLlSearchClicked() {
        ModuleManager.getHomeApi().openHomeSearchPageActivity("");
    }

    @OnClick(R.id.tv_knoledge)
    public void onMTvKnoledgeClicked() {
        ModuleManager.getHealthApi().openHealthKnowledgeActivity();
    }

    @OnClick(R.id.tv_answer)
    public void onMTvAnswerClicked() {
        // Returns when LoginToCUtils.checkLogin(true) is false; the same guard comes before each
        // login-gated entry below.
        if (!LoginToCUtils.checkLogin(true)) {
            return;
        }
        ModuleManager.getHealthApi().openQuickDetailPageActivity();

    }

    @OnClick(R.id.tv_step)
    public void onMTvStepClicked() {
        ModuleManager.getHealthApi().openTestSectionActivity();
    }

    @OnClick(R.id.tv_ecard)
    public void onMTvEcardClicked() {
        ModuleManager.getHealthApi().openECardActivity();
    }

    @OnClick(R.id.rl_answer)
    public void onMRlAnswerClicked() {
        if (!LoginToCUtils.checkLogin(true)) {
            return;
        }
        ModuleManager.getHealthApi().openQuickDetailPageActivity();

    }

    @OnClick(R.id.rl_expert)
    public void onMRlExpertClicked() {
        if (!LoginToCUtils.checkLogin(true)) {
            return;
        }
        ModuleManager.getHealthApi().openExperListActivity();
    }

    @OnClick(R.id.rl_step)
    public void onMRlStepClicked() {
        if (!LoginToCUtils.checkLogin(true)) {
            return;
        }
        ModuleManager.getHealthApi().openStepManagerActivity();
    }

    @OnClick(R.id.rl_healht)
    public void onMRlHealthClicked() {
        if (!LoginToCUtils.checkLogin(true)) {
            return;
        }
        ModuleManager.getHomeApi().openCommonWebPageActivity("爱健康", "https://h5.healthhome.example/love-fitness.html", "");
    }

    @OnClick(R.id.rl_examination)
    public void onMRlExaminationClicked() {
        if (!LoginToCUtils.checkLogin(true)) {
            return;
        }
        ModuleManager.getHomeApi().openCommonWebPageActivity("体检中心", "https://h5.healthhome.example/medical-examination.html", "");
    }


    @OnClick(R.id.rl_medicine)
    public void onMRlMedicineClicked() {
        if (!LoginToCUtils.checkLogin(true)) {
            return;
        }
        ModuleManager.getHomeApi().openCommonWebPageActivity("医美", "https://h5.healthhome.example/medical-beauty.html", "");
    }


    //=========================↓↓接口实现↓↓======================================

    @Override
    public void getBannerSuc(List<BannerEntity> bannerEntityList) {

        // A null result becomes an empty list, because HomeBannerAdapter.getCount reads its size.
        if (bannerEntityList == null) {
            bannerEntityList = new ArrayList<BannerEntity>();
        }

        // Every banner result builds a new adapter, replacing all earlier pages.
        HomeBannerAdapter mHomeBannerAdapter = new HomeBannerAdapter(getActivity(), bannerEntityList);
        mViewpagerBanner.setAdapter(mHomeBannerAdapter);
        // The indicator uses two drawables for the focused and normal icons, 2 dp apart converted
        // to pixels, and sits centred at the bottom. The infinite loop then lets auto-scroll, set
        // every 2000 ms, wrap from the last slide back to the first.
        mViewpagerBanner.initIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusIcon(ConvertBitmapUtils.convertResToBitmap(getActivity(), R.drawable.public_banner_select))
                .setNormalIcon(ConvertBitmapUtils.convertResToBitmap(getActivity(), R.drawable.public_banner_unselect))
                .setIndicatorPadding(ConvertUtils.dp2px(2f))
                .setMargin(0, 0, 0, 0)
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .build();
        //设置无限循环
        mViewpagerBanner.setInfiniteLoop(true);

        //开始自动轮播
        mViewpagerBanner.setAutoScroll(2000);

    }

    @Override
    public void getHomeData(HomeData homeData) {
        // Ends the refresh indicator first, so it stops whether this call came from the initial
        // load or from a pull.
        mRefreshLayout.finishRefresh();
        // Cleared in place rather than reassigned, because each adapter was built on these same
        // list objects. A null homeData or a null sublist leaves that section empty.
        mAttentionEntityList.clear();
        mRecommendListEntities.clear();
        mSubjectListEntities.clear();
        if (homeData != null) {
            if (homeData.attentionEntities != null) {
                mAttentionEntityList.addAll(homeData.attentionEntities);
            }
            if (homeData.recommendListEntities != null) {
                // Keeps at most six recommendations: indexes 0 and 1 get type 0, indexes 2 to 5
                // get type 1, and later items are dropped. Eight items give six shown, two wide
                // and four narrow.
                for (int i = 0; i < homeData.recommendListEntities.size(); i++) {
                    if (i < 6) {
                        if (i <= 1) {
                            homeData.recommendListEntities.get(i).type = 0;
                        } else {
                            homeData.recommendListEntities.get(i).type = 1;
                        }
                        mRecommendListEntities.add(homeData.recommendListEntities.get(i));
                    }
                }
            }
            if (homeData.subjectListEntities != null) {
                mSubjectListEntities.addAll(homeData.subjectListEntities);
            }
        }

        // The step label is refreshed here and again in onResume, from StepManagerUtil's current
        // count.
        mTvStepNum.setText(String.valueOf(StepManagerUtil.get().getCurrentStepCount()) + "步");

        // Notifies all three adapters only after every list has been rebuilt.
        mAttentionAdapter.notifyDataSetChanged();
        mRecommendAdapter.notifyDataSetChanged();
        mSubjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the label not being bound when onResume runs.
        if (mTvStepNum != null) {
            mTvStepNum.setText(String.valueOf(StepManagerUtil.get().getCurrentStepCount()) + "步");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client exists only if permission was granted. It is stopped, destroyed and set to
        // null, so a later call skips it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // clear disposes the city subscription but leaves the composite usable, so a recreated
        // view can add a new subscription.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        // Releases the ButterKnife binding made in onCreateView.
        viewUnbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers before onViewCreated uses them, and
        // keeps the binding so onDestroyView can release it.
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }
}
