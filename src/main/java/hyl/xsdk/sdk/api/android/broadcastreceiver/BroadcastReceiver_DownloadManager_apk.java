package hyl.xsdk.sdk.api.android.broadcastreceiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

import java.io.File;

/**
 * 使用DownloadManager下载文件apk
 * <p>
 * 注册此广播接收器的监听下载完成的广播：
 * <receiver android:name="hyl.xsdk.sdk.api.android.broadcastreceiver.BroadcastReceiver_DownloadManager_apk" android:exported="true">
 * <intent-filter>
 * <action android:name="android.intent.action.DOWNLOAD_COMPLETE" />
 * </intent-filter>
 * </receiver>
 */
public class BroadcastReceiver_DownloadManager_apk extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // 如果加载完成
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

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
                L.sdk("--filePath=" + apkPath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0以上版本的安装
                    File file = new File(apkPath);
                    //参数二：在AndroidManifest.xml中配置的provider【app包名+".XSDK.FileProvider.Download"】
                    Uri apkUri = FileProvider.getUriForFile(context, api.getApplicationId() + ".XSDK.FileProvider.Download", file);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent2.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    context.startActivity(intent2);
                } else {
                    //7.0以下的版本安装
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(install);
                }
            }
        }
    }
}
