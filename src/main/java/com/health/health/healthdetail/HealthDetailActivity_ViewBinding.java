/*
 * Binds the activity's WebView field to the wb_content view and clears it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.health.health.healthdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.health.R;

public class HealthDetailActivity_ViewBinding implements Unbinder {
  private HealthDetailActivity target;

  @UiThread
  public HealthDetailActivity_ViewBinding(HealthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDetailActivity_ViewBinding(HealthDetailActivity target, View source) {
    this.target = target;

    // Throws if wb_content is missing or is not a WebView.
    target.mWbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'mWbContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDetailActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbContent = null;
  }
}
