/*
 * Connects AddressSelectActivity's annotated fields to views in its layout and routes taps on the
 * location label to onViewClicked; unbind undoes both.
 */
package com.health.shop.address.addressselect;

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

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  private View tvLocationAddressView;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    // The window's decor view is the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    // Fetched once as a plain view because it is both the mTvLocationAddress field and the click
    // source that unbind later detaches.
    view = Utils.findRequiredView(source, R.id.tv_location_address, "field 'mTvLocationAddress' and method 'onViewClicked'");
    target.mTvLocationAddress = Utils.castView(view, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
    tvLocationAddressView = view;
    // The debouncing listener ignores taps that arrive while an earlier one is still being
    // dispatched, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mTvLocationAddress = null;
    target.mRecyclerView = null;

    tvLocationAddressView.setOnClickListener(null);
    tvLocationAddressView = null;
  }
}
