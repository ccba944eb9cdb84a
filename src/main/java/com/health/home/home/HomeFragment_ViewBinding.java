/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's field and, for clickable views, installs a debouncing listener that
 * calls the fragment's handler. Views that only have a handler are kept just in this object's
 * fields, so unbind can still reach them. unbind undoes the work once: it drops the fragment
 * reference, sets the fragment's view fields to null and removes every listener it set.
 */
package com.health.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Binds HomeFragment's views and click handlers (its @BindView and @OnClick) to the inflated
 * layout; unbind() clears them.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind; null afterwards marks the binding
   * as cleared.
   */
  private HomeFragment target;
  /**
   * One field per view that got a click listener, twelve in all, so unbind can remove each
   * listener; five of them also back a fragment field, and the other seven exist only here.
   */
  private View viewTvAddress;
  private View viewRlHealht;
  private View viewRlExamination;
  private View viewRlMedicine;
  private View viewRlStep;
  private View viewLlSearch;
  private View viewTvKnoledge;
  private View viewTvAnswer;
  private View viewTvStep;
  private View viewTvEcard;
  private View viewRlAnswer;
  private View viewRlExpert;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view through its lookup, cast, storage and listener setup.
    View view;
    target.mViewpagerBanner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'mViewpagerBanner'", UltraViewPager.class);
    target.mEditSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'mEditSearchName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'mRecyclerRecommend'", RecyclerView.class);
    target.mRecyclerSubject = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'mRecyclerSubject'", RecyclerView.class);
    target.mTvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'mTvStepNum'", TextView.class);
    // For views that have both a field and a handler, the view is found once, cast to the field's
    // type, saved for unbind and then given its listener; the message text goes into the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onMTvAddressClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    // The debouncing listener ignores further clicks until it turns itself back on at the next
    // main-thread message, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured target, not this.target, so it does not depend on the
        // binding's state; unbind removes the listener to stop calls after clearing.
        target.onMTvAddressClicked();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_healht, "field 'mRlHealth' and method 'onMRlHealthClicked'");
    target.mRlHealth = Utils.castView(view, R.id.rl_healht, "field 'mRlHealth'", RelativeLayout.class);
    viewRlHealht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlHealthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_examination, "field 'mRlExamination' and method 'onMRlExaminationClicked'");
    target.mRlExamination = Utils.castView(view, R.id.rl_examination, "field 'mRlExamination'", RelativeLayout.class);
    viewRlExamination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlExaminationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medicine, "field 'mRlMedicine' and method 'onMRlMedicineClicked'");
    target.mRlMedicine = Utils.castView(view, R.id.rl_medicine, "field 'mRlMedicine'", RelativeLayout.class);
    viewRlMedicine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlMedicineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step, "field 'mRlStep' and method 'onMRlStepClicked'");
    target.mRlStep = Utils.castView(view, R.id.rl_step, "field 'mRlStep'", RelativeLayout.class);
    viewRlStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlStepClicked();
      }
    });
    // From here on the views only carry a handler: no cast is needed and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onMLlSearchClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knoledge, "method 'onMTvKnoledgeClicked'");
    viewTvKnoledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvKnoledgeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "method 'onMTvAnswerClicked'");
    viewTvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAnswerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step, "method 'onMTvStepClicked'");
    viewTvStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvStepClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ecard, "method 'onMTvEcardClicked'");
    viewTvEcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvEcardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answer, "method 'onMRlAnswerClicked'");
    viewRlAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlAnswerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expert, "method 'onMRlExpertClicked'");
    viewRlExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlExpertClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and sets this.target to null first, so a second unbind hits the check and
    // throws instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the twelve fragment fields to null so the fragment stops holding views once they are
    // unbound.
    target.mViewpagerBanner = null;
    target.mEditSearchName = null;
    target.mRecyclerView = null;
    target.mRecyclerRecommend = null;
    target.mRecyclerSubject = null;
    target.mTvStepNum = null;
    target.mTvAddress = null;
    target.mRefreshLayout = null;
    target.mRlHealth = null;
    target.mRlExamination = null;
    target.mRlMedicine = null;
    target.mRlStep = null;

    // Removing each listener matters because the listeners capture the fragment; if left in place,
    // a view would keep the fragment reachable and could still call its handlers.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewRlHealht.setOnClickListener(null);
    viewRlHealht = null;
    viewRlExamination.setOnClickListener(null);
    viewRlExamination = null;
    viewRlMedicine.setOnClickListener(null);
    viewRlMedicine = null;
    viewRlStep.setOnClickListener(null);
    viewRlStep = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewTvKnoledge.setOnClickListener(null);
    viewTvKnoledge = null;
    viewTvAnswer.setOnClickListener(null);
    viewTvAnswer = null;
    viewTvStep.setOnClickListener(null);
    viewTvStep = null;
    viewTvEcard.setOnClickListener(null);
    viewTvEcard = null;
    viewRlAnswer.setOnClickListener(null);
    viewRlAnswer = null;
    viewRlExpert.setOnClickListener(null);
    viewRlExpert = null;
  }
}
