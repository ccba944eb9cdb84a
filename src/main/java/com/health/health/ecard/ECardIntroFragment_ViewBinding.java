/*
 * Assigns the intro fragment's WebView field from the layout, failing at bind time if the id is
 * missing, and clears it on unbind.
 */
package com.health.health.ecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.health.R;

public class ECardIntroFragment_ViewBinding implements Unbinder {
  private ECardIntroFragment target;

  @UiThread
  public ECardIntroFragment_ViewBinding(ECardIntroFragment target, View source) {
    this.target = target;

    target.mWebIntro = Utils.findRequiredViewAsType(source, R.id.web_intro, "field 'mWebIntro'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardIntroFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebIntro = null;

  }
}
