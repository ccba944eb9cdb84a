package com.health.health.stepmanageractivity;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.LineDataSet;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.Date;
import java.util.List;

/**
 * @Description: 步数管理活动契约类
 */
public interface StepManagerActivityContract {
    /**
     * formatStepTime receives StepManagerUtil's step time from the activity's onResume.
     */
    interface Presenter extends BasePresenter {


        /**
         * The activity passes a date counted back from now, with the time of day kept.
         */
        void getStepDataByDate(Date date);

        /**
         * 格式化运动时间
         * @param second
         * @return
         */
        String formatStepTime(long second);
    }

    /**
     * updateStepData may be called while the activity is finishing; the activity then ignores it.
     */
    interface View extends BaseView {
        /**
         * 设置定点数据
         * @param lineDataSet
         */
        void setLineChartData(LineDataSet lineDataSet);


        /**
         * 设置柱状图集合数据
         * @param xValue
         * @param list
         */
        void setBarChartData(List<BarEntry> list, List<String> xValue);

        /**
         * 获取linehart 渐变色
         * @return
         */
        Drawable getGradientDrawable();
        /**
         * 获取柱状图的渐变色
         * @return
         */
        Drawable getBarChartDrawable();

        /**
         * 显示步数信息
         * @param currentStep 步数
         * @param currentDistance 距离
         * @param currentCalorie 卡路里
         * @param formatStepTime 运动时间
         */
        void updateStepData(int currentStep, String currentDistance, String currentCalorie, CharSequence formatStepTime);
    }
}
