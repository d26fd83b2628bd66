/*
 * Static helpers that launch system intents for the app market, the APK installer, the browser,
 * the dialer, SMS and a plain-text share chooser, plus a two-item share picker. Each launcher
 * except installAPK wraps startActivity in a try block that logs through Timber and shows a
 * centered toast on failure. The int constants are request codes, and INSTALL_APK is the one
 * installAPK passes, so a caller's onActivityResult can match it.
 */
package com.talvonia.tryshopping.util.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ShareCompat;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.Utils;

import timber.log.Timber;

public class IntentUtils {
    /**
     *  在startActivityForResult()中使用
     */
    public static final int BASE_TASK = 65535;
    //返回调到注册页面
    public static final int TO_REG = 10001;
    //返回调到选择区域管理页面
    public static final int TO_ADDRESS = 10002;
    //选择区域
    public static final int TO_AREA_SELECT = 10003;
    //添加银行账户
    public static final int TO_ADD_ACCOUNT = 10004;
    //获取设备图片
    public static final int GET_IMAGE = 10005;
    //安装APK
    public static final int INSTALL_APK = 10014;

    //获取图片
    public static final int GET_IMAGE_4_CAPTURE = 10024;

    public static void toWebPay(Activity activity, String url) {
    }

    /**
     * 跳转到 应用市场
     *
     * @param activity
     */
    public static void toMarket(Activity activity) {
        try {
            // The market: scheme needs an app-store app to resolve it. When none is present,
            // startActivity throws and the catch shows a toast saying one must be installed.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=com.example.shopapp"));
            activity.startActivity(browserIntent);
        } catch (Exception e) {
            Timber.e(e, "");
            App.api.toastxAlignCenter("需要安装应用市场");
        }
    }

    /**
     * 安装APP
     *
     * @prarm cachePath app缓存路径
     */
    public static void installAPK(Activity activity, String cachePath) {

        Utils.chmod("644", cachePath);// 修改权限
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://"+cachePath), "application/vnd.android.package-archive");
        // The installer is started for a result with INSTALL_APK (10014), so the calling Activity
        // gets that code back in onActivityResult.
        activity.startActivityForResult(intent, INSTALL_APK);

    }

    /**
     * 跳转到浏览器
     *
     * @param activity
     * @param url
     */
    public static void toBrowser(Activity activity, String url) {
        // The intent is built outside the try block, so only failures from startActivity reach the
        // toast.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(browserIntent);
        } catch (Exception e) {
            Timber.e("%s",e);
            App.api.toastxAlignCenter("操作失败");
        }
    }

    /**
     * 拨号
     *
     * @param activity
     * @param phone
     */
    public static void toCall(Activity activity, String phone) {

        try {
            // A null or empty phone becomes the bare "tel:" URI, so the number is left blank
            // instead of the call failing.
            Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + (TextUtils.isEmpty(phone) ? "" : phone)));
            activity.startActivity(callIntent);
        } catch (Exception e) {
            Timber.e(e,"");
            App.api.toastxAlignCenter("操作失败");
        }
    }

    /**
     * 发短信
     *
     * @param activity
     * @param phone
     * @param content
     */
    public static void toMMS(Activity activity, String phone, String content) {
        try {
            // Uses the same blank-number rule as toCall with the "smsto:" scheme; the message text
            // goes in the "sms_body" extra.
            Intent MMSIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("smsto:" + (TextUtils.isEmpty(phone) ? "" : phone))).putExtra(
                    "sms_body", content);
            activity.startActivity(MMSIntent);
        } catch (Exception e) {
            Timber.e(e,"");
            App.api.toastxAlignCenter("操作失败");
        }
    }

    /**
     * 分享文字
     *
     * @param activity
     * @param chooserTitle
     * @param content
     * @param subject
     */
    public static void toShare(Activity activity, String chooserTitle, String content,
                               String subject) {

        try {
            // The subject receives subject and the chooser title receives chooserTitle, while the
            // outer chooser is always titled "请选择".
            ShareCompat.IntentBuilder mShareNewsIntentBuilder = ShareCompat.IntentBuilder
                    .from(activity).setType("text/plain").setText(content).setSubject(subject)
                    .setChooserTitle(chooserTitle);
            activity.startActivity(Intent.createChooser(mShareNewsIntentBuilder.getIntent(), "请选择"));
        } catch (Exception e) {
            Timber.e(e,"");
            App.api.toastxAlignCenter("操作失败");
        }
    }

    /**
     * 选择分享
     *
     * @param activity
     * @param subject
     * @param content
     */
    public static void toShareWeb(final Activity activity, final String subject,
                                  final String content) {

        // icons and items are parallel arrays. Index 0 pairs ic_wx with "发送给朋友" and index 1 pairs
        // ic_qz with "分享到朋友圈"; the clicked index picks the icon passed to share.
        final int[] icons = new int[] { R.mipmap.ic_wx,
                R.mipmap.ic_qz
        };
        final CharSequence[] items = new CharSequence[] { "发送给朋友", "分享到朋友圈"
        };
        AlertDialogUtil.show(activity, icons, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                share(activity, icons[which], subject, content);
            }
        });
    }

    /**
     * 分享
     *
     * @param activity
     * @param icon
     * @param subject
     * @param content
     */
    private static void share(Activity activity, int icon, String subject, String content) {
        // The two picker icons end the switch without doing anything. Any other icon id goes to
        // the default branch, which calls toShare with content as the chooser title, content plus
        // a space plus subject as the text, and the app name as the subject.
        switch (icon) {
            case R.mipmap.ic_wx:
            case R.mipmap.ic_qz:
                break;
            default:
                toShare(activity, content,
                        content + " " + subject, activity.getString(R.string.app_name));
                break;
        }
    }
}
