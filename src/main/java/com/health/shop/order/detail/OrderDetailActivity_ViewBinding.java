/*
 * Connects the order detail activity's view fields to views found by id under a root view. It
 * routes clicks on the logistics row and the three action buttons to the activity's handlers. The
 * constructor fills each field. unbind later clears the fields and detaches the four click
 * listeners, using the four view references kept for that purpose. Binding must happen after the
 * layout is in place, since each lookup requires its view to exist.
 */
package com.health.shop.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.pridenia.ui.titlebar.CommonTitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the logistics row's click listener; the next three fields do
   * the same for the two gray buttons and the blue button.
   */
  private View view2131493218;

  private View view2131493494;

  private View view2131493495;

  private View view2131493464;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given description when the id is missing from the
    // layout or the view has a different type.
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mTvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mTvLogistics'", TextView.class);
    // Looked up as a plain View first because the same view serves as both the field and the click
    // source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_logistics, "field 'mLlLogistics' and method 'onMLlLogisticsClicked'");
    target.mLlLogistics = Utils.castView(view, R.id.ll_logistics, "field 'mLlLogistics'", LinearLayout.class);
    view2131493218 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap runs the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlLogisticsClicked();
      }
    });
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvArrowGo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_go, "field 'mIvArrowGo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mTvShopPrice'", TextView.class);
    target.mTvWeightPrice = Utils.findRequiredViewAsType(source, R.id.tv_weight_price, "field 'mTvWeightPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mIvPayDivision = Utils.findRequiredViewAsType(source, R.id.iv_pay_division, "field 'mIvPayDivision'", ImageView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mLlPayDivision = Utils.findRequiredViewAsType(source, R.id.ll_pay_division, "field 'mLlPayDivision'", LinearLayout.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'mTvOrderCreatetime'", TextView.class);
    target.mTvOrderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'mTvOrderPaytime'", TextView.class);
    target.mTvOrderDelivertime = Utils.findRequiredViewAsType(source, R.id.tv_order_delivertime, "field 'mTvOrderDelivertime'", TextView.class);
    target.mTvOrderCompletetime = Utils.findRequiredViewAsType(source, R.id.tv_order_completetime, "field 'mTvOrderCompletetime'", TextView.class);
    // The gray and blue buttons follow the same pattern; their handlers pick the action from the
    // order's slot map at click time.
    view = Utils.findRequiredView(source, R.id.tv_gray1, "field 'mTvGray1' and method 'onMTvGray1Clicked'");
    target.mTvGray1 = Utils.castView(view, R.id.tv_gray1, "field 'mTvGray1'", TextView.class);
    view2131493494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGray1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gray2, "field 'mTvGray2' and method 'onMTvGray2Clicked'");
    target.mTvGray2 = Utils.castView(view, R.id.tv_gray2, "field 'mTvGray2'", TextView.class);
    view2131493495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGray2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'mTvBlue' and method 'onMTvBlueClicked'");
    target.mTvBlue = Utils.castView(view, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
    view2131493464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvBlueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call is rejected with an exception rather than repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Dropping the view references lets the views be released while the activity object lives on.
    target.mCommonTitleBar = null;
    target.mTvLogistics = null;
    target.mLlLogistics = null;
    target.mTvAddressName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvArrowGo = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mRecyclerView = null;
    target.mTvShopPrice = null;
    target.mTvWeightPrice = null;
    target.mTvTotalPrice = null;
    target.mIvPayDivision = null;
    target.mTvPayPrice = null;
    target.mLlPayDivision = null;
    target.mTvOrderNo = null;
    target.mTvOrderCreatetime = null;
    target.mTvOrderPaytime = null;
    target.mTvOrderDelivertime = null;
    target.mTvOrderCompletetime = null;
    target.mTvGray1 = null;
    target.mTvGray2 = null;
    target.mTvBlue = null;

    // Detaches each listener through the kept reference before dropping it, since the activity's
    // own fields are already null at this point.
    view2131493218.setOnClickListener(null);
    view2131493218 = null;
    view2131493494.setOnClickListener(null);
    view2131493494 = null;
    view2131493495.setOnClickListener(null);
    view2131493495 = null;
    view2131493464.setOnClickListener(null);
    view2131493464 = null;
  }
}
