/*
 * Binds the member-only screen's ad image, two tab text views, recycler view and refresh layout to
 * the activity's fields. It routes clicks on the ad and on both tabs to their handlers. unbind
 * clears every field and detaches the three click listeners, so none of them calls into the
 * activity afterwards.
 */
package com.health.mine.vipmanager.vipbelong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipBelongActivity_ViewBinding implements Unbinder {
  private VipBelongActivity target;

  private View view2131493123;

  private View view2131493437;

  private View view2131493436;

  @UiThread
  public VipBelongActivity_ViewBinding(VipBelongActivity target) {
    // Binding an activity searches its window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipBelongActivity_ViewBinding(final VipBelongActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with a message naming the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_mine_vip_belong_ad, "field 'ivMineVipBelongAd' and method 'onIvMineVipBelongAdClicked'");
    target.ivMineVipBelongAd = Utils.castView(view, R.id.iv_mine_vip_belong_ad, "field 'ivMineVipBelongAd'", ImageView.class);
    view2131493123 = view;
    // The debouncing listener ignores a click that comes too close after the last one it handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvMineVipBelongAdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_vip_belong_shop, "field 'tvMineVipBelongShop' and method 'onTvMineVipBelongShopClicked'");
    target.tvMineVipBelongShop = Utils.castView(view, R.id.tv_mine_vip_belong_shop, "field 'tvMineVipBelongShop'", TextView.class);
    view2131493437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineVipBelongShopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_vip_belong_product, "field 'tvMineVipBelongProduct' and method 'onTvMineVipBelongProductClicked'");
    target.tvMineVipBelongProduct = Utils.castView(view, R.id.tv_mine_vip_belong_product, "field 'tvMineVipBelongProduct'", TextView.class);
    view2131493436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineVipBelongProductClicked();
      }
    });
    // These two views have no click handlers, so no view is kept for them and unbind only nulls
    // their fields.
    target.rvMineVipBelong = Utils.findRequiredViewAsType(source, R.id.rv_mine_vip_belong, "field 'rvMineVipBelong'", RecyclerView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBelongActivity target = this.target;
    // Calling unbind twice throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineVipBelongAd = null;
    target.tvMineVipBelongShop = null;
    target.tvMineVipBelongProduct = null;
    target.rvMineVipBelong = null;
    target.slContent = null;

    view2131493123.setOnClickListener(null);
    view2131493123 = null;
    view2131493437.setOnClickListener(null);
    view2131493437 = null;
    view2131493436.setOnClickListener(null);
    view2131493436 = null;
  }
}
