package hyl.xsdk.sdk.api.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具, 使用设备本地时区
 */
public class XDateUtils {

    public static long getCurrentTime_ms() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间按 pattern 格式化, 如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getStringOfCurrent(String pattern) {
        return getStringOfDate(new Date(), pattern);
    }

    public static String getStringOfDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 按 pattern 解析, 失败返回 null
     */
    public static Date getDate(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr);
        } catch (ParseException e) {
            L.sdk(e);
            return null;
        }
    }

    /**
     * 按 pattern 解析为毫秒, 失败返回 0
     */
    public static long getLongOfDate(String dateStr, String pattern) {
        Date date = getDate(dateStr, pattern);
        return date != null ? date.getTime() : 0;
    }

    public static Date addDay(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static Date addMonth(Date date, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, months);
        return c.getTime();
    }

    /**
     * 上个月的同一天(没有这一天时为上月最后一天)
     */
    public static Date getLastMonth(Date date) {
        return addMonth(date, -1);
    }

    /**
     * 所在月的第一天 00:00:00
     */
    public static Date firstDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 所在月的最后一天 23:59:59
     */
    public static Date lastDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
