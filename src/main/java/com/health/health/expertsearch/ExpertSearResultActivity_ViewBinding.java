/*
 * Binds ExpertSearResultActivity's views by id and routes clicks on the search bar and cancel
 * button to its two handler methods through debouncing listeners. The two clickable views are kept
 * in fields so unbind can detach their listeners. unbind clears every bound field and may run only
 * once.
 */
package com.health.health.expertsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpertSearResultActivity_ViewBinding implements Unbinder {
  private ExpertSearResultActivity target;

  private View view2131493185;

  private View view2131493420;

  @UiThread
  public ExpertSearResultActivity_ViewBinding(ExpertSearResultActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertSearResultActivity_ViewBinding(final ExpertSearResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mEditSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'mEditSearchName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onMLlSearchClicked'");
    view2131493185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onMTvCancelClicked'");
    view2131493420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertSearResultActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchName = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    view2131493185.setOnClickListener(null);
    view2131493185 = null;
    view2131493420.setOnClickListener(null);
    view2131493420 = null;
  }
}
