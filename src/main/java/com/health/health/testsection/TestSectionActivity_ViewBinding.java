/*
 * Looks up the tab bar and the pager in the activity's layout and stores them in its fields;
 * unbind sets them back to null and may run only once.
 */
package com.health.health.testsection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.health.health.R;

/**
 * Fills the activity's tab bar and pager fields from its layout and clears them on unbind.
 */
public class TestSectionActivity_ViewBinding implements Unbinder {
  private TestSectionActivity target;

  @UiThread
  public TestSectionActivity_ViewBinding(TestSectionActivity target) {
    // Uses the window's decor view as root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSectionActivity_ViewBinding(TestSectionActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'mTabView'", CommonTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestSectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.mVpContent = null;
  }
}
