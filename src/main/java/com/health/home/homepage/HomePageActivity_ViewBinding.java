/*
 * Binds HomePageActivity's three view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * accepts any root view. Both fail if an id is missing or its view has the wrong type.
 */
package com.health.home.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.home.R;
import com.health.widget.bottombar.BottomBar;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mBottombarTab = Utils.findRequiredViewAsType(source, R.id.bottombar_tab, "field 'mBottombarTab'", BottomBar.class);
    target.mLlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.ll_drawer_layout, "field 'mLlDrawerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mBottombarTab = null;
    target.mLlDrawerLayout = null;
  }
}
