/*
 * Catches any exception that no thread handled, reports it to UMeng and the SDK log, then ends the
 * app. getInstance creates one shared instance whose constructor prepares the crash folder through
 * Android_API and installs itself as the default uncaught-exception handler. On a crash,
 * uncaughtException clears XTempData, has saveCrashMessage write a text report of app, device and
 * stack-trace details into that folder, tells UMeng the process is being killed, and calls
 * exitApp. Without a folder path it only does those last two steps.
 */
package hyl.xsdk.sdk.framework.controller.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.XUMeng_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XTempData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局未捕获异常处理：上报错误、记录崩溃信息并退出应用
 */
public class XCrashHandler implements Thread.UncaughtExceptionHandler {

    // 崩溃日志文件夹路径
    private String crashFilePath;
    // 单例
    private static XCrashHandler xCrashHandler;
    // 应用程序的上下文
    private Context applicationContext;
    // 友盟错误日志数据统计
    private XUMeng_API umeng_api;
    // SDK X
    private Android_API api;

    /**
     * Order matters: Android_API must exist before initAppTempFile and getAppTempFilePath are
     * called on it, and the handler is registered only after crashFilePath is set.
     */
    private XCrashHandler(Context context, String AppCrashFileName) {
        // Keeping the application context rather than the passed one stops the singleton from
        // holding on to an Activity.
        this.applicationContext = context.getApplicationContext();
        // init apis
        this.umeng_api = XUMeng_API.getInstance(applicationContext);
        this.api = Android_API.getInstance(applicationContext);
        // init app temp
        api.initAppTempFile(AppCrashFileName);

        // init app crash file path
        this.crashFilePath = api.getAppTempFilePath(AppCrashFileName);
        // The previous default handler is not saved, so it is no longer called.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * synchronized makes concurrent first calls build and register a single handler; later calls
     * ignore both arguments and return the existing instance.
     */
    public static synchronized XCrashHandler getInstance(Context context, String AppCrashFileName) {
        if (xCrashHandler == null) {
            xCrashHandler = new XCrashHandler(context, AppCrashFileName);
        }
        return xCrashHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Reporting and logging happen before the branch, so they run whether or not a crash
        // folder path exists.
        umeng_api.reportError(applicationContext, "", ex);
        // 打印错误信息
        L.sdk(ex);
        // An empty crashFilePath means no folder was obtained, so the temp-data clearing and file
        // write are skipped, but the session is still closed and the app exited.
        if (!TextUtils.isEmpty(crashFilePath)) {
            /**
             * 清空数据
             */
            XTempData.clearAll();
            /**
             * 保存错误信息
             */
            saveCrashMessage(ex);
            /**
             * 通知友盟进程即将被杀掉
             */
            umeng_api.sessionOnKillProcess(applicationContext);
            /**
             * 退出应用程序
             */
            api.exitApp();
        } else {
            umeng_api.sessionOnKillProcess(applicationContext);
            api.exitApp();
        }
    }

    /**
     * 保存崩溃日志信息
     *
     * @param ex 异常信息
     */
    private void saveCrashMessage(Throwable ex) {
        try {
            Date date = new Date();
            StringBuffer sb = new StringBuffer();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
            String AppName = api.getAppName();
            // Report layout: timestamp banner, app name and version, selected Build.VERSION
            // values, every declared Build field, then the stack trace.
            sb.append("//////////" + sdf.format(date) + "//////////\n");
            sb.append("AppName:" + AppName + "\n");
            PackageManager pm = applicationContext.getPackageManager();
            // Any exception here or in the reflection below falls into the catch, which only logs,
            // so a failed report never prevents the exit in uncaughtException.
            PackageInfo packageInfo = pm.getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                sb.append("versionName:" + packageInfo.versionName + "\n");
                sb.append("versionCode:" + packageInfo.versionCode + "\n");
            }
            sb.append("-------------- Device Info --------------\n");
            sb.append("SDK_INT:" + Build.VERSION.SDK_INT + "\n");
            sb.append("RELEASE:" + Build.VERSION.RELEASE + "\n");
            sb.append("INCREMENTAL:" + Build.VERSION.INCREMENTAL + "\n");
            sb.append("SECURITY_PATCH" + ":" + Build.VERSION.SECURITY_PATCH + "\n");
            sb.append("CODENAME:" + Build.VERSION.CODENAME + "\n");
            sb.append("BASE_OS:" + Build.VERSION.BASE_OS + "\n");
            // 获取 Build 中所有的字段
            Field[] buildInfo = Build.class.getDeclaredFields();
            for (Field field : buildInfo) {
                // setAccessible lets private fields be read, and get(null) reads a static value
                // without an instance.
                field.setAccessible(true);
                sb.append(field.getName() + ":" + String.valueOf(field.get(null)) + "\n");
            }
            // exception message
            sb.append("-------------- Error Info --------------\n");
            String exceptionInfo = getExceptionInfo(ex);
            sb.append(exceptionInfo);
            String printMessage = sb.toString();

            /**
             * 写入文件
             */
            SimpleDateFormat fileTimeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
            String time = fileTimeFormat.format(date);
            // The timestamp has minute resolution, so a second crash in the same minute finds the
            // file already present and writes nothing.
            String crashFileName = "CrashInfo_" + AppName + "_" + time + ".txt";
            File crashFile = new File(crashFilePath, crashFileName);
            if (!crashFile.exists()) {
                FileOutputStream outputStream = new FileOutputStream(crashFile, false);
                outputStream.write(printMessage.getBytes());
                outputStream.write("\n\n".getBytes());
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * 得到异常格式的文字
     *
     * @param mThrowable 异常
     * @return 返回文字
     */
    private String getExceptionInfo(Throwable mThrowable) {
        StringWriter mStringWriter = new StringWriter();
        PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
        // printStackTrace writes the full trace, including causes, into the StringWriter; closing
        // the PrintWriter flushes it before the text is read.
        mThrowable.printStackTrace(mPrintWriter);
        mPrintWriter.close();
        L.sdk(mStringWriter.toString());
        return mStringWriter.toString();
    }
}
