package hyl.xsdk.sdk.api.android.broadcastreceiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;

/**
 * 使用DownloadManager下载文件apk，并静默安装
 * <p>
 * 注册此广播接收器的监听下载完成的广播：
 * <receiver android:name="hyl.xsdk.sdk.api.android.broadcastreceiver.BroadcastReceiver_DownloadManager_apk_silentInstall" android:exported="true">
 * <intent-filter>
 * <action android:name="android.intent.action.DOWNLOAD_COMPLETE" />
 * </intent-filter>
 * </receiver>
 */
public class BroadcastReceiver_DownloadManager_apk_silentInstall extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果加载完成
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

            //完成下载任务的唯一ID
            long completeDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            long downloadID = context.getSharedPreferences("downloadFileByDownloadManager", context.MODE_PRIVATE).getLong(0 + "", -1);

            if (downloadID == completeDwonloadID) {

                DownloadManager manager = (DownloadManager) context
                        .getSystemService(context.DOWNLOAD_SERVICE);

                // 使用DownloadManager下载一个文件到本地，返回一个路径：uri=content://downloads/my_downloads/9。这是一个资源定位符，指定下载的文件
                Uri uri = manager.getUriForDownloadedFile(completeDwonloadID);
                if (uri == null) {
                    return;
                }

                L.sdk("--uri.getPath=" + uri.getPath());
                L.sdk("--uri.getScheme=" + uri.getScheme());
                L.sdk("--uri.getAuthority=" + uri.getAuthority());

                //安装过程
                Android_API api = Android_API.getInstance(context);// 获得系统API工具类的实例
                String apkPath = api.uri2Path(context, uri);// 把下载的apk文件的uri转换成文件路径
                L.sdk("--apkPath=" + apkPath);
                //静默安装，并广播安装结果
                if (api.silentInstall(apkPath)) {
                    api.sendBroadcastSerializable(XConstants.broadcast_action_x_silent_install_apk, "succeed");
                } else {
                    api.sendBroadcastSerializable(XConstants.broadcast_action_x_silent_install_apk, "failed");
                }
            }
        }
    }
}
