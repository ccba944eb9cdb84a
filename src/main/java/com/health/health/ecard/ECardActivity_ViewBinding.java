/*
 * Assigns the activity's title bar, tab layout and pager fields from its view tree and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set when it runs; each lookup is required and fails naming the field if
 * its id is missing.
 */
package com.health.health.ecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.health.health.R;
import com.pridenia.ui.titlebar.CommonTitleBar;

public class ECardActivity_ViewBinding implements Unbinder {
  private ECardActivity target;

  @UiThread
  public ECardActivity_ViewBinding(ECardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECardActivity_ViewBinding(ECardActivity target, View source) {
    this.target = target;

    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", CommonTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardActivity target = this.target;
    // Guards against unbinding twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mTabView = null;
    target.mVpContent = null;

  }
}
