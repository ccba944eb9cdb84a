/*
 * Binds PaySucActivity's views following ButterKnife's scheme. It looks up the title bar and the
 * two text buttons under a root view and stores the title bar in the activity. It wires each
 * button to its click method through a debouncing listener. unbind may run once; it clears the
 * activity's field and both listeners, so the views stop pointing back at the activity.
 */
package com.health.shop.order.paysuc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;
import com.pridenia.ui.titlebar.CommonTitleBar;

public class PaySucActivity_ViewBinding implements Unbinder {
  private PaySucActivity target;

  private View view2131493507;

  private View view2131493527;

  @UiThread
  public PaySucActivity_ViewBinding(PaySucActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucActivity_ViewBinding(final PaySucActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has the wrong type, and the
    // message names the field or method being bound.
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_myorder, "method 'onMTvMyorderClicked'");
    view2131493507 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a fast double tap runs
    // onMTvMyorderClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvMyorderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_back, "method 'onMTvPayBackClicked'");
    view2131493527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPayBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySucActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this throw instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;

    view2131493507.setOnClickListener(null);
    view2131493507 = null;
    view2131493527.setOnClickListener(null);
    view2131493527 = null;
  }
}
