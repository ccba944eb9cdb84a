/*
 * Formats "yyyy-MM-dd HH:mm:ss" time strings for display, either as a Chinese relative age (just
 * now, minutes, hours or days ago) measured against the current clock, or as a shorter dotted date
 * that keeps only minutes.
 */
package com.health.news.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String getMinute(String time){
        long getTime = com.blankj.utilcode.util.TimeUtils.string2Millis(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // Whole minutes elapsed, truncated toward zero. For example, 150 seconds ago gives 2. A
        // time in the future gives a negative count, which falls into the under-60 branch.
        int min = (int) ((com.blankj.utilcode.util.TimeUtils.getNowMills() - getTime) / (1000 * 60));
        if(min == 0){
            return "刚刚";
        }else if(min < 60){
            return min + "分钟前";
        }else if (min < 24 * 60){
            // Hours are floored, so 150 minutes shows as 2 hours.
            return min / 60 +"小时前";
        } else {
            int day = min/60/24;
            return day + "天前";
        }
    }

    public static String stringTimeToMin(String startTime) {
        DateFormat newformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = com.blankj.utilcode.util.TimeUtils.string2Date(startTime, newformat);

        SimpleDateFormat formatte = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return com.blankj.utilcode.util.TimeUtils.date2String(date, formatte);
    }
}
