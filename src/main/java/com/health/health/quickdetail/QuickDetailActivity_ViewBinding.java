/*
 * Binds QuickDetailActivity's WebView field to the view with id wb_content and clears it on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws if the view is absent or is not a WebView.
 */
package com.health.health.quickdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.health.R;

public class QuickDetailActivity_ViewBinding implements Unbinder {
  private QuickDetailActivity target;

  @UiThread
  public QuickDetailActivity_ViewBinding(QuickDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickDetailActivity_ViewBinding(QuickDetailActivity target, View source) {
    this.target = target;

    target.mWbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'mWbContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbContent = null;
  }
}
