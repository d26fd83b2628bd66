package com.talvonia.tryshopping.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garravio.util.AppBridge;
import com.garravio.util.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvonia.tryshopping.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import hyl.xsdk.sdk.api.android.Android_API;
import timber.log.Timber;

/**
 * 通用工具: 金额格式, 权限, 软键盘, 控件状态等
 */
public class Utils {

    private static Application app;

    private Utils() {
    }

    /**
     * Keeps the application for the helpers that need a context; call once from Application.onCreate
     * after AppBridge has been given the application.
     */
    public static void initApp() {
        app = AppBridge.App();
    }

    private static Context context() {
        return app != null ? app : AppBridge.App();
    }

    //==========================金额/数字====================

    private static DecimalFormat moneyFormat() {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /**
     * 金额保留两位小数, 例如 12.5 -> "12.50"
     */
    public static String MoneyFormat(double money) {
        return moneyFormat().format(new BigDecimal(Double.toString(money)));
    }

    /**
     * 金额字符串保留两位小数, 空或非数字时为 "0.00"
     */
    public static String MoneyFormat(String money) {
        return MoneyFormat(Format2Money(money));
    }

    /**
     * 把金额文字(可带 ￥ 或千位分隔符)转成保留两位小数的数值, 空或非数字时为 0
     */
    public static double Format2Money(String money) {
        if (money == null) {
            return 0;
        }
        String s = money.replaceAll("[^0-9.\\-]", "");
        if (s.isEmpty() || "-".equals(s) || ".".equals(s)) {
            return 0;
        }
        try {
            return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 输入框中的价格, 空或非数字时为 0
     */
    public static double getPrice(TextView textView) {
        if (textView == null) {
            return 0;
        }
        return parseDouble(textView.getText().toString().trim());
    }

    public static double parseDouble(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 数字字符串格式化为两位小数
     */
    public static String getNumberFormat(String number) {
        return MoneyFormat(parseDouble(number));
    }

    /**
     * 数量取整显示, 例如 3.0 -> 3
     */
    public static int getInteger(double d) {
        return (int) d;
    }

    public static int getInteger(String s) {
        return (int) parseDouble(s);
    }

    /**
     * 输入金额最多两位小数. 返回true表示已由本方法处理了输入框文字, false表示文字可直接使用
     */
    public static boolean setPricePoint(String str, EditText editText) {
        if (str == null) {
            return false;
        }
        String text = null;
        int point = str.indexOf('.');
        if (point >= 0 && str.length() - 1 - point > 2) {
            text = str.substring(0, point + 3);
        } else if (str.startsWith(".")) {
            text = "0" + str;
        } else if (str.startsWith("0") && str.length() > 1 && str.charAt(1) != '.') {
            text = str.substring(1);
        }
        if (text == null) {
            return false;
        }
        editText.setText(text);
        editText.setSelection(text.length());
        return true;
    }

    //==========================文字====================

    /**
     * 校验输入框都不为空, 空时提示其hint(没有hint时提示"请填写完整")并返回false
     */
    public static boolean VerifyNotEmptyAndShowToast(TextView... views) {
        if (views == null) {
            return true;
        }
        for (TextView view : views) {
            if (view == null) {
                continue;
            }
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                CharSequence hint = view.getHint();
                ToastUtil.showMessage(TextUtils.isEmpty(hint) ? "请填写完整" : hint);
                view.requestFocus();
                return false;
            }
        }
        return true;
    }

    public static boolean isPhone(String phone) {
        return phone != null && phone.trim().matches("^1\\d{10}$");
    }

    /**
     * 地址文字, null时为空字符串
     */
    public static String getAddress(String address) {
        if (address == null || "null".equals(address)) {
            return "";
        }
        return address.trim();
    }

    /**
     * 日期文字只取年月日, 例如 "2019-03-01 12:30:00" -> "2019-03-01"; 时间戳(毫秒)也按年月日显示
     */
    public static String getDateForString2(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String s = date.trim();
        if (s.matches("\\d{11,}")) {
            return ymd.format(new Date(Long.parseLong(s)));
        }
        try {
            return ymd.format(ymd.parse(s.replace('/', '-').replace('.', '-')));
        } catch (ParseException e) {
            return s;
        }
    }

    public static String MD5_32(String s) {
        return Hash.md5(s == null ? "" : s);
    }

    //==========================控件====================

    public static void setEnable(boolean enable, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enable);
                view.setClickable(enable);
            }
        }
    }

    /**
     * 性别图标: "男" 显示男图标, 其他显示女图标
     */
    public static void setSexBg(String sex, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource("男".equals(sex) ? R.mipmap.sex_men : R.mipmap.sex_women);
    }

    /**
     * 性别选择按钮: "男" 显示男, 其他显示女
     */
    public static void setSexBg2(String sex, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource("男".equals(sex) ? R.mipmap.radio_men : R.mipmap.radio_women);
    }

    /**
     * 按所有行的高度设置ListView的高度, 返回设置的高度
     */
    public static int setListViewHeightBasedOnChildren1(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int width = listView.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        int height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params != null) {
            params.height = height;
            listView.setLayoutParams(params);
        }
        return height;
    }

    public static void setWebviewMode(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    //==========================软键盘====================

    /**
     * 不让系统软键盘在此输入框弹出(使用自定义键盘时), 并收起已弹出的软键盘
     */
    public static void hideSoftInputMethod(EditText editText, Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 恢复此输入框的系统软键盘并弹出
     */
    public static void showSoftInputMethod(EditText editText, Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        editText.setShowSoftInputOnFocus(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 系统软键盘是否正在显示(可见区域比窗口矮了三分之一以上)
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * 软键盘显示时收起, 收起时显示
     */
    public static void CloseAndOpenSoftkeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //==========================权限(登录时保存的 funs / funConfigs / menus)====================

    private static JsonArray storedArray(String key) {
        String json = PreferenceUtil.getString(key);
        if (TextUtils.isEmpty(json)) {
            return new JsonArray();
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
        } catch (Exception e) {
            Timber.e(e, "");
            return new JsonArray();
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * 当前用户是否有此功能权限(登录返回的 funs 中有此 funCode)
     */
    public static boolean funs(String funCode) {
        if (funCode == null) {
            return false;
        }
        for (JsonElement e : storedArray("funs")) {
            if (e.isJsonObject() && funCode.equals(string(e.getAsJsonObject(), "funCode"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能开关是否打开(登录返回的 funConfigs 中此 funCode 的 display 为 1)
     */
    public static boolean funConfigs(String funCode) {
        if (funCode == null) {
            return false;
        }
        for (JsonElement e : storedArray("funConfigs")) {
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (funCode.equals(string(o, "funCode"))) {
                    return "1".equals(string(o, "display"));
                }
            }
        }
        return false;
    }

    /**
     * 菜单名对应的 funId(登录返回的 menus 的子菜单中查找), 没有时为空字符串
     */
    public static String getFunId(String funName) {
        if (funName == null) {
            return "";
        }
        for (JsonElement e : storedArray("menus")) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject menu = e.getAsJsonObject();
            JsonElement children = menu.get("childrens");
            if (children != null && children.isJsonArray()) {
                for (JsonElement c : children.getAsJsonArray()) {
                    if (c.isJsonObject() && funName.equals(string(c.getAsJsonObject(), "funName"))) {
                        String id = string(c.getAsJsonObject(), "funId");
                        return id == null ? "" : id;
                    }
                }
            }
            if (funName.equals(string(menu, "funName"))) {
                String id = string(menu, "funId");
                return id == null ? "" : id;
            }
        }
        return "";
    }

    //==========================系统====================

    /**
     * 本应用的任务(没有时为null)
     */
    public static ActivityManager.RunningTaskInfo getMyTask(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null) {
            return null;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return task;
            }
        }
        return null;
    }

    /**
     * 当前进程名
     */
    public static String CurProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * 修改文件权限, 例如 chmod("644", path)
     */
    public static void chmod(String permission, String path) {
        try {
            new ProcessBuilder("chmod", permission, path).start().waitFor();
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    /**
     * content:// 或 file:// 的 Uri 转为文件路径; 查不到路径时把内容复制到缓存目录并返回其路径
     */
    public static String contentUri2FilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        String path = cursor.getString(index);
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            return path;
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = context.getContentResolver().openInputStream(uri);
                if (is == null) {
                    return null;
                }
                File file = new File(context.getCacheDir(), "uri_" + Math.abs(uri.toString().hashCode()));
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int count;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                Timber.e(e, "");
            } finally {
                Closeables.closeQuietly(fos);
                Closeables.closeQuietly(is);
            }
        }
        return null;
    }

    /**
     * Loads url in the page's WebView when it is on the page's own site; another site opens
     * outside the app, away from the page's bridge.
     */
    public static void loadOnOwnSite(WebView view, String pageUrl, String url) {
        Android_API.getInstance(view.getContext()).loadOnOwnSite(view, pageUrl, url);
    }

    /**
     * Where a finished photo upload goes among three photo slots: the slot of the photo it
     * replaces, wherever that photo is now, else the next empty slot (the last when all three are
     * full). replaced is null when an empty slot was tapped.
     */
    public static int photoSlot(List<?> photos, Object replaced) {
        int slot = photos.indexOf(replaced);
        return slot < 0 ? Math.min(photos.size(), 2) : slot;
    }
}
