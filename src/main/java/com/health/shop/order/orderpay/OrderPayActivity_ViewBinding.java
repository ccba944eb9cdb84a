/*
 * Connects OrderPayActivity to its layout. The constructor looks up each bound id in the source
 * view and stores the view in the matching activity field. It then attaches click listeners that
 * forward to the four selection handlers and the pay handler. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package com.health.shop.order.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.pridenia.ui.titlebar.CommonTitleBar;

public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View viewEcard;
    private View viewBalance;
    private View viewZfb;
    private View viewWx;
    private View viewPay;

    /**
     * Uses the window's decor view as the source, so the layout must already be set when this
     * runs.
     */
    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws, naming the field, if the id is missing or has the
        // wrong type, so the layout must contain every bound view.
        target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
        target.mTvEcard = Utils.findRequiredViewAsType(source, R.id.tv_ecard, "field 'mTvEcard'", TextView.class);
        target.mIvCbCard = Utils.findRequiredViewAsType(source, R.id.iv_cb_card, "field 'mIvCbCard'", ImageView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mIvCbBalance = Utils.findRequiredViewAsType(source, R.id.iv_cb_balance, "field 'mIvCbBalance'", ImageView.class);
        target.mTvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'mTvZfb'", TextView.class);
        target.mIvCbZfb = Utils.findRequiredViewAsType(source, R.id.iv_cb_zfb, "field 'mIvCbZfb'", ImageView.class);
        target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWx'", TextView.class);
        target.mIvCbWx = Utils.findRequiredViewAsType(source, R.id.iv_cb_wx, "field 'mIvCbWx'", ImageView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ecard, "method 'onMLlEcardClicked'");
        viewEcard = view;
        // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself on
        // the main thread after the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlEcardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onMLlBalanceClicked'");
        viewBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlBalanceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onMLlZfbClicked'");
        viewZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlZfbClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onMLlWxClicked'");
        viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlWxClicked();
            }
        });
        // The pay button's handler either sends the order or opens the password dialog.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onMTvPayClicked'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPayClicked();
            }
        });
    }

    /**
     * Throws on a second call, because target is nulled first. Clearing the fields and listeners
     * drops the references between the views and the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitleBar = null;
        target.mTvEcard = null;
        target.mIvCbCard = null;
        target.mTvBalance = null;
        target.mIvCbBalance = null;
        target.mTvZfb = null;
        target.mIvCbZfb = null;
        target.mTvWx = null;
        target.mIvCbWx = null;
        target.mTvMoney = null;

        // Each listener is removed before its view reference is dropped. All five views are set
        // here, because the constructor assigned every one of them.
        viewEcard.setOnClickListener(null);
        viewEcard = null;
        viewBalance.setOnClickListener(null);
        viewBalance = null;
        viewZfb.setOnClickListener(null);
        viewZfb = null;
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
    }
}
