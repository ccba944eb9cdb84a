/*
 * Connects the recharge-complete screen's two text views to its fields and routes their clicks to
 * its handler methods, then undoes all of it on unbind. Each clicked view is also kept in a field
 * so that unbind can detach its listener.
 */
package com.health.mine.vipmanager.rechargecomplete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.mine.R;

public class RechargeCompleteActivity_ViewBinding implements Unbinder {
  private RechargeCompleteActivity target;

  private View view2131493453;

  private View view2131493452;

  @UiThread
  public RechargeCompleteActivity_ViewBinding(RechargeCompleteActivity target) {
    // Binding an activity searches its window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCompleteActivity_ViewBinding(final RechargeCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the field and the
    // method, so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_mine_vip_recharge_complete_invite, "field 'tvMineVipRechargeCompleteInvite' and method 'onTvMineVipRechargeCompleteInviteClicked'");
    target.tvMineVipRechargeCompleteInvite = Utils.castView(view, R.id.tv_mine_vip_recharge_complete_invite, "field 'tvMineVipRechargeCompleteInvite'", TextView.class);
    view2131493453 = view;
    // The debouncing listener ignores a click that comes too close after the last one it handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineVipRechargeCompleteInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_vip_recharge_complete_back, "field 'tvMineVipRechargeCompleteBack' and method 'onTvMineVipRechargeCompleteBackClicked'");
    target.tvMineVipRechargeCompleteBack = Utils.castView(view, R.id.tv_mine_vip_recharge_complete_back, "field 'tvMineVipRechargeCompleteBack'", TextView.class);
    view2131493452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineVipRechargeCompleteBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCompleteActivity target = this.target;
    // A second unbind fails here instead of quietly touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineVipRechargeCompleteInvite = null;
    target.tvMineVipRechargeCompleteBack = null;

    view2131493453.setOnClickListener(null);
    view2131493453 = null;
    view2131493452.setOnClickListener(null);
    view2131493452 = null;
  }
}
