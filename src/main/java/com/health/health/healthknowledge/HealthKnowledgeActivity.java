/*
 * Lists health-knowledge articles in a refreshable, paged RecyclerView with a banner carousel as
 * its header. Creating the presenter starts the first page load. Pull-to-refresh resets to page 1,
 * and load-more advances page before asking the presenter. The presenter answers through the
 * success, fail and banner callbacks. page and mlist are shared state: page 1 results replace the
 * list, later pages append, and a failed later page steps page back so the next load-more retries
 * it. Tapping an item opens its mobile URL, and the header text opens search.
 */
package com.health.health.healthknowledge;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.api.HealthKnowledgeBannerApi;
import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.ModuleManager;
import com.pridenia.core.utils.ConvertBitmapUtils;
import com.pridenia.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康知识页面.
 */
@Route(path = "/health/health_knowledge",name = "健康知识页面")
public class HealthKnowledgeActivity extends BaseActivity implements HealthKnowledgeContract.View, OnRefreshListener, OnLoadMoreListener    {
  private static final String TAG = HealthKnowledgeActivity.class.getSimpleName();


  @BindView(R2.id.tv_health_knowledge)
  TextView tvHealthKnowledge;
  @BindView(R2.id.rv_health_knowledge)
  RecyclerView rvHealthKnowledge;
  @BindView(R2.id.sl_health_knowledge)
  SmartRefreshLayout slHealthKnowledge;

    /**
     * The 1-based number of the page most recently requested.
     */
    private int page =1;
    private HealthKnowledgeContract.Presenter mPresenter;
    private UltraViewPager ultraViewPager;
    private HealthKnowledgeAdapter adapter;
    /**
     * The same list is handed to the adapter, so edits here change what it shows once
     * notifyDataSetChanged runs.
     */
    private List<HealthKnowledgeData> mlist = new ArrayList<>();

  @Override protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    initialize();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.health_activity_healthknowledge;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (null != mPresenter) mPresenter.destroy();
  }

  private void initialize() {
    initPresenter();
  }

  private void initPresenter() {
    mPresenter = new HealthKnowledgePresenter(this);
    mPresenter.init();
      // Runs after init, so the listeners and the adapter are set up after the first page request
      // has been sent.
      initView();
  }

  private void initView() {
      rvHealthKnowledge.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
      DividerItemDecoration decoration = new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
      decoration.setDrawable(getResources().getDrawable(R.drawable.health_bg_item_decoration));
      rvHealthKnowledge.addItemDecoration(decoration);
      slHealthKnowledge.setOnRefreshListener(this);
      slHealthKnowledge.setOnLoadMoreListener(this);

     adapter = new HealthKnowledgeAdapter(R.layout.health_item_knowledge,mlist);
      rvHealthKnowledge.setAdapter(adapter);
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              // position indexes mlist, the list the adapter was built on.
              ModuleManager.getHomeApi().openCommonWebPageActivity("健康常识",mlist.get(position).getMobile_url(),"");
          }
      });
  }

  @OnClick(R2.id.tv_health_knowledge)
  public void onViewClicked() {
      ModuleManager.getHealthApi().openHealthSearchActivity(1);
  }

  @Override
  public void onHealthKnowledgeDataSuccess(List<HealthKnowledgeData> data) {
      // Both are finished because this one callback serves refresh and load-more alike.
      slHealthKnowledge.finishRefresh();
      slHealthKnowledge.finishLoadMore();
      // A null or empty page leaves the list as it was, even on refresh. For example, an empty
      // page 3 keeps pages 1–2 shown while page stays at 3.
      if (null == data || data.isEmpty()) {
          return;
      }
      // For example, on refresh (page 1) ten items replace the list, and a later page 2 appends
      // its items after them.
      if(page == 1){
          mlist.clear();
          mlist.addAll(data);
      }else {
          mlist.addAll(data);
      }
      adapter.notifyDataSetChanged();
  }


    @Override public void onBannerDataSuccess(HealthKnowledgeBannerApi.Entity entity) {
      // A missing or empty banner list keeps any header already shown.
      if(null == entity.items || entity.items.size() <= 0){
          return;
      }
      HealthBannerAdapter bannerAdapter = new HealthBannerAdapter(this,entity.items);
        // The header pager is created only once, 182 dp tall with 12 dp margins on every side.
        // Later calls reuse it and only swap in the new adapter.
        if (ultraViewPager == null) {
            ultraViewPager = new UltraViewPager(this);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dp2px(182));
            params.leftMargin = DensityUtil.dp2px(12);
            params.rightMargin = DensityUtil.dp2px(12);
            params.topMargin = DensityUtil.dp2px(12);
            params.bottomMargin = DensityUtil.dp2px(12);
            ultraViewPager.setLayoutParams(params);
            adapter.addHeaderView(ultraViewPager);
        }

          ultraViewPager.setAdapter(bannerAdapter);
          // The indicator is rebuilt on every banner result so it matches the new page count.
          ultraViewPager.initIndicator()
                  .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                  .setFocusIcon(ConvertBitmapUtils.convertResToBitmap(this, R.drawable.public_banner_select))
                  .setNormalIcon(ConvertBitmapUtils.convertResToBitmap(this, R.drawable.public_banner_unselect))
                  .setIndicatorPadding(ConvertUtils.dp2px(2))
                  .setMargin(0,0,0,0)
                  .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                  .build();
          ultraViewPager.setInfiniteLoop(true);
          // Advances the carousel every 2000 ms, wrapping around because of the infinite loop set
          // above.
          ultraViewPager.setAutoScroll(2000);
      adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so a failure can undo it through
        // onHealthKnowledgeDataFail.
        page++;
        mPresenter.loadMoreListData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refreshListData();
        // Reset to 1, so the result replaces the list and the next load-more asks for page 2.
        page = 1;
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void onHealthKnowledgeDataFail() {
        // The guard keeps page at 1 or more, so a failed refresh leaves it at 1.
        if (page > 1) {
            page--;
        }
        slHealthKnowledge.finishRefresh();
        slHealthKnowledge.finishLoadMore();
    }
}
