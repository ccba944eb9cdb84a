/*
 * Connects ForgetPwdActivity's annotated fields to the views in its layout and wires the two click
 * handlers. The constructor looks up each view by id from a root view and keeps the clickable ones
 * in view fields. unbind reverses all of it and may be called only once.
 */
package com.health.login.forgetpwd;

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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view2131493387;

  private View view2131493404;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field \'mCommonTitleBar\'", CommonTitleBar.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field \'mEditName\'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field \'mEditCode\'", EditText.class);
    // Required lookups throw with the field description if the view is missing. The same view is
    // kept so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field \'mTvGetcode\' and method \'onMTvGetcodeClicked\'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field \'mTvGetcode\'", TextView.class);
    view2131493387 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGetcodeClicked();
      }
    });
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field \'mEditPwd\'", EditText.class);
    target.mEditRepwd = Utils.findRequiredViewAsType(source, R.id.edit_repwd, "field \'mEditRepwd\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field \'mTvSubmit\' and method \'onMTvSubmitClicked\'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field \'mTvSubmit\'", ShapeTextView.class);
    view2131493404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mEditName = null;
    target.mEditCode = null;
    target.mTvGetcode = null;
    target.mEditPwd = null;
    target.mEditRepwd = null;
    target.mTvSubmit = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // click classes.
    view2131493387.setOnClickListener(null);
    view2131493387 = null;
    view2131493404.setOnClickListener(null);
    view2131493404 = null;
  }
}
