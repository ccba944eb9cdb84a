/*
 * Connects the category screen's fields to its layout views and routes taps on the confirm button
 * to onViewClicked(). The constructor looks each required view up in the given root, which
 * defaults to the window's decor view. unbind() clears the fields and removes the listener, and it
 * may run only once.
 */
package com.health.health.quickask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.health.R;

public class QuickAskActivity_ViewBinding implements Unbinder {
  private QuickAskActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the confirm button.
   */
  private View view2131493434;

  @UiThread
  public QuickAskActivity_ViewBinding(QuickAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickAskActivity_ViewBinding(final QuickAskActivity target, View source) {
    this.target = target;

    View view;
    target.rvHealthQuickAsk = Utils.findRequiredViewAsType(source, R.id.rv_health_quick_ask, "field 'rvHealthQuickAsk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_health_quick_ask_ok, "field 'tvHealthQuickAskOk' and method 'onViewClicked'");
    target.tvHealthQuickAskOk = Utils.castView(view, R.id.tv_health_quick_ask_ok, "field 'tvHealthQuickAskOk'", TextView.class);
    view2131493434 = view;
    // DebouncingOnClickListener drops taps that follow right after a previous one, so a rapid
    // double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthQuickAsk = null;
    target.tvHealthQuickAskOk = null;

    view2131493434.setOnClickListener(null);
    view2131493434 = null;
  }
}
