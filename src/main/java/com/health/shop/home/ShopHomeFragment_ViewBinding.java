/*
 * Attaches the views of the shop home fragment's layout to the fragment's fields and sends three
 * click events to its handler methods. The constructor finds each required view in `source` by id,
 * casts it and stores it on `target`. The address, more and search views also get a click
 * listener, and they are kept in the `view…` fields so `unbind` can detach those listeners.
 * `unbind` must follow the constructor exactly once, because a second call throws.
 */
package com.health.shop.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`, which sets it to null; the null value is how a repeated `unbind` is
   * detected.
   */
  private ShopHomeFragment target;

  /**
   * The address view, kept only so `unbind` can remove its click listener.
   */
  private View view2131493460;

  /**
   * The "more" view, kept for the same reason.
   */
  private View view2131493503;

  /**
   * The search container, kept only for listener removal; it has no field on the fragment.
   */
  private View view2131493222;

  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is needed both as a field and as a listener host, so it is looked up once and then
    // cast. The description names both the field and the method, so a missing id reports both in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onMTvAddressClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131493460 = view;
    // The debouncing listener drops rapid repeat clicks, so the handler is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAddressClicked();
      }
    });
    target.mEditSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'mEditSearchName'", TextView.class);
    target.mViewpagerBanner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'mViewpagerBanner'", UltraViewPager.class);
    target.mViewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mViewpagerTab'", UltraViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onMTvMoreClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    view2131493503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvMoreClicked();
      }
    });
    target.mRecyclerNew = Utils.findRequiredViewAsType(source, R.id.recycler_new, "field 'mRecyclerNew'", RecyclerView.class);
    target.mRecyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'mRecyclerRecommend'", RecyclerView.class);
    target.mRecyclerSpecialRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_special_recommend, "field 'mRecyclerSpecialRecommend'", RecyclerView.class);
    target.mViewpagerSale = Utils.findRequiredViewAsType(source, R.id.viewpager_sale, "field 'mViewpagerSale'", UltraViewPager.class);
    target.mRecyclerQuality = Utils.findRequiredViewAsType(source, R.id.recycler_quality, "field 'mRecyclerQuality'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This lookup is for the click only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onMLlSearchClicked'");
    view2131493222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    // Guards against a second call, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mEditSearchName = null;
    target.mViewpagerBanner = null;
    target.mViewpagerTab = null;
    target.mTvMore = null;
    target.mRecyclerNew = null;
    target.mRecyclerRecommend = null;
    target.mRecyclerSpecialRecommend = null;
    target.mViewpagerSale = null;
    target.mRecyclerQuality = null;
    target.mRefreshLayout = null;

    // Removing each listener stops the views from holding the anonymous listeners, which keep a
    // reference to the fragment.
    view2131493460.setOnClickListener(null);
    view2131493460 = null;
    view2131493503.setOnClickListener(null);
    view2131493503 = null;
    view2131493222.setOnClickListener(null);
    view2131493222 = null;
  }
}
