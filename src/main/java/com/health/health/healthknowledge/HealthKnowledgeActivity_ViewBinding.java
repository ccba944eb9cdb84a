/*
 * Binds the knowledge activity's text view, RecyclerView and refresh layout, and wires the text
 * view's click to onViewClicked. unbind clears the fields, removes that listener and refuses to
 * run twice.
 */
package com.health.health.healthknowledge;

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

public class HealthKnowledgeActivity_ViewBinding implements Unbinder {
  private HealthKnowledgeActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's fields are nulled.
   */
  private View view2131493432;

  @UiThread
  public HealthKnowledgeActivity_ViewBinding(HealthKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthKnowledgeActivity_ViewBinding(final HealthKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_health_knowledge is missing. The message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_health_knowledge, "field 'tvHealthKnowledge' and method 'onViewClicked'");
    target.tvHealthKnowledge = Utils.castView(view, R.id.tv_health_knowledge, "field 'tvHealthKnowledge'", TextView.class);
    view2131493432 = view;
    // The debouncing listener ignores a click that follows another too quickly, so onViewClicked
    // is not fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvHealthKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_health_knowledge, "field 'rvHealthKnowledge'", RecyclerView.class);
    target.slHealthKnowledge = Utils.findRequiredViewAsType(source, R.id.sl_health_knowledge, "field 'slHealthKnowledge'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthKnowledgeActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHealthKnowledge = null;
    target.rvHealthKnowledge = null;
    target.slHealthKnowledge = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    view2131493432.setOnClickListener(null);
    view2131493432 = null;
  }
}
