/*
 * Turns millisecond timestamps into display text and parses yyyy-MM-dd text back into timestamps.
 * Fixed patterns go through shared static SimpleDateFormat instances in the default time zone.
 * format gives seconds, minutes or hours ago for anything under a day, and otherwise falls back to
 * formatWholeDate. imTime uses getOffectDay, which counts calendar days rather than 24-hour spans,
 * to choose between a time of day and a full date. Parsing returns 0 instead of throwing when the
 * text does not match.
 */
package com.ll.spicechat.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {
    //不设置时区 为默认时区
    private static final SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM/dd/yyyy", Locale.CHINESE);
    private static final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    private static final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    private static final SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
    private static final SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
    private static final SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    private static final SimpleDateFormat simpleDateFormat7 = new SimpleDateFormat("HH:mm", Locale.CHINESE);
    private static final SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    /**
     * Index 0 is an unused empty entry so that Calendar.DAY_OF_WEEK, which runs from 1 for Sunday
     * to 7 for Saturday, can index the array directly.
     */
    private static final String[] WEEK_ARRAY = {"", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    public static final String JodaTimeFormatterWithHHMMSS = "yyyyMMddHHmmss";

    /**
     * 格式化时间
     *
     * @param date 需格式化的时间戳 毫秒级
     * @return 格式化后的日期文本
     */
    public static String format(long date) {
        // Age of the timestamp; a timestamp in the future gives a negative delta, which falls into
        // the first branch and is shown as 1 second ago by the clamp below.
        long delta = System.currentTimeMillis() - date;
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            // Counts are truncated, and zero or negative counts are clamped to 1 so the label
            // never reads 0: a delta of 500 ms gives 0 seconds and shows 1秒前.
            return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        }
        if (delta < 60L * ONE_MINUTE) {
            // Example: a delta of 90,000 ms is past the one-minute bound, and 90,000 / 1000 / 60
            // truncates to 1, giving 1分钟前.
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }
        if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }
        return formatWholeDate(date);
    }

    /**
     * Whole seconds in a millisecond span, truncated by integer division; toMinutes and toHours
     * divide this again, so each step truncates.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    /**
     * Returns today's weekday. When the week starts on Sunday, Monday becomes 1 and Sunday becomes
     * 7 (Sunday's 1 drops to 0 and wraps to 7); otherwise the raw DAY_OF_WEEK is returned, where
     * Sunday is 1.
     */
    public static int getDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        boolean isFirstSunday = (cal.getFirstDayOfWeek() == Calendar.SUNDAY);
        //获得当前日期是一个星期的第几天
        int weekDay = cal.get(Calendar.DAY_OF_WEEK);
        if (isFirstSunday) {
            weekDay = weekDay - 1;
            if (weekDay == 0) {
                weekDay = 7;
            }
        }
        return weekDay;
    }

    /**
     * Parses the string as epoch milliseconds for both the Calendar and the date text, and appends
     * the weekday name from WEEK_ARRAY after a space; null or non-numeric input throws
     * NumberFormatException.
     */
    public static String getFormatDateToCourse(String time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(time));
        return formatDataToString(Long.parseLong(time)) + " " + WEEK_ARRAY[c.get(Calendar.DAY_OF_WEEK)];
    }

    /**
     * 时间戳转化为 yyyy-MM-dd格式的时间
     *
     * @param time 时间戳 毫秒级
     */
    public static String formatDataToString(long time) {
        return simpleDateFormat2.format(new Date(time));
    }

    /**
     * 时间戳转化为 yyyy-MM格式的时间
     *
     * @param time 时间戳 毫秒级
     */
    public static String formatYearMonth(long time) {
        // The long is passed straight to DateFormat.format(Object), which accepts a Number and
        // reads it as epoch milliseconds, so no Date wrapper is needed.
        return simpleDateFormat8.format(time);
    }

    /**
     * 时间戳转化为 yyyy年MM月dd日格式的时间
     *
     * @param time 时间戳 毫秒级
     */
    public static String formatDataToString1(long time) {
        return simpleDateFormat6.format(new Date(time));
    }

    /**
     * 时间戳转化为 HH:mm格式的时间
     *
     * @param time 时间戳 毫秒级
     */
    public static String formatDataToStringShort(long time) {
        return simpleDateFormat7.format(new Date(time));
    }

    /**
     * 时间戳转化为yyyy-MM-dd格式的时间
     *
     * @param time 毫秒
     */
    public static String formatDataToString(String time) {
        // Null or empty input yields an empty string; other non-numeric text throws
        // NumberFormatException from parseLong.
        if (time == null || time.isEmpty()) return "";
        return simpleDateFormat2.format(new Date(Long.parseLong(time)));
    }

    public static String formatDataToString(Date time) {
        if (time == null)
            return "";
        return simpleDateFormat2.format(time);
    }

    /**
     * 时间戳转化为MM/dd/yyyy格式的时间
     *
     * @param time 毫秒
     */
    public static String formatAlbumDate(String time) {
        return simpleDateFormat1.format(new Date(Long.parseLong(time)));
    }

    /**
     * 时间戳转化为yyyy-MM-dd HH:mm格式的时间
     *
     * @param time 毫秒
     */
    public static String formatWholeDate(long time) {
        return simpleDateFormat3.format(new Date(time));
    }

    /**
     * 时间戳转化为yyyy-MM-dd HH:mm:ss格式的时间
     *
     * @param time 毫秒
     */
    public static String formatWholeDate1(long time) {
        return simpleDateFormat5.format(new Date(time));
    }

    /**
     * 时间戳转化为yyyy年MM月dd日 HH:mm格式的时间
     *
     * @param time 毫秒
     */
    public static String formatWholeDate2(long time) {
        return simpleDateFormat4.format(new Date(time));
    }

    /**
     * 字符串yyyy-MM-dd格式字符串转换为时间格式
     */
    public static long strToDate(String strDate) {
        // Null or empty input returns 0, the same value as an unparseable string.
        if (strDate == null || strDate.isEmpty()) {
            return 0;
        }
        // The ParsePosition overload returns null on failure instead of throwing, and it stops at
        // the end of the pattern, so text after the yyyy-MM-dd part is ignored.
        ParsePosition pos = new ParsePosition(0);
        Date strToDate = simpleDateFormat2.parse(strDate, pos);
        return strToDate == null ? 0 : strToDate.getTime();
    }

    /**
     * 日期转日期
     */
    public static long strFormat2ToDate(String strDate) {
        // Same parse as strToDate but without its null and empty check; text the parser rejects
        // returns 0.
        ParsePosition pos = new ParsePosition(0);
        Date strToDate = simpleDateFormat2.parse(strDate, pos);
        return strToDate == null ? 0 : strToDate.getTime();
    }

    /**
     * 获得过去七天
     */
    public static String getTimeBeforeWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Only the date part reaches the output, so the result is the date seven days before
        // today; it is also printed to standard output.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.setTime(calendar.getTime());
        calendar.add(Calendar.DATE, -7);
        Date startDate12 = calendar.getTime();
        String timebefore = simpleDateFormat2.format(startDate12);
        System.out.println("过去七天：" + timebefore);
        return timebefore;
    }

    /**
     * 返回今天的日期
     */
    public static String getTonightTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The time moves to 23:59:59, but yyyy-MM-dd keeps only the date, so the result is today's
        // date; it is also printed to standard output.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date startDate13 = calendar.getTime();
        String timebefore = simpleDateFormat2.format(startDate13);
        System.out.println("今天：" + timebefore);
        return timebefore;
    }

    public static String[] getWeek(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        String week = "";
        int weekInt = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekInt == 1) {
            week = week + "星期日";
        } else if (weekInt == 2) {
            week = week + "星期一";
        } else if (weekInt == 3) {
            week = week + "星期二";
        } else if (weekInt == 4) {
            week = week + "星期三";
        } else if (weekInt == 5) {
            week = week + "星期四";
        } else if (weekInt == 6) {
            week = week + "星期五";
        } else if (weekInt == 7) {
            week = week + "星期六";
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String monthStr;
        String dayStr;
        // Day and month are zero-padded to two digits, so month 3 becomes "03" and day 12 stays
        // "12"; the result is {year, month, day, weekday}.
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = String.valueOf(day);
        }

        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = String.valueOf(month);
        }

        return new String[]{String.valueOf(year), monthStr, dayStr, week};
    }


    public static String imTime(long time) {
        Calendar calendarOld = Calendar.getInstance();
        Calendar calendarNew = Calendar.getInstance();
        Date a = new Date(time);
        calendarNew.setTime(a);
        calendarOld.setTime(new Date());
        // calendarOld holds now and calendarNew the given time. An offset of 0 means the same
        // calendar day and shows HH:mm; any other offset, including a later day, shows yyyy/MM/dd.
        if (getOffectDay(calendarOld.getTimeInMillis(),calendarNew.getTimeInMillis()) == 0) {
            return new SimpleDateFormat("HH:mm").format(a);
        } else {
            return new SimpleDateFormat("yyyy/MM/dd").format(a);
        }
    }

    /**
     * Returns the signed day difference of time1 minus time2, counted by calendar day rather than
     * by 24-hour spans, so 23:59 and 00:01 the next day differ by 1. When time1's year is later,
     * the length of each year from time2's year up to time1's is added: day 2 minus day 365 of a
     * 365-day year gives 2 - 365 + 365 = 2.
     */
    public static int getOffectDay(long time1,long time2) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        //获取两个日期所属年份
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        //获取两个日期是所属年中的第几天
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int dateCompare = year1 - year2;
        int offs = 0;
        if (dateCompare > 0) {
            offs = day1 - day2;
            for (int y = year2; y < year1; y++) {
                // day2 was already read, so cal2 can be reused: with its year set to y,
                // getActualMaximum(DAY_OF_YEAR) gives that year's length, 365 or 366.
                cal2.set(Calendar.YEAR, y);
                offs += cal2.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
        } else if (dateCompare < 0) {
            // Here time1 is in the earlier year, so the length of each year from that year up to
            // time2's is subtracted and the result is negative.
            offs = day1 - day2;
            for (int y = year1; y < year2; y++) {
                cal1.set(Calendar.YEAR, y);
                offs -= cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
        } else {
            offs = day1 - day2;
        }
        return offs;
    }
}
