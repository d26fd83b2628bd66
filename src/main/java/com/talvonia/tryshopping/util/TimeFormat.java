/*
 * Converts between date strings, Date objects and epoch-millisecond timestamps, and renders
 * timestamps as relative Chinese phrases. All parsing and formatting uses SimpleDateFormat
 * instances with Locale.CHINA. Each pattern has one instance, shared through formatCache, which
 * starts with the four constant patterns and adds others on first use. The String overloads of
 * fixTime parse to a timestamp first and then pass it to FORMAT_1, or to a Format the caller
 * chooses.
 */
package com.talvonia.tryshopping.util;

import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Duration;

import timber.log.Timber;

/**
 * 时间格式化与转换
 */
public class TimeFormat {
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM_DD_DOT = "yyyy.MM.dd";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final SimpleDateFormat YYYY_MM_DD_SDF = new SimpleDateFormat(YYYY_MM_DD, Locale.CHINA);
    public static final SimpleDateFormat YYYY_MM_DD_DOT_SDF = new SimpleDateFormat(YYYY_MM_DD_DOT, Locale.CHINA);
    public static final SimpleDateFormat YYYY_MM_DD_HH_MM_SDF = new SimpleDateFormat(YYYY_MM_DD_HH_MM, Locale.CHINA);
    public static final SimpleDateFormat DEF_SDF = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS, Locale.CHINA);
    /**
     * Maps a pattern string to its single shared formatter, so repeated calls with the same
     * pattern reuse one instance.
     */
    private static final Map<String, SimpleDateFormat> formatCache = Maps.newHashMap();

    static {
        formatCache.put(YYYY_MM_DD, YYYY_MM_DD_SDF);
        formatCache.put(YYYY_MM_DD_DOT, YYYY_MM_DD_DOT_SDF);
        formatCache.put(YYYY_MM_DD_HH_MM, YYYY_MM_DD_HH_MM_SDF);
        formatCache.put(YYYY_MM_DD_HH_MM_SS, DEF_SDF);
    }

    /**
     * 字符串按指定格式转时间戳
     *
     * @return 字符串为空， 或转换异常时返回 0
     */
    public static long transformTime(final String date, final String format) {
        // An empty input or a parse failure both give 0, so callers cannot tell that from the
        // epoch itself.
        if (TextUtils.isEmpty(date)) return 0;
        try {
            return getSimpleDateFormat(format).parse(date).getTime();
        } catch (ParseException e) {
            Timber.e(e, "");
        }
        return 0;
    }

    private static SimpleDateFormat getSimpleDateFormat(String format) {
        SimpleDateFormat sdf = formatCache.get(format);
        if (sdf == null) {
            sdf = new SimpleDateFormat(format, Locale.CHINA);
            formatCache.put(format, sdf);
        }
        return sdf;
    }

    /**
     * 字符串转时间戳
     *
     * @return 字符串为空， 或转换异常时返回 0
     */
    public static long transformTime(final String date) {
        if (TextUtils.isEmpty(date)) return 0;
        try {
            return DEF_SDF.parse(date).getTime();
        } catch (ParseException e) {
            Timber.e(e, "");
        }
        return 0;
    }

    /**
     * 日期转字符串
     */
    public static String transformTime(final Date date) {
        return DEF_SDF.format(date);
    }

    public static String transformTime(final Date date, String formatStr) {
        return getSimpleDateFormat(formatStr).format(date);
    }
    ///////////////////////////////////////////////////////////////////////

    /**
     * 修复时间戳至可显示格式
     *
     * @see {@link TimeFormat#FORMAT_1}
     */
    public static String fixTime(String time, String format) {
        // A string that fails to parse becomes timestamp 0, which FORMAT_1 renders as "很久以前"
        // because it is more than 365 days ago.
        return fixTime(transformTime(time, format));
    }

    /**
     * 修复时间戳至可显示格式
     *
     * @see {@link TimeFormat#FORMAT_1}
     */
    public static String fixTime(String yyyy_MM_dd_HH_mm_ss) {
        return fixTime(transformTime(yyyy_MM_dd_HH_mm_ss));
    }

    /**
     * 修复时间戳至可显示格式
     */
    public static String fixTime(final long timestamp) {
        return FORMAT_1.apply(timestamp);
    }

    ///////////////////////////////////////////////////////////////////////

    /**
     * 按指定的格式化方式格式化时间戳
     */
    public static String fixTime(final long timestamp, Format format) {
        return format.apply(timestamp);
    }

    /**
     * 按指定的格式化方式格式化日期, 日期为空时返回空字符串
     */
    public static String fixTime(Date date, Format format) {
        if (date == null) return "";
        return fixTime(date.getTime(), format);
    }

    /**
     * A Guava Function from a millisecond timestamp to display text, so a long passed to fixTime
     * is autoboxed.
     */
    public interface Format extends Function<Long, String> {

    }

    /**
     * 格式化为 刚刚、几分钟前、今天、昨天 或具体日期时间
     */
    public static final Format FORMAT_1 = new Format() {
        @Override
        public String apply(Long timestamp) {
            try {
                // The minute and day counts are whole elapsed units between the timestamp and now,
                // measured in fixed 60-second and 24-hour blocks.
                Duration duration = new Duration(timestamp, DateTimeUtils.currentTimeMillis());
                long minute = duration.getStandardMinutes();
                long day = duration.getStandardDays();
                // Under 2 minutes gives "刚刚". 2 to 59 minutes gives "N分钟前". More than 365 days
                // gives "很久以前". Anything else falls through to the calendar-date comparison below.
                if (minute < 2) {
                    return "刚刚";
                } else if (minute < 60)
                    return minute + "分钟前";
                else if (day > 365) {
                    return "很久以前";
                } else {
                    Calendar now = Calendar.getInstance();
                    Calendar old = Calendar.getInstance();
                    old.setTimeInMillis(timestamp);
                    int oldY = old.get(Calendar.YEAR);
                    int nowY = now.get(Calendar.YEAR);
                    int oldM = old.get(Calendar.MONTH);
                    int nowM = now.get(Calendar.MONTH);
                    int oldD = old.get(Calendar.DAY_OF_MONTH);
                    int nowD = now.get(Calendar.DAY_OF_MONTH);
                    // Cloning now and subtracting a day lets Calendar handle month and year
                    // rollover. For example, on Jan 1 the previous day becomes Dec 31 of the
                    // previous year.
                    Calendar yesterday = (Calendar) now.clone();
                    yesterday.add(Calendar.DAY_OF_MONTH, -1);
                    // Months from Calendar are zero-based, hence oldM + 1. For a previous year,
                    // oldY % 1000 turns 2019 into 19, so the result reads "19年3月5日 08:07".
                    if (oldY == nowY && oldM == nowM && oldD == nowD)
                        return String.format("今天 %02d:%02d", old.get(Calendar.HOUR_OF_DAY), old.get(Calendar.MINUTE));
                    else if (oldY == yesterday.get(Calendar.YEAR) && oldM == yesterday.get(Calendar.MONTH) && oldD == yesterday.get(Calendar.DAY_OF_MONTH))
                        return String.format("昨天 %02d:%02d", old.get(Calendar.HOUR_OF_DAY), old.get(Calendar.MINUTE));
                    else if (oldY == nowY)
                        return String.format("%d月%d日 %02d:%02d", oldM + 1, oldD, old.get(Calendar.HOUR_OF_DAY), old.get(Calendar.MINUTE));
                    else
                        return String.format("%02d年%d月%d日 %02d:%02d", oldY % 1000, oldM + 1, oldD, old.get(Calendar.HOUR_OF_DAY), old.get(Calendar.MINUTE));
                }
            } catch (Exception e) {
                Timber.e(e, "");
            }
            return "";
        }
    };
    public static final Format FORMAT_2 = new Format() {
        @Override
        public String apply(Long timestamp) {
            // Counts whole 24-hour blocks, so anything within 24 hours either side is "今天". For
            // example, 36 hours ago gives "1天前", and a negative count is flipped to "N天后".
            long day = new Duration(timestamp, DateTimeUtils.currentTimeMillis()).getStandardDays();
            if (day == 0) return "今天";
            if (day > 0) return day + "天前";
            return -day + "天后";
        }
    };

    ///////////////////////////////////////////////////////////////////////

    /**
     * 使最大日期不能超过 maxDate
     */
    public static DateTime limitedMaxDate(DateTime defDate, DateTime maxDate) {
        if (defDate.isAfter(maxDate))
            return maxDate;
        return defDate;
    }

    /**
     * 使最小日期不能小于 minDate
     */
    public static DateTime limitedMinDate(DateTime defDate, DateTime minDate) {
        // An input equal to minDate falls through and returns minDate, which is the same instant.
        if (defDate.isAfter(minDate))
            return defDate;
        return minDate;
    }

    /**
     * 使日期最大不能超过 maxDate, 且最小不能小于 minDate
     */
    public static DateTime limitedDate(DateTime defDate, DateTime minDate, DateTime maxDate) {
        // The max bound is checked first, so if minDate is after maxDate, an input above maxDate
        // still returns maxDate.
        if (defDate.isAfter(maxDate)) return maxDate;
        else if (defDate.isBefore(minDate)) return minDate;
        return defDate;
    }
}
