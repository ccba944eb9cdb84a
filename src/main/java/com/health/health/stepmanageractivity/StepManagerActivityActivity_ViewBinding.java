/*
 * Connects the activity's annotated fields and weekday click handlers to views found by id under a
 * root view, and undoes both in unbind. The two constructors differ only in the root: the
 * one-argument form uses the activity window's decor view. Each of the seven weekday labels is
 * looked up once, stored into the activity field, kept in a field of this class and given a
 * debounced click listener that calls the matching activity method. unbind clears the target
 * reference first, then nulls the activity fields, removes those listeners and drops the stored
 * views, so a second unbind throws.
 */
package com.health.health.stepmanageractivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.health.health.R;
import com.health.health.widget.StepProgressView;

public class StepManagerActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value is what marks the bindings as already cleared.
   */
  private StepManagerActivityActivity target;

  /**
   * This field and the six below each keep one weekday label view so unbind can remove the click
   * listener set on it.
   */
  private View view2131493445;

  private View view2131493449;

  private View view2131493450;

  private View view2131493448;

  private View view2131493444;

  private View view2131493446;

  private View view2131493447;

  @UiThread
  public StepManagerActivityActivity_ViewBinding(StepManagerActivityActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepManagerActivityActivity_ViewBinding(final StepManagerActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: the quoted description names the field in the error raised when the id is
    // missing or the view has another type.
    target.tvHealthStepManagerDistance = Utils.findRequiredViewAsType(source, R.id.tv_health_step_manager_distance, "field 'tvHealthStepManagerDistance'", TextView.class);
    target.tvHealthStepManagerTime = Utils.findRequiredViewAsType(source, R.id.tv_health_step_manager_time, "field 'tvHealthStepManagerTime'", TextView.class);
    target.tvHealthStepManagerCalorie = Utils.findRequiredViewAsType(source, R.id.tv_health_step_manager_calorie, "field 'tvHealthStepManagerCalorie'", TextView.class);
    target.tvHealthStepManagerActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_health_step_manager_active_time, "field 'tvHealthStepManagerActiveTime'", TextView.class);
    // Lookup and cast are split here because the same view also gets a click listener; the
    // description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_health_step_week_monday, "field 'tvHealthStepWeekMonday' and method 'onTvHealthStepWeekMondayClicked'");
    target.tvHealthStepWeekMonday = Utils.castView(view, R.id.tv_health_step_week_monday, "field 'tvHealthStepWeekMonday'", TextView.class);
    view2131493445 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on a day label
    // normally leads to one handler call and one data request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHealthStepWeekMondayClicked();
      }
    });
    // Tuesday through Sunday follow the same pattern; each lookup targets its own id, so their
    // order does not matter.
    view = Utils.findRequiredView(source, R.id.tv_health_step_week_tuesday, "field 'tvHealthStepWeekTuesday' and method 'onTvHealthStepWeekTuesdayClicked'");
    target.tvHealthStepWeekTuesday = Utils.castView(view, R.id.tv_health_step_week_tuesday, "field 'tvHealthStepWeekTuesday'", TextView.class);
    view2131493449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHealthStepWeekTuesdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_step_week_wednesday, "field 'tvHealthStepWeekWednesday' and method 'onTvHealthStepWeekWednesdayClicked'");
    target.tvHealthStepWeekWednesday = Utils.castView(view, R.id.tv_health_step_week_wednesday, "field 'tvHealthStepWeekWednesday'", TextView.class);
    view2131493450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHealthStepWeekWednesdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_step_week_thursday, "field 'tvHealthStepWeekThursday' and method 'onTvHealthStepWeekThursdayClicked'");
    target.tvHealthStepWeekThursday = Utils.castView(view, R.id.tv_health_step_week_thursday, "field 'tvHealthStepWeekThursday'", TextView.class);
    view2131493448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHealthStepWeekThursdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_step_week_friday, "field 'tvHealthStepWeekFriday' and method 'onTvHealthStepWeekFridayClicked'");
    target.tvHealthStepWeekFriday = Utils.castView(view, R.id.tv_health_step_week_friday, "field 'tvHealthStepWeekFriday'", TextView.class);
    view2131493444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHealthStepWeekFridayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_step_week_saturday, "field 'tvHealthStepWeekSaturday' and method 'onTvHealthStepWeekSaturdayClicked'");
    target.tvHealthStepWeekSaturday = Utils.castView(view, R.id.tv_health_step_week_saturday, "field 'tvHealthStepWeekSaturday'", TextView.class);
    view2131493446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHealthStepWeekSaturdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_step_week_sunday, "field 'tvHealthStepWeekSunday' and method 'onTvHealthStepWeekSundayClicked'");
    target.tvHealthStepWeekSunday = Utils.castView(view, R.id.tv_health_step_week_sunday, "field 'tvHealthStepWeekSunday'", TextView.class);
    view2131493447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHealthStepWeekSundayClicked();
      }
    });
    // The charts, the step count text and the progress view get no listener, so only their
    // activity fields are set and later nulled in unbind.
    target.chartHealthStepTodayRecord = Utils.findRequiredViewAsType(source, R.id.chart_health_step_today_record, "field 'chartHealthStepTodayRecord'", LineChart.class);
    target.barchartHealthStepWeekRecord = Utils.findRequiredViewAsType(source, R.id.barchart_health_step_week_record, "field 'barchartHealthStepWeekRecord'", BarChart.class);
    target.tvHealthStepManagerCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_health_step_manager_current_step, "field 'tvHealthStepManagerCurrentStep'", TextView.class);
    target.svHealthStepManager = Utils.findRequiredViewAsType(source, R.id.sv_health_step_manager, "field 'svHealthStepManager'", StepProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepManagerActivityActivity target = this.target;
    // Guards against a second unbind; the target is cleared before anything else, so the bindings
    // count as cleared from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer reaches the views through them after
    // unbinding.
    target.tvHealthStepManagerDistance = null;
    target.tvHealthStepManagerTime = null;
    target.tvHealthStepManagerCalorie = null;
    target.tvHealthStepManagerActiveTime = null;
    target.tvHealthStepWeekMonday = null;
    target.tvHealthStepWeekTuesday = null;
    target.tvHealthStepWeekWednesday = null;
    target.tvHealthStepWeekThursday = null;
    target.tvHealthStepWeekFriday = null;
    target.tvHealthStepWeekSaturday = null;
    target.tvHealthStepWeekSunday = null;
    target.chartHealthStepTodayRecord = null;
    target.barchartHealthStepWeekRecord = null;
    target.tvHealthStepManagerCurrentStep = null;
    target.svHealthStepManager = null;

    // Listeners are removed before the stored views are dropped, so these views no longer call
    // into the activity.
    view2131493445.setOnClickListener(null);
    view2131493445 = null;
    view2131493449.setOnClickListener(null);
    view2131493449 = null;
    view2131493450.setOnClickListener(null);
    view2131493450 = null;
    view2131493448.setOnClickListener(null);
    view2131493448 = null;
    view2131493444.setOnClickListener(null);
    view2131493444 = null;
    view2131493446.setOnClickListener(null);
    view2131493446 = null;
    view2131493447.setOnClickListener(null);
    view2131493447 = null;
  }
}
