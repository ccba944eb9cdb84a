/*
 * Binds LoginPwdActivity to its layout and reverses the binding in unbind. The constructor looks
 * up the title bar, both inputs and the login view into the activity's fields. It also attaches
 * click listeners for login, forgot-password and code-login. The one-argument constructor uses the
 * window's decor view, so the content view must already be set.
 */
package com.health.login.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.login.R;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.pridenia.ui.widget.ShapeTextView;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value means the bindings were already released.
   */
  private LoginPwdActivity target;

  /**
   * view2131493390, view2131493381 and view2131493386 hold the clickable views only so that unbind
   * can detach their listeners.
   */
  private View view2131493390;

  private View view2131493381;

  private View view2131493386;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the view is missing or of another
    // type.
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onMTvLoginClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", ShapeTextView.class);
    view2131493390 = view;
    // The debouncing listener ignores quick repeat taps, so a double tap calls onMTvLoginClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLoginClicked();
      }
    });
    // tv_forgetpwd and tv_codelogin are bound for clicks only and have no activity field.
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onMTvForgetpwdClicked'");
    view2131493386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvForgetpwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_codelogin, "method 'onMTvCodeloginClicked'");
    view2131493381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvCodeloginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity target = this.target;
    // A second call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mEditName = null;
    target.mEditPwd = null;
    target.mTvLogin = null;

    view2131493390.setOnClickListener(null);
    view2131493390 = null;
    view2131493386.setOnClickListener(null);
    view2131493386 = null;
    view2131493381.setOnClickListener(null);
    view2131493381 = null;
  }
}
