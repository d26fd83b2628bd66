package com.talvonia.tryshopping.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间: 服务器时间文字(yyyy-MM-dd HH:mm:ss)与时间戳、显示文字互转
 */
public class DateTimeUtil {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String HMS = "HH:mm:ss";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long HOUR = 60L * 60 * 1000;

    private DateTimeUtil() {
    }

    /**
     * 年月日格式 yyyy-MM-dd
     */
    public static String dateFormat_YMD() {
        return YMD;
    }

    /**
     * 时分秒格式 HH:mm:ss
     */
    public static String dateFormat_NoYMD_1() {
        return HMS;
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 时间文字转时间戳: 先按 yyyy-MM-dd HH:mm:ss, 再按 yyyy-MM-dd HH:mm 和 yyyy-MM-dd; 纯数字按毫秒时间戳;
     * 空或无法解析时为 0
     */
    public static long string2Long(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String s = time.trim();
        if (s.matches("\\d{11,}")) {
            return Long.parseLong(s);
        }
        s = s.replace('/', '-').replace('T', ' ');
        for (String pattern : new String[]{YMD_HMS, YMD_HM, YMD}) {
            long t = string2Long(s, pattern);
            if (t != 0) {
                return t;
            }
        }
        return 0;
    }

    /**
     * 按格式把时间文字转时间戳, 空或无法解析时为 0
     */
    public static long string2Long(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return format(pattern).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 按格式把时间戳转文字
     */
    public static String long2String(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    private static String reformat(String time, String pattern) {
        long t = string2Long(time);
        if (t == 0) {
            return time == null ? "" : time;
        }
        return long2String(t, pattern);
    }

    /**
     * 时间文字只显示年月日 yyyy-MM-dd
     */
    public static String getYYYYMMDD(String time) {
        return reformat(time, YMD);
    }

    /**
     * 时间文字显示到时分 yyyy-MM-dd HH:mm
     */
    public static String getHourMinter(String time) {
        return reformat(time, YMD_HM);
    }

    /**
     * 当前时间戳(毫秒)
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTimeFormat() {
        return long2String(getCurrentTime(), YMD_HMS);
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getNowTime() {
        return long2String(getCurrentTime(), YMD);
    }

    /**
     * 本周一 yyyy-MM-dd
     */
    public static String getMondayOFWeek() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as the first day; the week here starts on Monday.
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        c.add(Calendar.DAY_OF_MONTH, offset);
        return format(YMD).format(c.getTime());
    }

    /**
     * 本月一日 yyyy-MM-dd
     */
    public static String getFirstDayOfMonth() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(YMD).format(c.getTime());
    }

    /**
     * 可选的最早日期: 今天
     */
    public static Date getCurrentDay() {
        return new Date();
    }

    /**
     * 可选的最晚日期: 十年后
     */
    public static Date getMaxDay() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 10);
        return c.getTime();
    }

    /**
     * 从 start 到 end 还剩的整天数(时间文字 yyyy-MM-dd HH:mm:ss)
     */
    public static long getStarDate(String start, String end) {
        return (string2Long(end) - string2Long(start)) / DAY;
    }

    /**
     * 从 start 到 end 除去整天后还剩的小时数
     */
    public static long getStarHour(String start, String end) {
        return (string2Long(end) - string2Long(start)) % DAY / HOUR;
    }
}
