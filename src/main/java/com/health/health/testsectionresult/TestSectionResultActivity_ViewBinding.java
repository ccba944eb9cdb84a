/*
 * Connects the result activity to its layout. The constructor stores the tv_result view in the
 * activity's field and routes tv_share clicks to onViewClicked through a debouncing listener.
 * unbind undoes both steps and can run only once, because it nulls the target and throws if called
 * again.
 */
package com.health.health.testsectionresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.health.R;

public class TestSectionResultActivity_ViewBinding implements Unbinder {
  private TestSectionResultActivity target;

  private View tvShareView;

  @UiThread
  public TestSectionResultActivity_ViewBinding(TestSectionResultActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSectionResultActivity_ViewBinding(final TestSectionResultActivity target, View source) {
    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    View view;
    // findRequiredView fails with the given description if the layout has no tv_share, so a
    // renamed id fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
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
    TestSectionResultActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;

    // Removing the click listener drops the listener's reference to the activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
