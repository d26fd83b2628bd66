/*
 * Checks the server for the newest app version and either opens AdminAssistantUpdateDialogActivity
 * or downloads silently through the system download manager. getServiceVersion copies the response
 * into inherited fields and posts message 0 to mHandler, which compares versions. A code saved in
 * shared preferences under the app name plus ":serviceVersionCode" marks a version that was
 * declined or already downloaded, and the handler skips a server version equal to it. The receiver
 * registered in initialize and removed in onDestroy saves that code when the dialog broadcasts a
 * refusal.
 */
package hyl.xreabam_operation_api.admin_assistant.update_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import hyl.xreabam_operation_api.admin_assistant.AdminAssistant_API;
import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaTempData;
import hyl.xreabam_operation_api.base.entity.get_app_last_version.Response_GetAppLastVersion;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.service.XService_UpdateApp;

public class Service_UpdateApp_AdminAssisitant_by_DownloadManager extends
		XService_UpdateApp {

	private String message;
	private String ok;
	private String cancel;

	AdminAssistant_API apii;

	/**
	 * Built without a looper argument, so it runs on the looper of the thread that creates the
	 * service. The succeed callback only posts message 0, and all version logic runs here.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (currentVersionCode < serviceVersionCode) {// 检测到有新版本
					TalvoniaTempData.tag_isHasNewVersion = true;// 检测到有新版本
					// 判断是否已经拒绝更新此版本了
					long notUpdateVersion = api.getLongBySharedPreferences(api.getAppName()+":serviceVersionCode", 0);
					L.sdk(api.getAppName()+":serviceVersionCode="+serviceVersionCode+",notUpdateVersion="+notUpdateVersion);
					if (notUpdateVersion == serviceVersionCode) {
						return;
					}

					if (updateType == 0) {// 0弹窗提示有新版本是否更新
						message = "检测有最新版本.";
						ok = "更新";
						cancel = "暂不";
						// Started as a new task because the caller is a service. A launch failure
						// is logged and the check ends without a prompt.
						try {
							api.startActivityNewTaskSerializable(
									AdminAssistantUpdateDialogActivity.class,
									updateType, message, serviceVersionCode,
									serviceVersionName, ok, cancel);
						} catch (Exception e) {
							L.sdk(e);
						}
					} else if (updateType == 1) {// 1有重要的新版本升级
						message = "检查有重要版本升级.";
						ok = "马上更新";
						// A null cancel hides the dialog's decline image, so this update cannot be
						// declined.
						cancel = null;
						try {
							api.startActivityNewTaskSerializable(
									AdminAssistantUpdateDialogActivity.class,
									updateType, message, serviceVersionCode,
									serviceVersionName, ok, cancel);
						} catch (Exception e) {
							L.sdk(e);
						}
					} else {
						// 其他值后台默默更新
						L.sdk("开始静默升级.");
						downloadLastApp();// 在后台默默下载新版本
					}
				} else {
					// The service keeps running on this path; only the shared flag is cleared.
					L.sdk("当前版本已是最新.");
					TalvoniaTempData.tag_isHasNewVersion = false;// 未检测到有新版本
				}
			}
		};
	};



	// 收到用户放弃升级的广播时
	public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(android.content.Context context,
				android.content.Intent intent) {
			String action = intent.getAction();
			L.sdk("BroadcastReceiver action=" + action);
			if (action.equals(api.getAppName()
					+ XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App)) {// 用户放弃升级必存
				L.sdk("send="+api.getAppName()+":serviceVersionCode");
				saveServiceVersionCode();
			}
		};
	};

	@Override
	public void initialize() {
		registerBroadcastReceiver();
		// getServiceVersion sends its request through apii, so apii is set here.
		apii = AdminAssistant_API.getInstance(this, (TalvoniaConfig) xConfig);
	}
	
	@Override
			public void onDestroy() {
		unregisterReceiver();
		super.onDestroy();
	};

	/**
	 * 静默更新时，必须获取到服务器上app的最新版本名字、版本号、文件名(或下载链接)
	 */
	@Override
	public void getServiceVersion() {
		// 发请求获取the last version from server.
		apii.getAppLastVersion(Service_UpdateApp_AdminAssisitant_by_DownloadManager.this,
				apii.getXUpdateAppTag(),
				new XResponseListener<Response_GetAppLastVersion>() {
					@Override
					public void succeed(Response_GetAppLastVersion response) {
						serviceVersionCode = response.Version;
						serviceVersionName = response.VersionName;
						// IsForce picks the branch in mHandler: 0 gives a prompt, 1 gives a
						// mandatory prompt, and any other value downloads silently.
						updateType = response.IsForce;
						updateUrl = response.FileName;
						mHandler.sendEmptyMessage(0);
					}

					@Override
					public void failed(int code, String msg) {
						// 静默下载更新中，若检查应用的服务器版本失败则不提示。
						stopService();
					}
				});
	}

	@Override
	public void downloadLastApp() {
		L.sdk("updateUrl="+updateUrl);
		// The apk is named with the app name, an underscore and the version name. Saving the code
		// right after the download starts makes the next check skip this version.
		api.downloadAndInstallSingleAPKByDownloadManager(updateUrl,
				api.getAppName()+"_"+serviceVersionName+".apk");// 不停止服务,
		// 只保存服务器最新版本号在本地，便于下次检测更新时使用
		saveServiceVersionCode();
	}

	private void stopService() {
		stopSelf();// 停止服务
	}

	private void saveServiceVersionCode() {
		api.saveLongBySharedPreferences(api.getAppName()+":serviceVersionCode", serviceVersionCode);
	}

	// 注册广播
	public void registerBroadcastReceiver() {
		api.registerBroadcastReceiver(
				myBroadcastReceiver,
				api.getAppName()
						+ XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App);
	}

	public void unregisterReceiver() {
		api.unregisterReceiver(myBroadcastReceiver);
	}
}
