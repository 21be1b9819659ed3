/*
 * Date helpers for "yyyy-MM-dd" strings: the weekday name, today's date or month, the date one
 * month earlier, a check that the start date is not after the end date, and a check that the span
 * is at most 30 days. Each call builds its own SimpleDateFormat, so no formatter state is shared
 * between calls.
 */
package com.pelririo.teacher.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {


    /**
     * 根据日期取得星期几
     *
     * @return
     */
    public static String dateToWeek(String dateTime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date date = null;
        try {
            // If parsing fails, the calendar keeps the current time, so today's weekday is
            // returned.
            date = f.parse(dateTime);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekDays with Sunday at 0.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0){
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * 取当前日期
     *
     * @return
     */
    public static String getCurrentMonthDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        Date date = calendar.getTime();
        String dateNowStr = simpleDateFormat.format(date);
        return dateNowStr;
    }

    /**
     * 获取上一个月
     *
     * @param monthDate
     * @return
     * @throws ParseException
     */
    public static String subMonth(String monthDate) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = df.parse(monthDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add clamps the day, so the 31st of a month whose previous month has 30 days
        // becomes the 30th; an unparseable input throws ParseException to the caller.
        cal.add(Calendar.MONTH, -1);
        return df.format(cal.getTime());
    }

    /**
     * 获取当前月份
     *
     * @return
     */
    public static String getNowMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
        // Same steps as getCurrentMonthDay, but the pattern drops the day, giving only the year
        // and month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM",
                Locale.getDefault());
        Date date = calendar.getTime();
        String dateNowStr = simpleDateFormat.format(date);
        return dateNowStr;
    }

    /**
     * 判断开始日期是否不晚于结束日期
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static boolean timeRight(String startDate, String endDate) {

        boolean isRight = false;
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDay = myFmt.parse(startDate);
            Date endDay = myFmt.parse(endDate);
            long start_date = startDay.getTime();
            long end_date = endDay.getTime();

            if (start_date <= end_date) {
                isRight = true;

            }
        } catch (Exception e) {
            isRight = false;

        }

        return isRight;
    }
    /**
     * 判断结束日期与开始日期相差是否不超过30天
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static boolean dayLimit(String startDate, String endDate) {

        boolean isRight = false;
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDay = myFmt.parse(startDate);
            Date endDay = myFmt.parse(endDate);
            long start_date = startDay.getTime();
            long end_date = endDay.getTime();

            // The long literal keeps the product at 2,592,000,000 ms, which would overflow an int.
            // An end before the start gives a negative difference, so it also returns true.
            if (end_date-start_date <= 30L*24*3600*1000) {
                isRight = true;

            }
        } catch (Exception e) {
            isRight = false;

        }

        return isRight;
    }

}
