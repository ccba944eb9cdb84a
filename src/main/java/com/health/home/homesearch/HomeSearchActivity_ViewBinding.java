/*
 * Connects HomeSearchActivity to its layout. Four view fields are looked up by id, and the back,
 * cancel, clear-history and replace views get click listeners that call the matching activity
 * methods. Those four clickable views are kept in fields so unbind can detach their listeners.
 * unbind also nulls the view fields and may run only once.
 */
package com.health.home.homesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.home.R;
import com.pridenia.ui.menu.LabelsView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Keeps the back view so its listener can be removed in unbind; the next three fields do the
   * same for cancel, clear-history and replace.
   */
  private View view2131493162;

  private View view2131493587;

  private View view2131493172;

  private View view2131493743;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given type,
    // naming the field or method in the message.
    target.mEditSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'mEditSearchName'", EditText.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mLvHisLabel = Utils.findRequiredViewAsType(source, R.id.lv_his_label, "field 'mLvHisLabel'", LabelsView.class);
    target.mLvSearchLabel = Utils.findRequiredViewAsType(source, R.id.lv_search_label, "field 'mLvSearchLabel'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMIvBackClicked'");
    view2131493162 = view;
    // The debouncing listener ignores further clicks until the main thread has run after a handled
    // one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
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
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onMIvDelClicked'");
    view2131493172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvDelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace, "method 'onMTvReplaceClicked'");
    view2131493743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvReplaceClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchName = null;
    target.mLlSearch = null;
    target.mLvHisLabel = null;
    target.mLvSearchLabel = null;

    // Listeners are removed before the views are dropped, so those views no longer hold callbacks
    // into the activity.
    view2131493162.setOnClickListener(null);
    view2131493162 = null;
    view2131493587.setOnClickListener(null);
    view2131493587 = null;
    view2131493172.setOnClickListener(null);
    view2131493172 = null;
    view2131493743.setOnClickListener(null);
    view2131493743 = null;
  }
}
