/*
 * Binds the fragment's result list and refresh layout from the inflated view by id, failing if
 * either is missing or of the wrong type, and clears both fields again on unbind.
 */
package com.health.health.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthSearchResultFragment_ViewBinding implements Unbinder {
  private HealthSearchResultFragment target;

  @UiThread
  public HealthSearchResultFragment_ViewBinding(HealthSearchResultFragment target, View source) {
    this.target = target;

    target.rvHealthSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_health_search_result, "field 'rvHealthSearchResult'", RecyclerView.class);
    target.slHealthSearchResult = Utils.findRequiredViewAsType(source, R.id.sl_health_search_result, "field 'slHealthSearchResult'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSearchResultFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthSearchResult = null;
    target.slHealthSearchResult = null;
  }
}
