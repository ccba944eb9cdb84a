/*
 * Connects the cart activity's annotated fields to the views found under a root view, and routes
 * taps on the select-all and pay views to the activity's handlers through
 * DebouncingOnClickListener. unbind reverses every assignment and detaches both listeners. Calling
 * unbind a second time throws because the target has already been cleared.
 */
package com.health.shop.shop.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.pridenia.ui.titlebar.CommonTitleBar;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View tvSelectAllView;
  private View tvPayView;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // When no root is given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The required lookups throw when the id is missing; the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onMTvSelectAllClicked'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    // The view is kept so that unbind can detach its listener.
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSelectAllClicked();
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The pay view has no field, only a click handler.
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
    ShopCartActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mRecyclerView = null;
    target.mTvSelectAll = null;
    target.mTvMoney = null;

    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
