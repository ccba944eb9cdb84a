/*
 * Binds the fragment's list and refresh layout from the given root view and clears both fields on
 * unbind. Unlike the activity binding, it sets up no click listeners.
 */
package com.health.health.expertsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpertSearResultFragment_ViewBinding implements Unbinder {
  private ExpertSearResultFragment target;

  @UiThread
  public ExpertSearResultFragment_ViewBinding(ExpertSearResultFragment target, View source) {
    this.target = target;

    // Lookups throw when the id is absent from source or names a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertSearResultFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
