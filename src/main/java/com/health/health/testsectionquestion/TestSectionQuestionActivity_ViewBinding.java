/*
 * Connects TestSectionQuestionActivity's list and button fields to views under a root view, and
 * routes clicks on the button to onViewClicked. unbind reverses this: it clears the fields,
 * removes the click listener and drops the target. unbind may be called only once.
 */
package com.health.health.testsectionquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.health.R;

public class TestSectionQuestionActivity_ViewBinding implements Unbinder {
  private TestSectionQuestionActivity target;

  private View tvHealthTestSectionQuestionView;

  @UiThread
  public TestSectionQuestionActivity_ViewBinding(TestSectionQuestionActivity target) {
    // With no root given, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSectionQuestionActivity_ViewBinding(final TestSectionQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.rvHealthTestSectionQuestion = Utils.findRequiredViewAsType(source, R.id.rv_health_test_section_question, "field 'rvHealthTestSectionQuestion'", RecyclerView.class);
    // The view is fetched once and then cast, because it serves both as a field and as the source
    // of clicks.
    view = Utils.findRequiredView(source, R.id.tv_health_test_section_question, "field 'tvHealthTestSectionQuestion' and method 'onViewClicked'");
    target.tvHealthTestSectionQuestion = Utils.castView(view, R.id.tv_health_test_section_question, "field 'tvHealthTestSectionQuestion'", TextView.class);
    // Kept so that unbind can remove the click listener.
    tvHealthTestSectionQuestionView = view;
    // The debouncing listener ignores a click that comes right after another, which keeps a quick
    // double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestSectionQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthTestSectionQuestion = null;
    target.tvHealthTestSectionQuestion = null;

    // Without this, the button's listener would still hold the activity after unbind.
    tvHealthTestSectionQuestionView.setOnClickListener(null);
    tvHealthTestSectionQuestionView = null;
  }
}
