/*
 * Binds SearchResultActivity's search text, tab layout and pager to views looked up by id under a
 * root view. It also attaches click listeners to the search area and the cancel button that call
 * the activity's handlers. unbind undoes all of this once and clears the held references.
 */
package com.health.home.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.health.home.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View view2131493290;

  private View view2131493587;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // With no root given, the activity window's decor view is the root, so every bound id must
    // exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field or method name if the id is missing or has
    // the wrong view type.
    target.mEditSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'mEditSearchName'", TextView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", CommonTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onMLlSearchClicked'");
    // The clicked view is kept so unbind can remove its listener later.
    view2131493290 = view;
    // A DebouncingOnClickListener drops extra taps that arrive right after one it has handled, so
    // a double tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onMTvCancelClicked'");
    view2131493587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchName = null;
    target.mTabView = null;
    target.mVpContent = null;

    view2131493290.setOnClickListener(null);
    view2131493290 = null;
    view2131493587.setOnClickListener(null);
    view2131493587 = null;
  }
}
