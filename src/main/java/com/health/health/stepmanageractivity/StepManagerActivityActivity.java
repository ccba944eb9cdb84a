/*
 * Shows one day's step figures and charts, and lets the user pick a weekday of the current week.
 * Startup runs onViewCreated, then initialize, then initPresenter, which creates and initialises
 * the presenter before initView, because initView's setWeekSelected at once asks that presenter
 * for the selected date's data. Each weekday click goes through setWeekSelected, which highlights
 * one label, works out that weekday's date in the week running Sunday to Saturday, and passes it
 * to getStepDataByDate. The contract's View methods take data in: setLineChartData and
 * setBarChartData swap chart data, and updateStepData fills the text views and progress view,
 * while onResume refills the same views from StepManagerUtil.get().
 */
package com.health.health.stepmanageractivity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.health.health.R;
import com.health.health.stepmanageractivity.util.StepManagerUtil;
import com.health.health.widget.StepProgressView;
import com.pridenia.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 步数管理页面
 */
@Route(path = "/health/step_manager", name = "步数管理页面")
public class StepManagerActivityActivity extends BaseActivity implements StepManagerActivityContract.View{
    private static final String TAG = "StepManagerActivityActivity";
    @BindView(R.id.tv_health_step_manager_distance)
    TextView tvHealthStepManagerDistance;
    @BindView(R.id.tv_health_step_manager_time)
    TextView tvHealthStepManagerTime;
    @BindView(R.id.tv_health_step_manager_calorie)
    TextView tvHealthStepManagerCalorie;
    @BindView(R.id.tv_health_step_manager_active_time)
    TextView tvHealthStepManagerActiveTime;
    /**
     * The seven weekday labels; setWeekSelected keeps at most one of them selected with white text
     * and the rest black.
     */
    @BindView(R.id.tv_health_step_week_monday)
    TextView tvHealthStepWeekMonday;
    @BindView(R.id.tv_health_step_week_tuesday)
    TextView tvHealthStepWeekTuesday;
    @BindView(R.id.tv_health_step_week_wednesday)
    TextView tvHealthStepWeekWednesday;
    @BindView(R.id.tv_health_step_week_thursday)
    TextView tvHealthStepWeekThursday;
    @BindView(R.id.tv_health_step_week_friday)
    TextView tvHealthStepWeekFriday;
    @BindView(R.id.tv_health_step_week_saturday)
    TextView tvHealthStepWeekSaturday;
    @BindView(R.id.tv_health_step_week_sunday)
    TextView tvHealthStepWeekSunday;
    /**
     * Line chart configured once in initLineChart and filled by setLineChartData.
     */
    @BindView(R.id.chart_health_step_today_record)
    LineChart chartHealthStepTodayRecord;
    /**
     * Bar chart reconfigured on every setBarChartData call, so its x labels always come from the
     * latest xValue list.
     */
    @BindView(R.id.barchart_health_step_week_record)
    BarChart barchartHealthStepWeekRecord;

    @BindView(R.id.tv_health_step_manager_current_step)
    TextView tvHealthStepManagerCurrentStep;
    /**
     * Its progress is the step count divided by 50, set the same way in updateStepData and
     * onResume.
     */
    @BindView(R.id.sv_health_step_manager)
    StepProgressView svHealthStepManager;

    /**
     * Created in initPresenter and used by setWeekSelected and onResume; onDestroy destroys it
     * only if it was set.
     */
    private StepManagerActivityContract.Presenter mPresenter;
    /**
     * Today's Calendar.DAY_OF_WEEK value (1 for Sunday up to 7 for Saturday), set once in
     * initView; setWeekSelected's parameter of the same name hides it inside that method.
     */
    private int currentWeek;
    /**
     * Replaced with a new instance on every setWeekSelected call, so it ends up holding the last
     * selected date rather than today.
     */
    private Calendar calendar;


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_stepmanageractivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips destroy when initPresenter never ran.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        // Must come before initView: setWeekSelected calls mPresenter.getStepDataByDate, which
        // would throw a NullPointerException on a null presenter.
        mPresenter = new StepManagerActivityPresenter(this);
        mPresenter.init();
        initView();
    }

    private void initView() {
        /**星期和下标对应关系:星期日:1 星期一:2 星期二:3 星期三:4 星期四:5 星期五:6 星期六:7*/
        calendar= Calendar.getInstance();
        calendar.setTime(new Date());
        // The page opens on today's weekday, so it shows today's live data.
        currentWeek=calendar.get(Calendar.DAY_OF_WEEK);
        // With today's value passed in, the offset in setWeekSelected is 0, so the first request
        // is for today's date.
        setWeekSelected(currentWeek);
        // The line chart is set up once here; the bar chart is instead set up on each
        // setBarChartData call.
        initLineChart();
    }

    /**
     * 初始化柱状图
     * @param xStrings
     */
    private void initBarChart(List<String> xStrings){
        // Runs on every setBarChartData call, so a new BarChartXAxisValueFormatter holding the
        // latest labels replaces the previous one each time; no value-selection listener is
        // attached.
        barchartHealthStepWeekRecord.setOnChartValueSelectedListener(null);
        //设置是否绘制柱状图的阴影
        barchartHealthStepWeekRecord.setDrawBarShadow(false);
        //设置柱的顶部是否显示其值
        barchartHealthStepWeekRecord.setDrawValueAboveBar(true);
        //设置不显示右下角的描述
        barchartHealthStepWeekRecord.getDescription().setEnabled(false);
        //设置可显示的最大条形值数
        barchartHealthStepWeekRecord.setMaxVisibleValueCount(60);
        //设置是否捏拉放大
        barchartHealthStepWeekRecord.setPinchZoom(false);
        //设置是否在背景中绘制网格
        barchartHealthStepWeekRecord.setDrawGridBackground(false);
        //设置背景的颜色
        barchartHealthStepWeekRecord.setBackgroundColor(Color.WHITE);
        //设置是否可对缩放图表
        barchartHealthStepWeekRecord.setScaleEnabled(false);

        BarChartXAxisValueFormatter xAxisValueFormatter = new BarChartXAxisValueFormatter(xStrings);
        XAxis xAxis = barchartHealthStepWeekRecord.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);//间隔
        // With granularity 1 the labels fall on whole positions 0, 1, 2 and so on, each read by
        // the formatter as a list index, and the axis stops at 7.
        xAxis.setAxisMaximum(7f);
        xAxis.setValueFormatter(xAxisValueFormatter);
        MyAxisValueFormatter mAxisValueFormatter =new MyAxisValueFormatter();
        //设置左边的轴
        YAxis leftAxis = barchartHealthStepWeekRecord.getAxisLeft();
        //设置不显示左边的轴
        leftAxis.setEnabled(false);
        // The left axis is disabled above, so these settings matter for the value range: it starts
        // at 0 with 15 percent space above the tallest bar.
        leftAxis.setLabelCount(8,false);
        leftAxis.setValueFormatter(mAxisValueFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        //设置右边的轴不显示
        barchartHealthStepWeekRecord.getAxisRight().setEnabled(false);
    }


    private void initLineChart(){
        // No gesture or selection listeners are attached; together with touch being turned off
        // below, the chart only displays data.
        chartHealthStepTodayRecord.setOnChartGestureListener(null);
        chartHealthStepTodayRecord.setOnChartValueSelectedListener(null);
        //是否绘制背景颜色
        chartHealthStepTodayRecord.setDrawGridBackground(false);
        //设置右下角的描述不显示
        chartHealthStepTodayRecord.getDescription().setEnabled(false);
        //设置不触摸图表
        chartHealthStepTodayRecord.setTouchEnabled(false);
        //设置图表可以拖动
        chartHealthStepTodayRecord.setDragEnabled(true);
        //设置图表不可以缩放
        chartHealthStepTodayRecord.setScaleEnabled(false);
        //关闭捏合缩放
        chartHealthStepTodayRecord.setPinchZoom(false);
        //图表的背景颜色
        chartHealthStepTodayRecord.setBackgroundColor(Color.WHITE);

        XAxisValueFormatter mXAxisValueFormatter=new XAxisValueFormatter();
        XAxis xAxis = chartHealthStepTodayRecord.getXAxis();
        //X轴显示在图表的底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置轴的间隔
        xAxis.setGranularity(1f);
        // With granularity 1 and a maximum of 5, this formatter is asked for labels at whole
        // positions up to 5.
        xAxis.setValueFormatter(mXAxisValueFormatter);
        xAxis.setDrawGridLines(false);//不绘制X轴上的网格线
        xAxis.setAxisMaximum(5f);//最大值
        xAxis.setDrawAxisLine(false);
        //y轴显示
        MyAxisValueFormatter mAxisValueFormatter =new MyAxisValueFormatter();
        //设置左边的轴
        YAxis leftAxis = chartHealthStepTodayRecord.getAxisLeft();
        //设置不显示左边的轴
        leftAxis.setEnabled(false);
        leftAxis.setLabelCount(4,false);
        leftAxis.setValueFormatter(mAxisValueFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        //设置右边的轴不显示
        chartHealthStepTodayRecord.getAxisRight().setEnabled(false);



    }


    /**添加对应的LineDataSet集合*/
    @Override
    public void setLineChartData(LineDataSet lineDataSet) {


        // When the chart already holds data sets, the list is emptied and refilled in place so
        // only the new set remains; notifyDataChanged recomputes the data's min and max, and
        // notifyDataSetChanged makes the chart recalculate its axes before invalidate redraws.
        if (chartHealthStepTodayRecord.getData() != null && chartHealthStepTodayRecord.getData().getDataSets().size() > 0) {
            List<ILineDataSet> iLineDataSets = chartHealthStepTodayRecord.getData().getDataSets();
            iLineDataSets.clear();
            iLineDataSets.add(lineDataSet);
            chartHealthStepTodayRecord.getData().notifyDataChanged();
            chartHealthStepTodayRecord.notifyDataSetChanged();
            chartHealthStepTodayRecord.invalidate();
        } else {
            //增加到集合
            List<ILineDataSet> dataSets = new ArrayList<>();
            // First call, or a chart holding no sets: the single set is wrapped in a new LineData.
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            chartHealthStepTodayRecord.setData(data);
            chartHealthStepTodayRecord.invalidate();
        }
    }


    /**添加柱状图集合数据*/
    @Override
    public void setBarChartData(List<BarEntry> list, List<String> xValue) {
        // Runs before the data swap, so the x-axis formatter already holds xValue when the chart
        // is redrawn at the end of this method.
        initBarChart(xValue);
        if (barchartHealthStepWeekRecord.getData() != null &&
                barchartHealthStepWeekRecord.getData().getDataSetCount() > 0) {
            // The cast holds because this class only ever installs BarDataSet instances (the else
            // branch below); only the entries change here, so the colour and text size chosen at
            // first creation stay.
            IBarDataSet set = barchartHealthStepWeekRecord.getData().getDataSetByIndex(0);
            ((BarDataSet) set).setValues(list);
            barchartHealthStepWeekRecord.getData().notifyDataChanged();
            barchartHealthStepWeekRecord.notifyDataSetChanged();

        } else {
            // The set gets an empty label, and its colour and the value text size are applied only
            // on this first-creation path.
            BarDataSet set = new BarDataSet(list, "");

            set.setDrawIcons(false);
            set.setColor(Color.parseColor("#10D69C"));
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            barchartHealthStepWeekRecord.setData(data);
        }
        // Shared by both branches so every update is redrawn.
        barchartHealthStepWeekRecord.invalidate();
    }

    /**
     * 设置LineChart的Drawable
     * @return
     */
    @Override
    public Drawable getGradientDrawable(){
       return getDrawable(R.drawable.health_step_manager_linechart);
    }

    /**
     * 设置柱状图的drawable
     * @return
     */
    @Override
    public Drawable getBarChartDrawable(){
        // Returns the same drawable resource as getGradientDrawable.
        return getDrawable(R.drawable.health_step_manager_linechart);
    }

    @Override
    public void updateStepData(int stepsDistanceChanged, String currentDistance, String currentCalorie, CharSequence formatStepTime) {
        // View updates are not applied once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        tvHealthStepManagerDistance.setText(currentDistance);
        tvHealthStepManagerCurrentStep.setText(String.valueOf(stepsDistanceChanged));
        tvHealthStepManagerCalorie.setText(currentCalorie);
        tvHealthStepManagerTime.setText(formatStepTime);
        // Integer division: 5000 steps gives progress 100, 4999 gives 99, and fewer than 50 steps
        // gives 0.
        int precent = stepsDistanceChanged / 50;
        svHealthStepManager.setProgress(precent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the page comes back to the foreground, the same four text views and the
        // progress view are refilled from StepManagerUtil.get(), using the same steps / 50
        // progress as updateStepData.
        tvHealthStepManagerDistance.setText(StepManagerUtil.get().getCurrentDistance());
        int currentStepCount = StepManagerUtil.get().getCurrentStepCount();
        tvHealthStepManagerCurrentStep.setText(String.valueOf(currentStepCount));
        tvHealthStepManagerCalorie.setText(StepManagerUtil.get().getCurrentCalorie());
        // The raw step time from StepManagerUtil is turned into display text by the presenter.
        tvHealthStepManagerTime.setText(mPresenter.formatStepTime(StepManagerUtil.get().getStepTime()));
        int precent = currentStepCount / 50;
        svHealthStepManager.setProgress(precent);
    }

    /**
     * Each day label passes its Calendar.DAY_OF_WEEK value, which the switch in setWeekSelected
     * matches.
     */
    @OnClick(R.id.tv_health_step_week_monday)
    public void onTvHealthStepWeekMondayClicked() {
        setWeekSelected(Calendar.MONDAY);
    }

    @OnClick(R.id.tv_health_step_week_tuesday)
    public void onTvHealthStepWeekTuesdayClicked() {
        setWeekSelected(Calendar.TUESDAY);
    }

    @OnClick(R.id.tv_health_step_week_wednesday)
    public void onTvHealthStepWeekWednesdayClicked() {
        setWeekSelected(Calendar.WEDNESDAY);
    }

    @OnClick(R.id.tv_health_step_week_thursday)
    public void onTvHealthStepWeekThursdayClicked() {
        setWeekSelected(Calendar.THURSDAY);
    }

    @OnClick(R.id.tv_health_step_week_friday)
    public void onTvHealthStepWeekFridayClicked() {
        setWeekSelected(Calendar.FRIDAY);
    }

    @OnClick(R.id.tv_health_step_week_saturday)
    public void onTvHealthStepWeekSaturdayClicked() {
        setWeekSelected(Calendar.SATURDAY);
    }

    @OnClick(R.id.tv_health_step_week_sunday)
    public void onTvHealthStepWeekSundayClicked() {
        setWeekSelected(Calendar.SUNDAY);
    }

    /**
     * Clears the selection and sets black text on all seven labels, then selects the matching one
     * in white; a value outside 1 to 7 leaves none selected but still requests data for the
     * computed date.
     */
    private void setWeekSelected(int currentWeek){
        tvHealthStepWeekSunday.setSelected(false);
        tvHealthStepWeekMonday.setSelected(false);
        tvHealthStepWeekTuesday.setSelected(false);
        tvHealthStepWeekWednesday.setSelected(false);
        tvHealthStepWeekThursday.setSelected(false);
        tvHealthStepWeekFriday.setSelected(false);
        tvHealthStepWeekSaturday.setSelected(false);

        tvHealthStepWeekSunday.setTextColor(Color.BLACK);
        tvHealthStepWeekMonday.setTextColor(Color.BLACK);
        tvHealthStepWeekTuesday.setTextColor(Color.BLACK);
        tvHealthStepWeekWednesday.setTextColor(Color.BLACK);
        tvHealthStepWeekThursday.setTextColor(Color.BLACK);
        tvHealthStepWeekFriday.setTextColor(Color.BLACK);
        tvHealthStepWeekSaturday.setTextColor(Color.BLACK);
        switch (currentWeek){
            case Calendar.SUNDAY:
                tvHealthStepWeekSunday.setSelected(true);
                tvHealthStepWeekSunday.setTextColor(Color.WHITE);
                break;
            case Calendar.MONDAY:
                tvHealthStepWeekMonday.setSelected(true);
                tvHealthStepWeekMonday.setTextColor(Color.WHITE);
                break;
            case Calendar.TUESDAY:
                tvHealthStepWeekTuesday.setSelected(true);
                tvHealthStepWeekTuesday.setTextColor(Color.WHITE);
                break;
            case Calendar.WEDNESDAY:
                tvHealthStepWeekWednesday.setSelected(true);
                tvHealthStepWeekWednesday.setTextColor(Color.WHITE);
                break;
            case Calendar.THURSDAY:
                tvHealthStepWeekThursday.setSelected(true);
                tvHealthStepWeekThursday.setTextColor(Color.WHITE);
                break;
            case Calendar.FRIDAY:
                tvHealthStepWeekFriday.setSelected(true);
                tvHealthStepWeekFriday.setTextColor(Color.WHITE);
                break;
            case Calendar.SATURDAY:
                tvHealthStepWeekSaturday.setSelected(true);
                tvHealthStepWeekSaturday.setTextColor(Color.WHITE);
                break;
        }
        // 按所选星期与今天星期的差推算本周对应的日期
        calendar=Calendar.getInstance();
        // Example: today Wednesday (4) and Monday (2) clicked gives offset 2, two days back;
        // Sunday (1) gives offset 3, back to the Sunday before; Saturday (7) gives offset -3,
        // three days ahead.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - currentWeek;
        // A positive offset counts back from today, a negative one forward. Calendar is lenient,
        // so a DATE outside the month rolls into the next or previous one. The time of day is kept.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - offset);
        // Sent on every selection, including a repeat click on the day already selected, since
        // nothing compares it with the previous choice.
        mPresenter.getStepDataByDate(calendar.getTime());
    }
}
