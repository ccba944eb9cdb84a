/*
 * Wires the fragment's views and sort clicks from its layout: the constructor finds the recycler
 * view, the refresh layout and the two sort labels by id and stores them in the fragment's fields,
 * and unbind undoes all of it. The constructor has to run on the UI thread with the inflated view
 * before the fragment touches those fields, and unbind can run only once.
 */
package com.health.shop.shop.shopstore;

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

public class ShopStoreListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private ShopStoreListFragment target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View sellView;
  private View priceView;

  @UiThread
  public ShopStoreListFragment_ViewBinding(final ShopStoreListFragment target, View source) {
    this.target = target;

    // The findRequired calls throw if the id is missing or the view has another type, and the
    // error message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'mTvSell' and method 'onMTvSellClicked'");
    target.mTvSell = Utils.castView(view, R.id.tv_sell, "field 'mTvSell'", TextView.class);
    sellView = view;
    // The debouncing listener ignores clicks that come before the main thread has moved past the
    // first one, so a quick double tap flips the sort only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onMTvPriceClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPriceClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvSell = null;
    target.mTvPrice = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    sellView.setOnClickListener(null);
    sellView = null;
    priceView.setOnClickListener(null);
    priceView = null;
  }
}
