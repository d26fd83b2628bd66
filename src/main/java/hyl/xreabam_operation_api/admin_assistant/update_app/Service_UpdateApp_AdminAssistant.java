/*
 * Checks the server for the latest version through DailyWork_API. It then either prompts with the
 * DailyWork okhttp dialog or downloads the apk itself with OkHttp and installs it. The response
 * fills inherited fields and posts message 0 to mHandler, which compares versions. No declined
 * version is stored. The service stops itself when the app is up to date, when the check fails,
 * and when a download completes or fails.
 */
package hyl.xreabam_operation_api.admin_assistant.update_app;

import android.os.Handler;
import android.os.Message;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.entity.get_app_last_version.Response_GetAppLastVersion;
import hyl.xreabam_operation_api.daily_work.DailyWork_API;
import hyl.xreabam_operation_api.daily_work.update_app.UpdateDialogActivity_byokhttp_DailyWork;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.service.XService_UpdateApp;

import java.io.File;

public class Service_UpdateApp_AdminAssistant extends XService_UpdateApp {

	private String message;
	private String ok;
	private String cancel;

	private DailyWork_API apii;

	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				// Example: installed 12 and server 13 branches on updateType; a server code of 12
				// or lower stops the service.
				if (currentVersionCode < serviceVersionCode) {// 检测到有新版本
					if (updateType == 0) {// 0弹窗提示有新版本是否更新
						message = "检测有最新版本.";
						ok = "更新";
						cancel = "暂不";
						api.startActivityNewTaskSerializable(
								UpdateDialogActivity_byokhttp_DailyWork.class,
								updateType, message, serviceVersionCode,
								serviceVersionName, ok, cancel);
					} else if (updateType == 1) {
						message = "检查有重要版本升级.";
						ok = "马上更新";
						cancel = null;
						api.startActivityNewTaskSerializable(
								UpdateDialogActivity_byokhttp_DailyWork.class,
								updateType, message, serviceVersionCode,
								serviceVersionName, ok, cancel);
					} else {
						// 其他值后台默默更新
						L.sdk("开始静默升级.");
						downloadLastApp();// 在后台默默下载新版本
					}
				} else {
					L.sdk("当前版本已是最新.");
					stopService();// 停止服务
				}
			}
		};
	};

	@Override
	public void initialize() {
		apii = DailyWork_API.getInstance(this, (TalvoniaConfig) xConfig);
	}

	/**
	 * 静默更新时，必须获取到服务器上app的最新版本名字、版本号、文件名(或下载链接)
	 */
	@Override
	public void getServiceVersion() {
		// 发请求获取the last version from server.
		apii.getAppLastVersion(Service_UpdateApp_AdminAssistant.this,
				apii.getXUpdateAppTag(),
				new XResponseListener<Response_GetAppLastVersion>() {
					@Override
					public void succeed(Response_GetAppLastVersion response) {
						serviceVersionCode = response.Version;
						serviceVersionName = response.VersionName;
						updateType = response.IsForce;
						updateUrl = response.FileName;
						mHandler.sendEmptyMessage(0);
					}

					@Override
					public void failed(int code, String msg) {
						// 静默下载更新中，若检查应用的服务器版本失败则不提示。
						stopService();// 停止服务
					}
				});
	}

	@Override
	public void downloadLastApp() {
		// complete() rebuilds this same path and the fixed name last_version.apk to find the file
		// to install.
		final String path = apii.getAppTempFilePath();
		XOkHttpUtils.downloadFile(updateUrl, path, "last_version.apk",
				new XOkHttpUtils.XDownloadCallbak() {

					@Override
					public void progress(int progress, long bytesRead,
							long contentLength) {
						L.sdk("progress=" + progress);
						// Each progress value is rebroadcast under the shared progress action.
						// complete and failed send their own actions, so listeners can track the
						// whole download.
						api.sendBroadcastSerializable(
								XConstants.broadcast_action_progress_of_download_file,
								progress);
					}

					@Override
					public void complete() {
						L.sdk("complete to download.");
						api.sendBroadcastSerializable(XConstants.broadcast_action_complete_to_download_file);
						File downloadApkFile = new File(path, "last_version.apk");
						api.installAPK(downloadApkFile);
						// The service stops only after the file is handed to the installer.
						stopService();// 停止服务
					}

					@Override
					public void failed() {
						L.sdk("failed to download.");
						api.sendBroadcastSerializable(XConstants.broadcast_action_failed_to_download_file);
						stopService();// 停止服务
					}
				});
	}

	private void stopService() {
		stopSelf();// 停止服务

	}

	@Override
	public void onDestroy() {
		L.sdk("updateAppService onDestroy...");
		super.onDestroy();
	}
}
