package hyl.xsdk.sdk.api.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.webview.XJSInterfaseObject;
import hyl.xsdk.sdk.framework.view.support.listener.KeyboardChangeListener;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Android手机本地底层及硬件API (单例, 只持有application context)
 * 传值约定: Intent/Bundle/广播 的数据按位置存放, key 为 "0","1","2"...
 * SharedPreferences 约定: 一个名字一个文件, 值按位置存放, key 为 "0","1","2"...
 */
public class Android_API {

    private static Android_API android_api;
    private Context context;
    private final List<Activity> activityList = new ArrayList<>();
    private long lastClickTime;
    private long lastBackPressTime;

    /**
     * 权限申请的回调
     */
    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * requestPermission(activity, code, grant) 中 code 为此表的下标
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public static final int CODE_MULTI_PERMISSION = 100;

    private Android_API(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Android_API getInstance(Context context) {
        if (android_api == null) {
            android_api = new Android_API(context);
        }
        return android_api;
    }

    public Context getApplicationContext() {
        return context;
    }

    /*---------------------------------- 设备与应用信息 ----------------------------------*/

    public String getAndroid_UUID() {
        return UUID.randomUUID().toString();
    }

    public String getDeviceBRAND() {
        return Build.BRAND;
    }

    public String getDeviceMODEL() {
        return Build.MODEL;
    }

    public String getDeviceMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getApplicationId() {
        return context.getPackageName();
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            L.sdk(e);
            return null;
        }
    }

    public String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label != null ? label.toString() : context.getPackageName();
    }

    public long getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public String getMetaDataOfApplication(String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return "";
    }

    public String getActivityLable(Activity activity) {
        try {
            CharSequence label = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).loadLabel(activity.getPackageManager());
            return label != null ? label.toString() : "";
        } catch (Exception e) {
            L.sdk(e);
            return "";
        }
    }

    /**
     * 网络是否可用
     */
    public boolean checkNewWork1() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /*---------------------------------- 文件 ----------------------------------*/

    private File getAppRootDir() {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * 创建应用临时目录
     */
    public void initAppTempFile(String appTempFileName) {
        File f = new File(getAppTempFilePath(appTempFileName));
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    public String getAppTempFilePath(String appTempFileName) {
        return getAppRootDir().getAbsolutePath() + File.separator + appTempFileName + File.separator;
    }

    public String getAppFilesPath() {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public String uri2Path(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            L.sdk(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /*---------------------------------- 提示 ----------------------------------*/

    public void toast(String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    public void toastx(String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    public void toastxAlignCenter(String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void snackbar(Activity activity, String msg, int duration, String textColor, String bgColor, String actionText, View.OnClickListener actionListener) {
        snackbar(activity.findViewById(android.R.id.content), msg, duration, textColor, bgColor, actionText, null, actionListener);
    }

    public void snackbar(Activity activity, String msg, int duration, String textColor, String bgColor, String actionText, String actionTextColor, View.OnClickListener actionListener) {
        snackbar(activity.findViewById(android.R.id.content), msg, duration, textColor, bgColor, actionText, actionTextColor, actionListener);
    }

    public void snackbar(Fragment fragment, String msg, int duration, String textColor, String bgColor, String actionText, View.OnClickListener actionListener) {
        snackbar(fragment.getView(), msg, duration, textColor, bgColor, actionText, null, actionListener);
    }

    public void snackbar(Fragment fragment, String msg, int duration, String textColor, String bgColor, String actionText, String actionTextColor, View.OnClickListener actionListener) {
        snackbar(fragment.getView(), msg, duration, textColor, bgColor, actionText, actionTextColor, actionListener);
    }

    public void snackbar(View view, String msg, int duration, String textColor, String bgColor, String actionText, View.OnClickListener actionListener) {
        snackbar(view, msg, duration, textColor, bgColor, actionText, null, actionListener);
    }

    /**
     * duration: Snackbar.LENGTH_SHORT(-1), LENGTH_LONG(0), LENGTH_INDEFINITE(-2); 颜色如 "#ffffff", null 为默认
     */
    public void snackbar(View view, String msg, int duration, String textColor, String bgColor, String actionText, String actionTextColor, View.OnClickListener actionListener) {
        if (view == null) {
            toast(msg);
            return;
        }
        Snackbar snackbar = Snackbar.make(view, msg, duration);
        View sv = snackbar.getView();
        if (!TextUtils.isEmpty(bgColor)) {
            sv.setBackgroundColor(Color.parseColor(bgColor));
        }
        if (!TextUtils.isEmpty(textColor)) {
            TextView tv = sv.findViewById(com.google.android.material.R.id.snackbar_text);
            if (tv != null) {
                tv.setTextColor(Color.parseColor(textColor));
            }
        }
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.setAction(actionText, actionListener);
            if (!TextUtils.isEmpty(actionTextColor)) {
                snackbar.setActionTextColor(Color.parseColor(actionTextColor));
            }
        }
        snackbar.show();
    }

    /*---------------------------------- 尺寸 ----------------------------------*/

    public int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public int sp2px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public int sp2px(int sp) {
        return sp2px((float) sp);
    }

    /**
     * @return {宽, 高} px
     */
    public int[] getDisplaySizeX() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * @param widthOrHeight "Width" 或 "Height"
     */
    public int getDisplaySize(Activity activity, String widthOrHeight) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return "Height".equalsIgnoreCase(widthOrHeight) ? dm.heightPixels : dm.widthPixels;
    }

    public boolean isScreenLANDSCAPE(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 状态栏高度, 单位 px (由 dimen 读出)
     */
    public int getStatusBarHeight_dp() {
        return getStatusBarHeight();
    }

    /*---------------------------------- 状态栏 ----------------------------------*/

    public void setFullScreen(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setFullScreenX(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setTopStatusBarBackgroundColor(Activity activity, String color) {
        setTopStatusBarBackgroundColor(activity, Color.parseColor(color));
    }

    public void setTopStatusBarBackgroundColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param isDark         状态栏文字是否深色
     * @param isFitsSystemWindows 内容是否避开状态栏
     */
    public void setTopStatusBarTextColorIsDark(Activity activity, boolean isDark, boolean isFitsSystemWindows) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(isFitsSystemWindows);
        }
    }

    /**
     * @param isFitsSystemWindows 内容是否避开状态栏
     */
    public void setTopStatusBarTransparent(Activity activity, boolean isFitsSystemWindows) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(isFitsSystemWindows);
        }
    }

    /*---------------------------------- SharedPreferences ----------------------------------*/

    private SharedPreferences sp(String saveInfoName) {
        return context.getSharedPreferences(saveInfoName, Context.MODE_PRIVATE);
    }

    public void saveStringBySharedPreferences(String saveInfoName, String... info) {
        SharedPreferences.Editor et = sp(saveInfoName).edit();
        for (int i = 0; i < info.length; i++) {
            et.putString("" + i, info[i]);
        }
        et.commit();
    }

    /**
     * 按 int 存储(也收 long, 如版本号)
     */
    public void saveIntBySharedPreferences(String saveInfoName, long... info) {
        SharedPreferences.Editor et = sp(saveInfoName).edit();
        for (int i = 0; i < info.length; i++) {
            et.putInt("" + i, (int) info[i]);
        }
        et.commit();
    }

    public void saveLongBySharedPreferences(String saveInfoName, long... info) {
        SharedPreferences.Editor et = sp(saveInfoName).edit();
        for (int i = 0; i < info.length; i++) {
            et.putLong("" + i, info[i]);
        }
        et.commit();
    }

    public void saveBooleanBySharedPreferences(String saveInfoName, boolean... info) {
        SharedPreferences.Editor et = sp(saveInfoName).edit();
        for (int i = 0; i < info.length; i++) {
            et.putBoolean("" + i, info[i]);
        }
        et.commit();
    }

    /**
     * 没有存值时返回 ""
     */
    public String getStringBySharedPreferences(String saveInfoName, int index) {
        return sp(saveInfoName).getString("" + index, "");
    }

    /**
     * 没有存值时返回 0
     */
    public int getIntBySharedPreferences(String saveInfoName, int index) {
        return sp(saveInfoName).getInt("" + index, 0);
    }

    /**
     * 没有存值时返回 0
     */
    public long getLongBySharedPreferences(String saveInfoName, int index) {
        return sp(saveInfoName).getLong("" + index, 0L);
    }

    public boolean getBooleanBySharedPreferences(String saveInfoName, int index) {
        return sp(saveInfoName).getBoolean("" + index, false);
    }

    /*---------------------------------- Activity ----------------------------------*/

    private Intent putData(Intent intent, Serializable... data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                intent.putExtra("" + i, data[i]);
            }
        }
        return intent;
    }

    private Intent putData(Intent intent, Parcelable... data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                intent.putExtra("" + i, data[i]);
            }
        }
        return intent;
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void delActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void exitApp() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    public void startActivitySerializable(Activity activity, Class<?> target, boolean isFinish, Serializable... data) {
        activity.startActivity(putData(new Intent(activity, target), data));
        if (isFinish) {
            activity.finish();
        }
    }

    public void startActivitySerializableWithAnim(Activity activity, Class<?> target, boolean isFinish, int animIn, int animOut, Serializable... data) {
        activity.startActivity(putData(new Intent(activity, target), data));
        activity.overridePendingTransition(animIn, animOut);
        if (isFinish) {
            activity.finish();
        }
    }

    public void startActivityParcelable(Activity activity, Class<?> target, boolean isFinish, Parcelable... data) {
        activity.startActivity(putData(new Intent(activity, target), data));
        if (isFinish) {
            activity.finish();
        }
    }

    public void startActivityForResultSerializable(Activity activity, Class<?> target, int requestCode, Serializable... data) {
        activity.startActivityForResult(putData(new Intent(activity, target), data), requestCode);
    }

    public void startActivityForResultSerializableWithAnim(Activity activity, Class<?> target, int requestCode, int animIn, int animOut, Serializable... data) {
        activity.startActivityForResult(putData(new Intent(activity, target), data), requestCode);
        activity.overridePendingTransition(animIn, animOut);
    }

    /**
     * 返回 RESULT_OK 及数据, 并关闭当前 Activity
     */
    public void startActivityWithResultSerializable(Activity activity, Object... data) {
        Intent intent = new Intent();
        for (int i = 0; data != null && i < data.length; i++) {
            if (data[i] instanceof Parcelable) {
                intent.putExtra("" + i, (Parcelable) data[i]);
            } else {
                intent.putExtra("" + i, (Serializable) data[i]);
            }
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void startActivityWithResultIntent(Activity activity, Intent intent) {
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 在新任务中启动 (可由非 Activity 调用)
     */
    public void startActivityNewTaskSerializable(Class<?> target, Serializable... data) {
        Intent intent = putData(new Intent(context, target), data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 清空任务栈后启动
     */
    public void startActivityClearAndNewTaskSerializable(Class<?> target, Serializable... data) {
        Intent intent = putData(new Intent(context, target), data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void startActivityClearAndNewTaskParcelable(Class<?> target, Parcelable... data) {
        Intent intent = putData(new Intent(context, target), data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 重新打开本应用
     */
    public void startAppSelfByPackageName() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    /**
     * 保存主题并重建 Activity
     */
    public void restartActivityForChangeTheme(Activity activity, int styleId) {
        saveIntBySharedPreferences("XThemeDynamic", styleId);
        activity.recreate();
    }

    /**
     * 切换应用语言, 如 "zh", "en"; 空为跟随系统
     */
    public void changeAppLanguage(String language) {
        Locale locale = TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        saveStringBySharedPreferences("SP_XLanguageDynamic", language == null ? "" : language);
    }

    public void restartActivityForChangeLanguage(Activity activity, String language) {
        Locale locale = TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        activity.recreate();
    }

    /**
     * 两次返回键间隔小于 time_ms 时回到桌面, 否则提示 msg
     */
    public void goBackToScreenByDoubleClick(String msg, int time_ms) {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > time_ms) {
            lastBackPressTime = now;
            toast(msg);
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(home);
        }
    }

    /**
     * 过滤快速重复点击: 距上次点击超过 500ms 返回 true
     */
    public boolean filterClickMore() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 500) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /*---------------------------------- Service ----------------------------------*/

    public void startService(Class<?> service) {
        context.startService(new Intent(context, service));
    }

    public void stopService(Class<?> service) {
        context.stopService(new Intent(context, service));
    }

    public void bindService(Class<?> service, ServiceConnection connection) {
        context.bindService(new Intent(context, service), connection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService(ServiceConnection connection) {
        context.unbindService(connection);
    }

    /*---------------------------------- 广播 ----------------------------------*/

    public void sendBroadcastSerializable(String action, Serializable... data) {
        context.sendBroadcast(putData(new Intent(action), data));
    }

    public void sendBroadcastParcelable(String action, Parcelable... data) {
        context.sendBroadcast(putData(new Intent(action), data));
    }

    public void registerBroadcastReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            L.sdk(e);
        }
    }

    /**
     * 在 triggerAtMillis 时发送广播 action
     */
    public PendingIntent addAlarmManagerToSendBroadcast(String action, int requestCode, long triggerAtMillis) {
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, new Intent(action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
        }
        return pi;
    }

    public void cancelAlarmManager(PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(pendingIntent);
        }
    }

    /*---------------------------------- Fragment ----------------------------------*/

    private static FragmentManager fm(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getChildFragmentManager();
        }
        return ((FragmentActivity) host).getSupportFragmentManager();
    }

    private static void commit(FragmentTransaction ft, boolean isAllowingStateLoss) {
        if (isAllowingStateLoss) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    public void setDataToFragment(Fragment fragment, Serializable... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i++) {
            bundle.putSerializable("" + i, data[i]);
        }
        fragment.setArguments(bundle);
    }

    /**
     * 读取 setDataToFragment 存入的数据, 没有时返回空 Bundle
     */
    public Bundle getBundleOfFragment(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        return bundle != null ? bundle : new Bundle();
    }

    public void replaceFragment(Activity activity, int R_id_layout, Fragment fragment) {
        fm(activity).beginTransaction().replace(R_id_layout, fragment).commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment host, int R_id_layout, Fragment fragment) {
        fm(host).beginTransaction().replace(R_id_layout, fragment).commitAllowingStateLoss();
    }

    public void replaceV4Fragment(Activity activity, int R_id_layout, Fragment fragment) {
        replaceFragment(activity, R_id_layout, fragment);
    }

    /**
     * 加入并隐藏 fragments, 之后由 showFragment 选择显示哪一个
     */
    public void setFragment(Activity activity, int R_id_layout, boolean isAllowingStateLoss, Fragment... fragments) {
        addAndHide(fm(activity), R_id_layout, isAllowingStateLoss, fragments);
    }

    public void setFragment(Fragment host, int R_id_layout, boolean isAllowingStateLoss, Fragment... fragments) {
        addAndHide(fm(host), R_id_layout, isAllowingStateLoss, fragments);
    }

    private static void addAndHide(FragmentManager fm, int R_id_layout, boolean isAllowingStateLoss, Fragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fragments) {
            if (f != null && !f.isAdded()) {
                ft.add(R_id_layout, f).hide(f);
            }
        }
        commit(ft, isAllowingStateLoss);
    }

    /**
     * 显示 showFragment, hideFragment 不为 null 时同时隐藏它
     */
    public void showFragment(Activity activity, boolean isAllowingStateLoss, Fragment showFragment, Fragment hideFragment) {
        show(fm(activity), isAllowingStateLoss, showFragment, hideFragment);
    }

    public void showFragment(Fragment host, boolean isAllowingStateLoss, Fragment showFragment, Fragment hideFragment) {
        show(fm(host), isAllowingStateLoss, showFragment, hideFragment);
    }

    private static void show(FragmentManager fm, boolean isAllowingStateLoss, Fragment showFragment, Fragment hideFragment) {
        FragmentTransaction ft = fm.beginTransaction();
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        ft.show(showFragment);
        commit(ft, isAllowingStateLoss);
    }

    public void hideFragment(Activity activity, Fragment fragment) {
        fm(activity).beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment host, Fragment fragment) {
        fm(host).beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public void removeFragment(Activity activity, Fragment fragment) {
        fm(activity).beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void removeFragment(Fragment host, Fragment fragment) {
        fm(host).beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /*---------------------------------- View / 对话框 ----------------------------------*/

    public View getView(Context context, int R_layout) {
        return LayoutInflater.from(context).inflate(R_layout, null);
    }

    public AlertDialog createAlertDialog(Activity activity, View view) {
        return new AlertDialog.Builder(activity).setView(view).create();
    }

    /**
     * 消息对话框(未显示), 按钮文字为 null 时不显示该按钮
     */
    public AlertDialog createAlertDialog(Activity activity, String message, String positive, String negative, android.content.DialogInterface.OnClickListener listener) {
        return createAlertDialog(activity, null, message, positive, negative, listener);
    }

    public AlertDialog createAlertDialog(Activity activity, String title, String message, String positive, String negative, android.content.DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        return buildDialog(builder, title, positive, negative, listener);
    }

    public AlertDialog createAlertDialogWithTheme(Activity activity, int themeResId, String message, String positive, String negative, android.content.DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeResId).setMessage(message);
        return buildDialog(builder, null, positive, negative, listener);
    }

    /**
     * 不可点外部取消的消息对话框
     */
    public AlertDialog createAlertDialog_native(Activity activity, String message, String positive, String negative, android.content.DialogInterface.OnClickListener listener) {
        AlertDialog dialog = createAlertDialog(activity, null, message, positive, negative, listener);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private static AlertDialog buildDialog(AlertDialog.Builder builder, String title, String positive, String negative, android.content.DialogInterface.OnClickListener listener) {
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (positive != null) {
            builder.setPositiveButton(positive, listener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, listener);
        }
        return builder.create();
    }

    public PopupWindow createPopupWindow(View view, int width, int height, Drawable backgroundDrawable, boolean isOutsideTouchable, boolean isFocusable) {
        PopupWindow pop = new PopupWindow(view, width, height, false);
        pop.setBackgroundDrawable(backgroundDrawable);
        pop.setOutsideTouchable(isOutsideTouchable);
        pop.setFocusable(isFocusable);
        return pop;
    }

    public PopupWindow createPopupWindowFullScreen(View view) {
        return createPopupWindowFullScreen(view, true, true);
    }

    public PopupWindow createPopupWindowFullScreen(View view, boolean isOutsideTouchable, boolean isFocusable) {
        PopupWindow pop = createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new ColorDrawable(Color.TRANSPARENT), isOutsideTouchable, isFocusable);
        pop.setClippingEnabled(false);
        return pop;
    }

    /**
     * 在窗口中央显示 popupWindow
     */
    public void showAtLocationPopWindow(Activity activity, PopupWindow popupWindow) {
        if (popupWindow != null && !activity.isFinishing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void showDatePickerDialog(Activity activity, DatePickerDialog.OnDateSetListener listener) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void showTimePickerDialog(Activity activity, TimePickerDialog.OnTimeSetListener listener) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(activity, listener, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    public void setTextUnderLine(TextView textView, boolean isUnderLine) {
        if (isUnderLine) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public void setTextDeleteLine(TextView textView, boolean isDeleteLine) {
        if (isDeleteLine) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * 文字是否超过 maxLines 行
     */
    public boolean isOverTextViewMaxlines(TextView textView, int maxLines) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            return layout.getLineCount() > maxLines;
        }
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0 || textView.getText() == null) {
            return false;
        }
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        return textWidth > (float) width * maxLines;
    }

    /**
     * 清空并获取焦点
     */
    public void setEditTextClearForce(EditText editText) {
        editText.setText("");
        editText.requestFocus();
    }

    public void setEditTextSelectAll(EditText editText) {
        editText.requestFocus();
        editText.selectAll();
    }

    public Drawable changeImageColor(int R_drawable, String color) {
        Drawable drawable = ContextCompat.getDrawable(context, R_drawable).mutate();
        drawable.setColorFilter(Color.parseColor(color.startsWith("#") ? color : "#" + color), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public void changeImageColor2(ImageView imageView, String color) {
        imageView.setColorFilter(Color.parseColor(color.startsWith("#") ? color : "#" + color), PorterDuff.Mode.SRC_IN);
    }

    public void scrollToScreenPosition(final ScrollView scrollView, Handler handler, final int direction) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(direction);
            }
        });
    }

    public void scrollToScreenPosition2(final ScrollView scrollView, Handler handler, final int x, final int y, final boolean isSmooth) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isSmooth) {
                    scrollView.smoothScrollTo(x, y);
                } else {
                    scrollView.scrollTo(x, y);
                }
            }
        });
    }

    public void copyTextToSystemClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /*---------------------------------- 软键盘 ----------------------------------*/

    private InputMethodManager imm() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null && focus.getWindowToken() != null && imm() != null) {
            imm().hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideSoftInput(Activity activity, View view) {
        if (view != null && imm() != null) {
            imm().hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null && imm() != null) {
            imm().showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showOrHideSoftInput(Activity activity) {
        if (imm() != null) {
            imm().toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public KeyboardChangeListener setListenerKeybroadOpenOrClose(Activity activity, KeyboardChangeListener.KeyBoardListener listener) {
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(activity);
        keyboardChangeListener.setKeyBoardListener(listener);
        return keyboardChangeListener;
    }

    /*---------------------------------- 权限 ----------------------------------*/

    /**
     * @param requestCode PERMISSIONS 的下标
     */
    public void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        if (requestCode < 0 || requestCode >= PERMISSIONS.length) {
            return;
        }
        String permission = PERMISSIONS[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * 申请 PERMISSIONS 中尚未得到的权限; 全部已有时回调 CODE_MULTI_PERMISSION
     */
    public void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        List<String> denied = new ArrayList<>();
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), CODE_MULTI_PERMISSION);
        }
    }

    /**
     * 在 onRequestPermissionsResult 中调用
     */
    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionGrant grant) {
        boolean all = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
        }
        if (all) {
            grant.onPermissionGranted(requestCode);
        } else {
            L.sdk("permission denied, requestCode=" + requestCode);
        }
    }

    /*---------------------------------- 相机 / 图片 ----------------------------------*/

    /**
     * 拍照, 结果的缩略图在 onActivityResult 的 data.getExtras().get("data")
     */
    public void openCamera_small(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public void openPhotoFile(Activity activity, int requestCode) {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * 按宽高(0 为不压缩)和色彩格式保存为 JPEG 文件, 返回保存的 Bitmap
     */
    public Bitmap saveBitmap(Bitmap bm, String path, String bitmapName, int width, int height, Bitmap.Config config) {
        if (bm == null) {
            return null;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Bitmap out = bm;
        if (width > 0 && height > 0 && (bm.getWidth() > width || bm.getHeight() > height)) {
            float scale = Math.min((float) width / bm.getWidth(), (float) height / bm.getHeight());
            out = Bitmap.createScaledBitmap(bm, Math.max(1, (int) (bm.getWidth() * scale)), Math.max(1, (int) (bm.getHeight() * scale)), true);
        }
        if (config != null && out.getConfig() != config) {
            out = out.copy(config, false);
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(dir, bitmapName)))) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            L.sdk(e);
        }
        return out;
    }

    /**
     * 保存到系统相册, 返回图片 Uri 字符串
     */
    public String saveBitmapToCamera(Bitmap bitmap, String title) {
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
        } catch (Exception e) {
            L.sdk(e);
            return null;
        }
    }

    public void shareImage2Weixin(Activity activity, Bitmap bitmap) {
        XWeiXinUtils.shareLocalImageToWeixin(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImage2WexinFriends(Activity activity, Bitmap bitmap) {
        XWeiXinUtils.shareLocalImageToWeixin(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /*---------------------------------- WebView ----------------------------------*/

    public XJSInterfaseObject initWebView(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, XJSInterfaseObject jsObject, String javascriptInterfaceName, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        if (jsObject != null && !TextUtils.isEmpty(javascriptInterfaceName)) {
            webView.addJavascriptInterface(jsObject, javascriptInterfaceName);
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return jsObject;
    }

    /**
     * Loads url in webView when it is on pageUrl's site; another site opens outside the app, away
     * from the page's JavaScript interface.
     */
    public void loadOnOwnSite(WebView webView, String pageUrl, String url) {
        String host = Uri.parse(url).getHost();
        if (host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost())) {
            webView.loadUrl(url);
            return;
        }
        try {
            webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            L.sdk(e);
        }
    }

    public void loadHtmlTextToWebView(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /*---------------------------------- 安装 ----------------------------------*/

    public void installAPK(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getApplicationId() + ".XSDK.FileProvider.Download", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 静默安装(需 root), 成功返回 true
     */
    public boolean silentInstall(String apkPath) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("pm install -r " + apkPath + "\n");
            os.writeBytes("exit\n");
            os.flush();
            return process.waitFor() == 0;
        } catch (Exception e) {
            L.sdk(e);
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * 用系统 DownloadManager 下载到公共下载目录, 完成后由 BroadcastReceiver_DownloadManager_apk 安装
     */
    public long downloadAndInstallSingleAPKByDownloadManager(String url, String fileName) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);
        long id = dm != null ? dm.enqueue(request) : -1;
        // BroadcastReceiver_DownloadManager_apk 按此 id 认出下载完成的广播
        saveLongBySharedPreferences("downloadFileByDownloadManager", id);
        return id;
    }

    /*---------------------------------- 其它 ----------------------------------*/

    public String md5(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            L.sdk(e);
            return null;
        }
    }
}
