/*
 * Connects SettingActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, assigns it to the activity's field, and installs a
 * debounced click listener that forwards to the matching handler method. unbind reverses all of
 * it. Views that carry a listener are also kept in fields of their own, so unbind can remove the
 * listener later.
 */
package com.health.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.mine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SettingActivity target;

  private View flMineSettingClearView;
  private View tvMineSettingVersionView;
  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing from the layout or the view is not
    // a TextView.
    target.tvMineSettingRubbish = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_rubbish, "field 'tvMineSettingRubbish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_mine_setting_clear, "field 'flMineSettingClear' and method 'onFlMineSettingClearClicked'");
    target.flMineSettingClear = Utils.castView(view, R.id.fl_mine_setting_clear, "field 'flMineSettingClear'", FrameLayout.class);
    flMineSettingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlMineSettingClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_version, "field 'tvMineSettingVersion' and method 'onTvMineSettingVersionClicked'");
    target.tvMineSettingVersion = Utils.castView(view, R.id.tv_mine_setting_version, "field 'tvMineSettingVersion'", TextView.class);
    tvMineSettingVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineSettingVersionClicked();
      }
    });
    // The logout view has a handler but no field in the activity, so only the listener reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onTvLogoutClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLogoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws here; target is nulled before the fields are cleared, so that
    // second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineSettingRubbish = null;
    target.flMineSettingClear = null;
    target.tvMineSettingVersion = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    flMineSettingClearView.setOnClickListener(null);
    flMineSettingClearView = null;
    tvMineSettingVersionView.setOnClickListener(null);
    tvMineSettingVersionView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
