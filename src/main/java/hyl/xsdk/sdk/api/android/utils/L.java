/*
 * Wraps android.util.Log for the SDK under fixed tags, with one switch, isPrint, to silence the
 * tagged methods. sdk, sensor and eventbus split messages longer than 3000 characters into
 * numbered chunks so that long output is not cut off by logcat's per-entry limit. sdk can also
 * print to standard output when isBaseJavaRun is set, for runs outside Android.
 * getCurrentLogPrintLevel builds a dash prefix for a level, and hideSecrets masks credential
 * values in JSON before it is logged.
 */
package hyl.xsdk.sdk.api.android.utils;

import android.util.Log;

import hyl.xsdk.sdk.api.operation.base.model.XBeanLogPrintLevel;

/**
 * XSDK专用Log类
 */
public class L {
    /**
     * Read by every logging method except println and print, which always write to standard
     * output.
     */
    private static boolean isPrint = true;

    /**
     * 是否输出日志
     * @param isPrint
     */
    public static void setIsPrint(boolean isPrint) {
        L.isPrint = isPrint;
    }


    /**
     * 在自己项目需要设置某种tagLog等级后，排除部分代码调用该log或调试正式上架的产品，请手动调用L.setIsPrint(false)
     * 设置 T A G Log 的 输出 等级
     *
     * @param tagLogLevel 输出等级
     * @return
     */
    public static XBeanLogPrintLevel getCurrentLogPrintLevel(int... tagLogLevel) {
        // Only the first vararg is used, and a missing, empty or non-positive level becomes 1; for
        // example level 3 gives the prefix "------".
        int logLevel = 0;
        if (tagLogLevel == null || tagLogLevel.length == 0) {
        } else {
            logLevel = tagLogLevel[0];
        }
        if (logLevel <= 0) logLevel = 1;
        StringBuilder logTagLevelSb = new StringBuilder();
        for (int i = 0; i < logLevel; i++) {
            logTagLevelSb.append("--");
        }
        return new XBeanLogPrintLevel(logLevel, logTagLevelSb.toString());
    }

    /**
     * A request's JSON as it may be logged: the value of each password or verification-code field
     * (payPwd, password, loginWord, msgCode, payMsgCode, vcode, ...) shows as ***.
     */
    public static String hideSecrets(String json) {
        // Group 1 keeps the quoted key and its colon, and only the quoted value is replaced; a
        // backslash-escaped character inside the value does not end it. Non-string values such as
        // numbers do not match and stay as they are; null input gives null.
        return json == null ? null : json.replaceAll("(\"(?:\\w*(?:[Pp]wd|[Pp]assw(?:or)?d|[Ll]oginWord|[Mm]sgCode)|[vV][cC]ode|mcode|validateCode)\"\\s*:\\s*)\"(?:[^\"\\\\]|\\\\.)*\"", "$1\"***\"");
    }

    /**
     * 默认打印XSDK标记
     * @param message
     */
    public static void sdk(String message) {
        if (isPrint) {
            int DefaultOutMaxLength = 3000;
            if (message.length() > DefaultOutMaxLength) {
                // length counts full chunks, and the loop runs length+1 times so the remainder
                // comes last; e.g. 7500 chars gives chunks 0-2999, 3000-5999 and 6000-7499, tagged
                // XSDK0 to XSDK2. An exact multiple such as 6000 ends with an empty chunk.
                int length = message.length() / DefaultOutMaxLength;
                for (int i = 0; i <= length; i++) {
                    int startPosition = i * DefaultOutMaxLength;
                    int endPosition = (i + 1) * DefaultOutMaxLength;
                    if (i != length) {
                        // Outside Android each chunk goes to standard output, with its index in
                        // the prefix instead of the tag.
                        if (isBaseJavaRun) {
                            System.out.println("XSDK log" + i + "=" + message.substring(startPosition, endPosition));
                        } else {
                            Log.i("XSDK" + i, message.substring(startPosition, endPosition));
                        }
                    } else {
                        if (isBaseJavaRun) {
                            System.out.println("XSDK log" + i + "=" + message.substring(startPosition, message.length()));
                        } else {
                            Log.i("XSDK" + i, message.substring(startPosition, message.length()));
                        }

                    }
                }
                return;
            } else {
                if (isBaseJavaRun) {
                    System.out.println("XSDK log:" + message);
                } else {
                    Log.i("XSDK", message);
                }
            }
        }
    }


    public static void sdk(Throwable e) {
        if (isPrint) {
            if (isBaseJavaRun) {
                // isBaseJavaRun sends the stack trace to standard error instead of logcat.
                e.printStackTrace();
            } else {
                Log.e("XSDK", "", e);
            }
        }
    }

    /**
     * 默认打印XOperation标记
     * @param message
     */
    public static void i(String message) {
        // Unlike sdk, there is no chunking and no isBaseJavaRun branch.
        if (isPrint) Log.i("XOperation", message);
    }

    public static void i(Throwable e) {
        if (isPrint) Log.e("XOperation", "", e);
    }

    public static void println(String msg){
        System.out.println(msg);
    }

    public static void print(String msg){
        System.out.print(msg);
    }


    public static void sensor(String message) {
        if (isPrint) {
            int DefaultOutMaxLength = 3000;
            if (message.length() > DefaultOutMaxLength) {
                // Same chunking as sdk, tagged XSensor plus the chunk index, always through
                // android.util.Log.
                int length = message.length() / DefaultOutMaxLength;
                for (int i = 0; i <= length; i++) {
                    int startPosition = i * DefaultOutMaxLength;
                    int endPosition = (i + 1) * DefaultOutMaxLength;
                    if (i != length) {
                        Log.i("XSensor" + i, message.substring(startPosition, endPosition));
                    } else {
                        Log.i("XSensor" + i, message.substring(startPosition, message.length()));
                    }
                }
                return;
            } else {
                Log.i("XSensor", message);
            }
        }
    }

    public static void eventbus(String message) {
        if (isPrint) {
            int DefaultOutMaxLength = 3000;
            if (message.length() > DefaultOutMaxLength) {
                // Same chunking again, tagged XEventbus plus the chunk index.
                int length = message.length() / DefaultOutMaxLength;
                for (int i = 0; i <= length; i++) {
                    int startPosition = i * DefaultOutMaxLength;
                    int endPosition = (i + 1) * DefaultOutMaxLength;
                    if (i != length) {
                        Log.i("XEventbus" + i, message.substring(startPosition, endPosition));
                    } else {
                        Log.i("XEventbus" + i, message.substring(startPosition, message.length()));
                    }
                }
                return;
            } else {
                Log.i("XEventbus", message);
            }
        }
    }

    /**
     * 基础JavaRun情况下判断，用于自己的电脑java 强制调用，默认为false
     */
    public static boolean isBaseJavaRun = false;
}
