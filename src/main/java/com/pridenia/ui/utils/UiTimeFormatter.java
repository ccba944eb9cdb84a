/*
 * Formats millisecond timestamps for display. It can produce weekday names from a string array
 * resource, space-padded slash dates, or relative labels. A relative label gives today or
 * yesterday plus the time of day, and otherwise falls back to a full date pattern taken from
 * resources. To build those labels, getGapDay compares calendar days by snapping both now and the
 * target to local midnight with getMorningTime and rounding the difference. The String overloads
 * first parse the yyyy-MM-dd HH:mm:ss layout in the default time zone and return null when parsing
 * or formatting fails.
 */
package com.pridenia.ui.utils;

import android.content.Context;

import com.pridenia.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UiTimeFormatter {
    public static String getWeek(Context context, long time) {
        String[] weekDays = context.getResources().getStringArray(R.array.common_weeks);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives indexes 0
        // to 6. The common_weeks array therefore has to list seven names starting with Sunday.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekDay < 0) {
            weekDay = 0;
        }
        return weekDays[weekDay];
    }

    public static String getSlashDate(long time) {
        // Creating the formatter on each call means no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy / MM / dd", Locale.getDefault());
        return simpleDateFormat.format(new Date(time));
    }

    public static String formatSimpleDescribe(Context context, String time) {
        String timeDescription = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // A null string, a different layout or trailing text that the parser rejects all end
            // in the empty catch, so the method returns null.
            Date date = simpleDateFormat.parse(time);
            timeDescription = formatSimpleDescribe(context, date.getTime());
        } catch (Exception e) {
        }

        return timeDescription;
    }

    public static String formatSimpleDescribeEn(Context context, String time) {
        String timeDescription = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Same parsing as the Chinese variant; only the long overload it calls differs.
            Date date = simpleDateFormat.parse(time);
            timeDescription = formatSimpleDescribeEn(context, date.getTime());
        } catch (Exception e) {
        }

        return timeDescription;
    }

    /**
     * convert time to string, such as 今天 , 昨天 2016年11月12日 .
     *
     * @param context
     * @param time    target time
     * @return
     */
    public static String formatSimpleDescribe(Context context, long time) {
        String timeDescription = null;
        try {
            // The full date pattern comes from a string resource; the leading space in " HH:mm"
            // separates the time from the day label.
            SimpleDateFormat dayFormat = new SimpleDateFormat(context.getString(R.string.common_date_format_chinese), Locale.getDefault());
            SimpleDateFormat minuteFormat = new SimpleDateFormat(" HH:mm", Locale.getDefault());
            int gapDay = getGapDay(System.currentTimeMillis(), time);

            // A gap of 0 covers any time on today's date, future times included. A gap of 1 means
            // the previous calendar day. Every other value, including negative gaps for later
            // days, falls back to the full date.
            switch (gapDay) {
                case 0:
                    timeDescription = context.getString(R.string.common_today) + minuteFormat.format(time);
                    break;
                case 1:
                    timeDescription = context.getString(R.string.common_yesterday) + minuteFormat.format(time);
                    break;
                default:
                    timeDescription = dayFormat.format(time);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeDescription;
    }

    /**
     * convert time to string, such as today, yesterday or a date in the English date format.
     *
     * @param context
     * @param time    target time
     * @return
     */
    public static String formatSimpleDescribeEn(Context context, long time) {
        String timeDescription = null;
        try {
            // Only this date pattern resource differs from formatSimpleDescribe. The today and
            // yesterday labels use the same string resources in both variants.
            SimpleDateFormat dayFormat = new SimpleDateFormat(context.getString(R.string.common_date_format_en), Locale.getDefault());
            SimpleDateFormat minuteFormat = new SimpleDateFormat(" HH:mm", Locale.getDefault());
            // Same day-gap rules as the other variant: 0 gives today, 1 gives yesterday, anything
            // else gives the full date.
            int gapDay = getGapDay(System.currentTimeMillis(), time);

            switch (gapDay) {
                case 0:
                    timeDescription = context.getString(R.string.common_today) + minuteFormat.format(time);
                    break;
                case 1:
                    timeDescription = context.getString(R.string.common_yesterday) + minuteFormat.format(time);
                    break;
                default:
                    timeDescription = dayFormat.format(time);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeDescription;
    }

    /**
     * The result is positive when original falls on an earlier day than now. It counts calendar
     * days rather than elapsed hours. For example, now at 09:00 and original at 23:30 the evening
     * before are only 9.5 hours apart, but their midnights are one day apart, so the gap is 1.
     */
    private static int getGapDay(long now, long original) {
        long morningTime = getMorningTime(now);
        long morningTimeOriginal = getMorningTime(original);
        // Difference of two midnights divided by 86,400,000 ms per day, rounded to the nearest whole
        // day so 23 or 25 hour days still count as one. For example, 172,800,000 /
        // 86,400,000 = 2 days.
        return (int) Math.round((double) (morningTime - morningTimeOriginal) / (60 * 60 * 24 * 1000));
    }

    /**
     * Zeroes the hour, minute, second and millisecond fields in the default time zone. The result
     * is the start of the local day that contains time.
     */
    private static long getMorningTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
