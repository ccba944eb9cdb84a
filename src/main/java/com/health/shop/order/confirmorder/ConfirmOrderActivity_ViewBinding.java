/*
 * Binds ConfirmOrderActivity's views and click handlers by id, and undoes the binding. The
 * constructor finds each required view inside a source view and assigns it to the activity's
 * fields. It also attaches click listeners to the address row and the pay button that call
 * onMRlAddressClicked and onMTvPayClicked. unbind nulls those fields and removes the listeners,
 * and it may run only once per binding.
 */
package com.health.shop.order.confirmorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.pridenia.ui.titlebar.CommonTitleBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View rlAddressView;

  private View tvPayView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no explicit source, the window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that failure message.
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mIvArrowGo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_go, "field 'mIvArrowGo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddressNo = Utils.findRequiredViewAsType(source, R.id.tv_address_no, "field 'mTvAddressNo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onMRlAddressClicked'");
    // The clickable views are kept so unbind can remove their listeners.
    rlAddressView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a rapid
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onMTvPayClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mIvArrowGo = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvAddressNo = null;
    target.mRecyclerView = null;
    target.mTvMoney = null;

    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
