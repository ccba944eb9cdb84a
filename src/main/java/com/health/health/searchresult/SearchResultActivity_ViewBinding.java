/*
 * Binds the activity's edit box, cancel button, result list and refresh layout by id, and wires
 * the cancel button to onViewClicked. The one-argument constructor binds from the window's decor
 * view, so it must run after the content view is set. The cancel view is kept in a field so that
 * unbind can remove its click listener. Unbind nulls every bound field and throws if called a
 * second time.
 */
package com.health.health.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View view2131493438;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.etHealthSearchResult = Utils.findRequiredViewAsType(source, R.id.et_health_search_result, "field 'etHealthSearchResult'", EditText.class);
    // The cancel view is looked up once, then both cast into its field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_health_search_result_cancel, "field 'tvHealthSearchResultCancel' and method 'onViewClicked'");
    target.tvHealthSearchResultCancel = Utils.castView(view, R.id.tv_health_search_result_cancel, "field 'tvHealthSearchResultCancel'", TextView.class);
    view2131493438 = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap on cancel
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvHealthSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_health_search_result, "field 'rvHealthSearchResult'", RecyclerView.class);
    target.slHealthSearchResult = Utils.findRequiredViewAsType(source, R.id.sl_health_search_result, "field 'slHealthSearchResult'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHealthSearchResult = null;
    target.tvHealthSearchResultCancel = null;
    target.rvHealthSearchResult = null;
    target.slHealthSearchResult = null;

    view2131493438.setOnClickListener(null);
    view2131493438 = null;
  }
}
