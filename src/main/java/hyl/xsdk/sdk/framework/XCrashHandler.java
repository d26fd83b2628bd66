/*
 * Process-wide handler for uncaught exceptions, created once through getInstance and registered as
 * the default handler in its constructor. On a crash it reports the error through umeng_api and
 * logs it. When a crash directory path is available, it also clears XTempData and writes a text
 * report with app, version, device and stack-trace details. In both cases it then ends the
 * analytics session and exits the app.
 */
package hyl.xsdk.sdk.framework;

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
 * 全局未捕获异常的处理：上报错误、保存崩溃信息到文件后退出程序
 */

public class XCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Single instance: the first getInstance call fixes the context and crash file name, and the
     * arguments of later calls are ignored.
     */
    private static XCrashHandler xCrashHandler;
    private Context applicationContext;
    /**
     * 保存文件
     */
    private String crashFilePath;
    private XUMeng_API umeng_api;
    private Android_API api;

    private XCrashHandler(Context context,String crashFileName) {
        // Only the application context is kept, so the handler does not hold on to an activity for
        // the life of the process.
        this.applicationContext = context.getApplicationContext();
        umeng_api = XUMeng_API.getInstance(applicationContext);
        api =Android_API.getInstance(applicationContext);
        api.initAppTempFile(crashFileName);
        crashFilePath=api.getAppTempFilePath(crashFileName);
        // The default handler is replaced last, after the crash path has been resolved.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Synchronized so that two threads cannot both build and register a handler.
     */
    public static synchronized XCrashHandler getInstance(Context context,String crashFileName) {
        if (xCrashHandler == null) {
            xCrashHandler = new XCrashHandler(context,crashFileName);
        }
        return xCrashHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Reporting and logging happen first, so they run whether or not a crash path exists.
        umeng_api.reportError(applicationContext, "",ex);
        L.sdk(ex);
        // 有保存崩溃文件的目录时才保存崩溃信息
        if (!TextUtils.isEmpty(crashFilePath)) {
            XTempData.clearAll();
            saveCrashMessage(ex);

            // The analytics session is closed before exitApp is called.
            umeng_api.sessionOnKillProcess(applicationContext);
            // 退出程序
            api.exitApp();

        } else {
            umeng_api.sessionOnKillProcess(applicationContext);
            // 退出程序
            api.exitApp();
        }
    }

    /**
     * 将程序崩溃的信息保存到文件
     *
     * @param ex
     */
    private void saveCrashMessage (Throwable ex) {
        // Any exception while building or writing the report, such as an unknown package or a
        // reflection failure, is caught and logged, and the report is then abandoned.
        try {
            Date dd = new Date();
            StringBuffer sb=new StringBuffer();
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
            String AppName=api.getAppName();
            sb.append("//////////"+sdf.format(dd)+"//////////"+"\n");
            sb.append("AppName:"+AppName+"\n");

            //App版本
            PackageManager pm = applicationContext.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is not found, and that
            // lands in the catch below.
            PackageInfo packageInfo = pm.getPackageInfo(applicationContext.getPackageName(),PackageManager.GET_ACTIVITIES);
            if(packageInfo!=null){
                sb.append("versionName:"+packageInfo.versionName+"\n");
                sb.append("versionCode:"+packageInfo.versionCode+"\n");
            }

            //手机设备信息
            sb.append("-------------- Device Info --------------"+"\n");
            sb.append("SDK_INT:"+Build.VERSION.SDK_INT+"\n");
            sb.append("RELEASE:"+Build.VERSION.RELEASE+"\n");
            sb.append("INCREMENTAL:"+Build.VERSION.INCREMENTAL +"\n");
            sb.append("SECURITY_PATCH:"+Build.VERSION.SECURITY_PATCH +"\n");
            sb.append("CODENAME:"+Build.VERSION.CODENAME +"\n");
            sb.append("BASE_OS:"+Build.VERSION.BASE_OS +"\n");
            // Build's declared fields are dumped by reflection. A null static field is written as
            // "null".
            Field[] buildInfo=Build.class.getDeclaredFields();
            for(Field field:buildInfo){
                field.setAccessible(true);
                sb.append(field.getName()+":"+String.valueOf(field.get(null))+"\n");
            }

            //错误信息
            sb.append("-------------- Error Info --------------"+"\n");
            sb.append(getExceptionInfo(ex));

            String printMessage=sb.toString();
            SimpleDateFormat  sdf2 = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
            String time=sdf2.format(dd);
            // The name has minute precision and uses the same Date as the header: CrashInfo_, the
            // app name, an underscore and twelve digits in yyyyMMddHHmm form.
            String crashFileName = "CrashInfo_"+AppName+"_"+time+".txt";
            File crashFile = new File(crashFilePath, crashFileName);
            // A second crash within the same minute finds the file already present and writes
            // nothing, so only the first report of that minute is kept.
            if (!crashFile.exists()) {
                FileOutputStream outputStream = new FileOutputStream(crashFile, false);
                // getBytes encodes with the platform default charset.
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
     * 获取程序崩溃的详细信息
     *
     * @param throwable
     * @return
     */
    private String getExceptionInfo(Throwable throwable) {
        //字符数组输出流
        StringWriter mStringWriter = new StringWriter();
        //PrintWriter是字符打印流
        PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
        //将程序抛异常信息输出到流
        throwable.printStackTrace(mPrintWriter);
        // Closing the PrintWriter flushes it into the StringWriter before the text is read.
        mPrintWriter.close();
        L.sdk(mStringWriter.toString());
        return mStringWriter.toString();
    }

}
