/*
 * Binds CashRechargeActivity's annotated view fields to views in its layout. It also routes clicks
 * on the two payment frames and the recharge button to the activity's handlers. The constructor
 * fills every field and attaches the listeners, and unbind reverses both steps. The three
 * clickable views get fields of their own only so that unbind can detach their listeners later.
 */
package com.health.mine.vipmanager.cashrecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.mine.R;

public class CashRechargeActivity_ViewBinding implements Unbinder {
  private CashRechargeActivity target;

  private View alipayClickView;

  private View wechatClickView;

  private View rechargeClickView;

  @UiThread
  public CashRechargeActivity_ViewBinding(CashRechargeActivity target) {
    // When only an activity is given, the search root is the window's decor view, so the content
    // layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRechargeActivity_ViewBinding(final CashRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view has the wrong type. Every field bound here gets this check.
    target.rvMineVipCashRecharge = Utils.findRequiredViewAsType(source, R.id.rv_mine_vip_cash_recharge, "field 'rvMineVipCashRecharge'", RecyclerView.class);
    target.etMineVipCashMoney = Utils.findRequiredViewAsType(source, R.id.et_mine_vip_cash_money, "field 'etMineVipCashMoney'", EditText.class);
    target.cbMineVipAlipay = Utils.findRequiredViewAsType(source, R.id.cb_mine_vip_alipay, "field 'cbMineVipAlipay'", CheckBox.class);
    View view;
    // A single lookup serves both the field and the click. The found view is cast into the field
    // and then given the listener, and the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.fl_mine_cash_recharge_alipay, "field 'flMineCashRechargeAlipay' and method 'onFlMineCashRechargeAlipayClicked'");
    target.flMineCashRechargeAlipay = Utils.castView(view, R.id.fl_mine_cash_recharge_alipay, "field 'flMineCashRechargeAlipay'", FrameLayout.class);
    alipayClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being dispatched, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlMineCashRechargeAlipayClicked();
      }
    });
    target.cbMineVipWechat = Utils.findRequiredViewAsType(source, R.id.cb_mine_vip_wechat, "field 'cbMineVipWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_mine_cash_recharge_wechat, "field 'flMineCashRechargeWechat' and method 'onFlMineCashRechargeWechatClicked'");
    target.flMineCashRechargeWechat = Utils.castView(view, R.id.fl_mine_cash_recharge_wechat, "field 'flMineCashRechargeWechat'", FrameLayout.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlMineCashRechargeWechatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_vip_cash_recharge, "field 'tvMineVipCashRecharge' and method 'onViewClicked'");
    target.tvMineVipCashRecharge = Utils.castView(view, R.id.tv_mine_vip_cash_recharge, "field 'tvMineVipCashRecharge'", TextView.class);
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMineVipCashRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_cash_recharge_tips, "field 'tvMineVipCashRechargeTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRechargeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineVipCashRecharge = null;
    target.etMineVipCashMoney = null;
    target.cbMineVipAlipay = null;
    target.flMineCashRechargeAlipay = null;
    target.cbMineVipWechat = null;
    target.flMineCashRechargeWechat = null;
    target.tvMineVipCashRecharge = null;
    target.tvMineVipCashRechargeTips = null;

    // Each anonymous listener captures target, so it is detached before the view reference is
    // dropped. Otherwise the views would keep the activity reachable.
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
  }
}
