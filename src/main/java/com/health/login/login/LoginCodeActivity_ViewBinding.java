/*
 * Wires LoginCodeActivity to its layout and undoes that wiring in unbind. The constructor looks up
 * each view, stores it in the activity's fields and attaches click listeners that call the
 * activity's handlers. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.health.login.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.login.R;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.pridenia.ui.widget.ShapeTextView;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings were already
   * released.
   */
  private LoginCodeActivity target;

  /**
   * view2131493387, view2131493390 and view2131493400 keep the clickable views only so that unbind
   * can remove their listeners.
   */
  private View view2131493387;

  private View view2131493390;

  private View view2131493400;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the view is missing or of another type, and the message
    // names the field. A layout mismatch therefore fails at bind time instead of at first use.
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onMTvGetcodeClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetcode'", TextView.class);
    view2131493387 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvGetcodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onMTvLoginClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", ShapeTextView.class);
    view2131493390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLoginClicked();
      }
    });
    // tv_pwdlogin has no activity field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_pwdlogin, "method 'onMTvPwdloginClicked'");
    view2131493400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvPwdloginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mEditName = null;
    target.mEditCode = null;
    target.mTvGetcode = null;
    target.mTvLogin = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    view2131493387.setOnClickListener(null);
    view2131493387 = null;
    view2131493390.setOnClickListener(null);
    view2131493390 = null;
    view2131493400.setOnClickListener(null);
    view2131493400 = null;
  }
}
