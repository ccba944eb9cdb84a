/*
 * Looks up the feedback views by id inside a root view, stores them in FeedBackActivity's fields,
 * and routes taps on the commit button to onTvFeedBackCommitClicked. unbind reverses this wiring
 * and may run only once.
 */
package com.health.mine.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.mine.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View tvFeedBackCommitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing, so a layout without et_feed_back fails here
    // at bind time instead of later with a null field.
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit' and method 'onTvFeedBackCommitClicked'");
    target.tvFeedBackCommit = Utils.castView(view, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit'", TextView.class);
    // The raw view is kept so that unbind can detach its click listener.
    tvFeedBackCommitView = view;
    // The debouncing listener ignores a second tap that comes in right after the first, which
    // keeps a double tap from sending the same feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvFeedBackCommitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedBack = null;
    target.tvFeedBackCommit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvFeedBackCommitView.setOnClickListener(null);
    tvFeedBackCommitView = null;
  }
}
