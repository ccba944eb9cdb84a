/*
 * Wires SearchActivity's three view fields and its two click handlers, and undoes both on unbind.
 * The back and cancel views are each found once, cast to the field type, kept for unbinding, and
 * given a DebouncingOnClickListener that forwards to the activity's handler. The edit text is
 * found and cast in one step. Each lookup throws if its id is missing or the view has the wrong
 * type, with a message naming the field and method.
 */
package com.health.health.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.health.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach this view's click listener; the same goes for cancelClickView.
   */
  private View backClickView;

  private View cancelClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_health_search_back, "field 'ivHealthSearchBack' and method 'onIvHealthSearchBackClicked'");
    target.ivHealthSearchBack = Utils.castView(view, R.id.iv_health_search_back, "field 'ivHealthSearchBack'", ImageView.class);
    backClickView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a fast
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHealthSearchBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_search_cancel, "field 'tvHealthSearchCancel' and method 'onTvHealthSearchCancelClicked'");
    target.tvHealthSearchCancel = Utils.castView(view, R.id.tv_health_search_cancel, "field 'tvHealthSearchCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHealthSearchCancelClicked();
      }
    });
    target.etHealthSearch = Utils.findRequiredViewAsType(source, R.id.et_health_search, "field 'etHealthSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHealthSearchBack = null;
    target.tvHealthSearchCancel = null;
    target.etHealthSearch = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
