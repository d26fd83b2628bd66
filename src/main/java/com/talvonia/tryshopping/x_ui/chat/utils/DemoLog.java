/*
 * Thin logging wrapper that forwards each level, from verbose to error, to the QLog method of the
 * same level after prefixing the tag, so all its output shares one tag prefix.
 */
package com.talvonia.tryshopping.x_ui.chat.utils;

import com.tencent.imsdk.log.QLog;

public class DemoLog extends QLog{
    private static final String PRE = "TUIKitDemo-";

    /**
     * Plain concatenation, so a null tag yields PRE followed by the text null.
     */
    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String strTag, String strInfo) {
        QLog.v(mixTag(strTag), strInfo);
    }

    public static void d(String strTag, String strInfo) {
        QLog.d(mixTag(strTag), strInfo);
    }

    public static void i(String strTag, String strInfo) {
        QLog.i(mixTag(strTag), strInfo);
    }

    public static void w(String strTag, String strInfo) {
        QLog.w(mixTag(strTag), strInfo);
    }

    public static void e(String strTag, String strInfo) {
        QLog.e(mixTag(strTag), strInfo);
    }
}
