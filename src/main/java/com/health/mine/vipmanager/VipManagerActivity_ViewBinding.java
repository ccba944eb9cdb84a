/*
 * Connects VipManagerActivity's nine annotated view fields and four click handlers to its layout.
 * The constructor finds each view by id and assigns it to the activity. The four clickable views
 * (belonging label, recharge label, membership card and the password-setup view) also get a
 * debounced listener that forwards to their handler. Their View references are kept so unbind can
 * detach them. unbind clears the fields, removes the listeners and drops the activity reference.
 */
package com.health.mine.vipmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.mine.R;

public class VipManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private VipManagerActivity target;

  /**
   * One reference is kept per clickable view so unbind can remove its listener without looking the
   * view up again; the password-setup view has no activity field at all.
   */
  private View tvMineVipBelongView;
  private View tvMineVipRechargeView;
  private View cvMineVipSystemView;
  private View tvSetpwdView;

  @UiThread
  public VipManagerActivity_ViewBinding(VipManagerActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipManagerActivity_ViewBinding(final VipManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the field name in the message, if the id is absent from the layout
    // or the view has a different type.
    target.ivMineVipPic = Utils.findRequiredViewAsType(source, R.id.iv_mine_vip_pic, "field 'ivMineVipPic'", ImageView.class);
    target.tvMineVipName = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_name, "field 'tvMineVipName'", TextView.class);
    target.tvMineVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_level, "field 'tvMineVipLevel'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so the same View object can receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_mine_vip_belong, "field 'tvMineVipBelong' and method 'onViewClicked'");
    target.tvMineVipBelong = Utils.castView(view, R.id.tv_mine_vip_belong, "field 'tvMineVipBelong'", TextView.class);
    tvMineVipBelongView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeated clicks and
    // calls doClick for the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMineVipIntegral = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_integral, "field 'tvMineVipIntegral'", TextView.class);
    target.tvMineVipCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_card_balance, "field 'tvMineVipCardBalance'", TextView.class);
    target.tvMineVipCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_cash_balance, "field 'tvMineVipCashBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_vip_recharge, "field 'tvMineVipRecharge' and method 'onTvMineVipRechargeClicked'");
    target.tvMineVipRecharge = Utils.castView(view, R.id.tv_mine_vip_recharge, "field 'tvMineVipRecharge'", TextView.class);
    tvMineVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineVipRechargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_mine_vip_system, "field 'cvMineVipSystem' and method 'onCvMineVipSystemClicked'");
    target.cvMineVipSystem = Utils.castView(view, R.id.cv_mine_vip_system, "field 'cvMineVipSystem'", CardView.class);
    cvMineVipSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvMineVipSystemClicked();
      }
    });
    // Only a handler is bound here, because the activity declares no field for tv_setpwd.
    view = Utils.findRequiredView(source, R.id.tv_setpwd, "method 'onTvSetpwdClicked'");
    tvSetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSetpwdClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipManagerActivity target = this.target;
    // A second unbind throws; target is nulled first so that this check catches the repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineVipPic = null;
    target.tvMineVipName = null;
    target.tvMineVipLevel = null;
    target.tvMineVipBelong = null;
    target.tvMineVipIntegral = null;
    target.tvMineVipCardBalance = null;
    target.tvMineVipCashBalance = null;
    target.tvMineVipRecharge = null;
    target.cvMineVipSystem = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    tvMineVipBelongView.setOnClickListener(null);
    tvMineVipBelongView = null;
    tvMineVipRechargeView.setOnClickListener(null);
    tvMineVipRechargeView = null;
    cvMineVipSystemView.setOnClickListener(null);
    cvMineVipSystemView = null;
    tvSetpwdView.setOnClickListener(null);
    tvSetpwdView = null;
  }
}
