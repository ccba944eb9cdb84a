/*
 * Binds MessageActivity's feedback field and commit button to views found by id under a root view,
 * and routes clicks on the button to onTvFeedBackCommitClicked. The one-argument constructor uses
 * the window's decor view as root. The button view is also kept here so unbind can remove its
 * click listener; unbind may run only once.
 */
package com.health.shop.messgae;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.shop.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View tvFeedBackCommitView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit' and method 'onTvFeedBackCommitClicked'");
    target.tvFeedBackCommit = Utils.castView(view, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit'", TextView.class);
    tvFeedBackCommitView = view;
    // DebouncingOnClickListener drops a second click that lands before the first one's handling
    // has been released, so rapid taps do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvFeedBackCommitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedBack = null;
    target.tvFeedBackCommit = null;

    // Removing the listener drops the listener's reference back to the activity.
    tvFeedBackCommitView.setOnClickListener(null);
    tvFeedBackCommitView = null;
  }
}
