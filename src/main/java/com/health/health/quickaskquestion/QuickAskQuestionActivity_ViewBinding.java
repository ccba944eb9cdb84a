/*
 * Connects the question screen's list, input, send button and back icon to their views in a given
 * root, which defaults to the window's decor view. Send taps go to onViewClicked() and back taps
 * to onBackViewClicked(). unbind() clears all four fields and both listeners, and it throws if
 * called a second time.
 */
package com.health.health.quickaskquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.health.R;

public class QuickAskQuestionActivity_ViewBinding implements Unbinder {
  private QuickAskQuestionActivity target;

  /**
   * Send button, kept so unbind() can detach its listener.
   */
  private View view2131493435;

  /**
   * Back icon, kept for the same reason.
   */
  private View view2131493112;

  @UiThread
  public QuickAskQuestionActivity_ViewBinding(QuickAskQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickAskQuestionActivity_ViewBinding(final QuickAskQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the view is missing or has
    // another type, so a layout change shows up at bind time rather than as a null field later.
    target.rvHealthQuickAskQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_health_quick_ask_question_list, "field 'rvHealthQuickAskQuestionList'", RecyclerView.class);
    target.etHealthQuickAskQuestion = Utils.findRequiredViewAsType(source, R.id.et_health_quick_ask_question, "field 'etHealthQuickAskQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_health_quick_ask_send, "field 'tvHealthQuickAskSend' and method 'onViewClicked'");
    target.tvHealthQuickAskSend = Utils.castView(view, R.id.tv_health_quick_ask_send, "field 'tvHealthQuickAskSend'", TextView.class);
    view2131493435 = view;
    // Debouncing means a quick double tap on send submits the typed number once rather than
    // handling the tap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131493112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickAskQuestionActivity target = this.target;
    // A null target marks a completed unbind, so a second call fails with a clear message instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthQuickAskQuestionList = null;
    target.etHealthQuickAskQuestion = null;
    target.tvHealthQuickAskSend = null;
    target.ivBack = null;

    view2131493435.setOnClickListener(null);
    view2131493435 = null;
    view2131493112.setOnClickListener(null);
    view2131493112 = null;
  }
}
