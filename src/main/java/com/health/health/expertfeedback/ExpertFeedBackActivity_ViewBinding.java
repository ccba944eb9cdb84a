/*
 * Binds ExpertFeedBackActivity's RecyclerView and SmartRefreshLayout fields to the views with ids
 * rv_list and sm_layout under a root view, and nulls them on unbind. By default that root is the
 * activity window's decor view.
 */
package com.health.health.expertfeedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpertFeedBackActivity_ViewBinding implements Unbinder {
  private ExpertFeedBackActivity target;

  @UiThread
  public ExpertFeedBackActivity_ViewBinding(ExpertFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertFeedBackActivity_ViewBinding(ExpertFeedBackActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in its
    // message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared, a second unbind throws at the check above.
    this.target = null;

    target.rvList = null;
    target.smLayout = null;
  }
}
