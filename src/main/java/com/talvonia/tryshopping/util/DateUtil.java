package com.talvonia.tryshopping.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 按格式把字符串转成日期, 失败时为 null
     */
    public static Date fmtStrToDate(String date, String format) {
        if (date == null || format == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日期转 yyyy-MM-dd, 日期为 null 时为空字符串
     */
    public static String fmtDateToYMD(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
