/*
 * Drives the step screen: on init it subscribes to live step updates from the StepManagerUtil
 * singleton, fills a line chart with fixed points and requests a week of daily step records for a
 * bar chart. Live updates reach the view through a listener that destroy must unregister.
 * getStepDataByDate uses live counts for today, zeros for a future day, or a cached week record
 * for a past day, and keeps the subscription only while today is shown. Past-day lookups depend on
 * the week list cached by the bar chart request, and durations from every source pass through
 * formatStepTime before display.
 */
package com.health.health.stepmanageractivity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.StepWeekDataApi;
import com.health.health.stepmanageractivity.util.StepManagerUtil;
import com.pridenia.core.http.api.GenericListDataResp;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StepManagerActivityPresenter implements StepManagerActivityContract.Presenter {
    private static final String TAG = "StepManagerActivityPresenter";
    private final StepManagerActivityContract.View mView;
    /**
     * Day-only pattern; getStepDataByDate compares two dates by formatting both with it, so
     * different times on the same day compare equal.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

    /**
     * Holds the spannable built by the latest formatStepTime call; only its plain text is
     * returned.
     */
    private SpannableString builder;

    public StepManagerActivityPresenter(StepManagerActivityContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        // This registration is undone only by destroy, or by getStepDataByDate choosing a day
        // other than today.
        initStepListener();
        getLineChartData();
        getBarChartData();
    }

    @Override
    public void destroy() {
        // The singleton keeps this listener in its set until it is removed here, and would
        // otherwise keep calling into the view.
        StepManagerUtil.get().removeStepCountChangeListener(listener);
    }

    private void initStepListener() {
        StepManagerUtil.get().addStepCountChangeListener(listener);
    }

    /**
     * Called by StepManagerUtil on every poll tick; the raw duration in seconds is turned into
     * text before it reaches the view.
     */
    private StepManagerUtil.StepCountChangeListener listener = new StepManagerUtil.StepCountChangeListener() {
        @Override
        public void onStepCountChange(int stepCount, String distance, String calorie, long stepTime) {
            mView.updateStepData(stepCount, distance, calorie, formatStepTime(stepTime));
        }
    };

    /**
     * Builds the line series from fixed points; x = 4 and 5 have no entry, so the curve runs
     * directly from x = 3 to x = 6. Loading is shown and hidden within this one call because
     * nothing here is asynchronous.
     */
    private void getLineChartData() {
        mView.showLoading();
        List<Entry> entryList = new ArrayList<>();
        entryList.add(new Entry(0, 2));
        entryList.add(new Entry(1, 4));
        entryList.add(new Entry(2, 0));
        entryList.add(new Entry(3, 2));
        entryList.add(new Entry(6, 0));
        entryList.add(new Entry(7, 2));
        entryList.add(new Entry(8, 2));
        entryList.add(new Entry(9, 4));
        entryList.add(new Entry(10, 0));
        entryList.add(new Entry(11, 2));
        LineDataSet dataSet = new LineDataSet(entryList, "");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(Color.parseColor("#10D69C"));
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(DensityUtil.dp2px(0.5f));
        //设置渐变色
        dataSet.setFillDrawable(mView.getGradientDrawable());
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        mView.setLineChartData(dataSet);
        mView.hideLoading();
    }

    /**
     * Week records from the latest non-empty bar chart response; getStepDataByDate treats the last
     * element as today. Stays null until such a response arrives, and an empty or failed response
     * keeps the previous list.
     */
    private List<StepWeekDataApi.Entity> entities;

    private void getBarChartData() {
        mView.showLoading();
        HealthRemoteDataSource remoteDataSource = HealthRepository.getInstance().getRemoteDataSource();
        remoteDataSource.sendData(true, mView, new StepWeekDataApi(), new HealthRemoteDataSource.OnSendDataListener<GenericListDataResp<StepWeekDataApi.Entity>>() {

            @Override
            public void onSendDataSucc(GenericListDataResp<StepWeekDataApi.Entity> data) {
                mView.hideLoading();
                // A null or empty response leaves both the chart and the cached week untouched.
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    entities = data.getList();
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    List<String> dateList = new ArrayList<>();
                    // Labels compare the day of month only, not the month or year.
                    int day = Calendar.getInstance().get(Calendar.DATE);
                    for (int i = 0; i < data.getList().size(); i++) {
                        StepWeekDataApi.Entity entity = data.getList().get(i);
                        // Bar x positions are list indexes, so bars follow the server's order.
                        entries.add(new BarEntry(i, entity.getDay_step()));
                        // If parsing fails, time stays 0 and the label becomes the epoch's day of
                        // month in the device time zone.
                        long time = 0;
                        try {
                            time = dateFormat.parse(entity.getRecord_time()).getTime();
                        } catch (ParseException e) {

                        }
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(time);
                        String date = String.valueOf(instance.get(Calendar.DATE));
                        // For example, on the 14th a record dated the 14th gets the today label
                        // and one dated the 13th gets "13".
                        if (date.equals(String.valueOf(day)))
                            dateList.add("今日");
                        else
                            dateList.add(date);
                    }
                    mView.setBarChartData(entries, dateList);
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.hideLoading();
            }
        });
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Builds an hour/minute/second string, dropping zero minute or second parts and zero-padding
     * parts that follow a larger unit: 45 gives 45s, 125 gives 2m05s, 3600 gives 1h and 3725 gives
     * 1h02m05s. Each unit letter gets a 0.6 relative size span on the field.
     */
    @Override
    public String formatStepTime(long second) {

        if (second < 60) {
            String pending = second + "s";
            int msIndex = pending.indexOf('s');
            builder = new SpannableString(pending);
            //处理单位为秒
            builder.setSpan(new RelativeSizeSpan(0.6f), msIndex, msIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (second < 3600) {

            int surplusSecond = (int) (second % 60);
            // This local StringBuilder shadows the builder field, so the spannable is assigned
            // through this.builder.
            StringBuilder builder = new StringBuilder();
            int minute = (int) (second / 60);
            builder.append(minute + "m");
            if (surplusSecond != 0) {
                builder.append((surplusSecond >= 10 ? String.valueOf(surplusSecond) : "0" + surplusSecond) + "s");
            }
            String pending = builder.toString();
            int msIndex = pending.indexOf('s');
            int mIndex = pending.indexOf('m');
            this.builder = new SpannableString(pending);
            if (msIndex != -1) {
                this.builder.setSpan(new RelativeSizeSpan(0.6f), msIndex, msIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            //处理单位为分钟
            this.builder.setSpan(new RelativeSizeSpan(0.6f), mIndex, mIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (second >= 3600) {
            int surplusSecond = (int) (second % 60);
            StringBuilder builder = new StringBuilder();
            // Minutes left after the whole hours: for 3725, 3725 % 3600 = 125 and 125 / 60 = 2.
            int surplusMinute = (int) ((second % 3600) / 60);
            int hour = (int) (second / 3600);
            builder.append((hour + ("h")));
            builder.append(surplusMinute == 0 ? "" : (surplusMinute >= 10 ? String.valueOf(surplusMinute) : "0" + surplusMinute) + ("m"));
            builder.append(surplusSecond == 0 ? "" : ((surplusSecond >= 10 ? String.valueOf(surplusSecond) : "0" + surplusSecond) + ("s")));

            String pending = builder.toString();
            this.builder = new SpannableString(pending);

            int msIndex = pending.indexOf('s');
            int mIndex = pending.indexOf('m');
            int hIndex = pending.indexOf('h');
            if (msIndex != -1)
                this.builder.setSpan(new RelativeSizeSpan(0.6f), msIndex, msIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (mIndex != -1)
                this.builder.setSpan(new RelativeSizeSpan(0.6f), mIndex, mIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //处理单位为小时
            this.builder.setSpan(new RelativeSizeSpan(0.6f), hIndex, hIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Here builder refers to the field again, set by whichever branch ran.
        return builder.toString();
    }


    /**
     * Chooses the data source by comparing the chosen day with today. Only the today branch leaves
     * the listener registered, so live ticks cannot overwrite another day's numbers.
     */
    @Override
    public void getStepDataByDate(Date date) {
        mView.showLoading();
        Date now = new Date();

        String nowStr = format.format(now);

        String choosedDate = format.format(date);

        // Adding the listener again in this branch is harmless because the listeners live in a
        // HashSet.
        if (nowStr.equals(choosedDate)) {
            mView.hideLoading();
            //直接从计步工具类中取显示
            mView.updateStepData(StepManagerUtil.get().getCurrentStepCount(), StepManagerUtil.get().getCurrentDistance(), StepManagerUtil.get().getCurrentCalorie(), formatStepTime(StepManagerUtil.get().getStepTime()));
            //重新添加计步监听
            StepManagerUtil.get().addStepCountChangeListener(listener);
            return;
        }
        // Reached only for a different calendar day, so after() here means a strictly later day.
        if (date.after(now)) {
            //大于当前日期
            //移除计步监听
            StepManagerUtil.get().removeStepCountChangeListener(listener);

            mView.hideLoading();

            mView.updateStepData(0, "0.0", "0", formatStepTime(0));
            return;
        }
        StepManagerUtil.get().removeStepCountChangeListener(listener);
        //小于当前日期
        mView.hideLoading();
        // i is the chosen day minus today, negative for past days. With seven records ending at
        // today, yesterday (i = -1) maps to index 5, while seven days back gives -1, which is
        // rejected.
        int i = differentDays(now, date);
        StepWeekDataApi.Entity entity = null;
        if (entities != null && entities.size() - 1 + i >= 0)
            entity = entities.get(entities.size() - 1 + i);
        // With no record, the view keeps what it showed before; otherwise the distance in metres
        // is shown in kilometres with one decimal, so 3456 becomes 3.5.
        if (entity == null) return;
        //显示当前对应日期的步数
        mView.updateStepData(entity.getDay_step(), String.valueOf(new DecimalFormat("0.0").format(entity.getSteps_dist() / 1000f)), String.valueOf(entity.getCalories()), formatStepTime(entity.getSteps_times()));
    }

    /**
     * 判断day2 - day1 的 天数差 (day2 - day1)
     */
    public static int differentDays(Date day1, Date day2) {
        // Works from day of year, so the time of day never affects the result.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(day1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(day2);
        int day1D = cal1.get(Calendar.DAY_OF_YEAR);
        int day2D = cal2.get(Calendar.DAY_OF_YEAR);

        int day1Y = cal1.get(Calendar.YEAR);
        int day2Y = cal2.get(Calendar.YEAR);
        // Across years, adds each year's length from day1's year up to day2's, or subtracts the
        // lengths from day2's year up to day1's, using the Gregorian leap rule. It then adds the
        // day-of-year difference. For day1 on day 1 of the year after a leap year and day2 on day
        // 366 of that leap year: -366 + (366 - 1) = -1.
        if (day1Y != day2Y) {
            int timeDistance = 0;
            for (int i = day1Y; i < day2Y; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            for (int i = day2Y; i < day1Y; i++) {
                timeDistance -= (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) ? 366 : 365;
            }
            timeDistance = timeDistance + (day2D - day1D);
            return timeDistance;
        } else {
            System.out.println("判断day2 - day1 : " + (day2D - day1D));
            return day2D - day1D;
        }
    }
}
