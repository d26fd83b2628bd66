/*
 * Shows the update prompt that the update service launches and turns the user's choice into a
 * broadcast. initView reads the extras. For any type other than 0 or 1 it sends the download
 * broadcast at once; otherwise it fills the message, version and button views. Tapping the update
 * text broadcasts a download request, and tapping the cancel image broadcasts a refusal; either
 * tap then finishes the activity.
 */
package hyl.xreabam_operation_api.admin_assistant.update_app;

import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import hyl.xreabam_operation_api.R;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.framework.view.activity.XActivity_transparent_insteadOf_Dialog_PopWindow;

public class AdminAssistantUpdateDialogActivity extends
		XActivity_transparent_insteadOf_Dialog_PopWindow implements
		ActivityCompat.OnRequestPermissionsResultCallback,
		Android_API.PermissionGrant {

	/**
	 * Read from extra "0". A missing extra gives -1, which falls into the direct-download branch
	 * of initView.
	 */
	public int updateType; // 0弹窗提示有新版本是否更新，1提示有重要的新版本升级，其他值直接下载更新
	public String message;
	public long serviceVersionCode;
	public String serviceVersionName;
	public String ok;
	public String cancel;

	@Override
	public int getContentView() {
		return R.layout.x_tryshopping_update_dialog;
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[] { R.id.tv_warn_dialog_ok, R.id.iv_warn_dialog_cancel };
	}

	@Override
	public void initView() {
		
		// Requests with codes 6 and 5. Results come back through onRequestPermissionsResult, and
		// onPermissionGranted only logs the code.
		api.requestPermission(this, 6, this);
		api.requestPermission(this, 5, this);

		setView();
		// Extras use position keys "0" to "5", in the order the DownloadManager service passes
		// type, message, version code, version name, ok and cancel. Key "4" is not read because
		// the button text is fixed below.
		this.updateType = getIntent().getIntExtra(0 + "", -1);
		message = getIntent().getStringExtra(1 + "");
		serviceVersionCode = getIntent().getLongExtra(2 + "", -1);
		serviceVersionName = getIntent().getStringExtra(3 + "");
		ok = "立即更新";
		cancel = getIntent().getStringExtra(5 + "");

		L.sdk("updateType=" + updateType);
		if (!(updateType == 0 || updateType == 1)) {
			L.sdk("静默升级start to download app;");
			downloadApp();
			return;
		}
		if (!TextUtils.isEmpty(message)) {
			L.sdk("message=" + message);
			setTextView(R.id.tv_message, message);
		} else {
			return;
		}
		// -1 is the default for a missing extra, so in that case the version line is hidden.
		if (serviceVersionCode != -1) {
			setTextView(R.id.tv_message2, "版本:" + serviceVersionName);
		} else {
			getTextView(R.id.tv_message2).setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(ok)) {
			getTextView(R.id.tv_warn_dialog_ok).setVisibility(View.VISIBLE);
			setTextView(R.id.tv_warn_dialog_ok, ok);
		} else {
			getTextView(R.id.tv_warn_dialog_ok).setVisibility(View.GONE);
		}
		// The service passes a null cancel for type 1, which hides the cancel image so that update
		// cannot be declined here.
		if (!TextUtils.isEmpty(cancel)) {
			getImageView(R.id.iv_warn_dialog_cancel).setVisibility(View.VISIBLE);
		} else {
			getImageView(R.id.iv_warn_dialog_cancel).setVisibility(View.GONE);
		}
	}
	
	private void setView() {
		setXTitleBar_Hide();
		getItemView(R.id.tv_warn_dialog_ok).setBackgroundResource(
				R.drawable.bg_confrim_update_adminassistant);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_warn_dialog_ok) {
			downloadApp();
			finish();
		} else if (id == R.id.iv_warn_dialog_cancel) {
			notUpdateCurrentVersion();
			finish();
		}
	}

	/**
	 * Empty, so the back key does not close the prompt.
	 */
	@Override
	public void onBackPressed() {

	}

	// ////////////////////////////////////////////////////////////////////// 发送广播
	public void downloadApp() {
		api.sendBroadcastSerializable(api.getAppName()
				+ XConstants.Broadcast_Action_To_Download_CurrentVersion_App);
	}

	/**
	 * The DownloadManager update service receives this action and saves the offered version code,
	 * so the next check skips that version.
	 */
	public void notUpdateCurrentVersion() {
		api.sendBroadcastSerializable(api.getAppName()
				+ XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App);
	}

	// ////////////////////////////////////////////////////////////////////// 权限
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// requestPermission 申请权限的回调方法
		api.requestPermissionsResult(requestCode, permissions, grantResults,
				this);
	}

	@Override
	public void onPermissionGranted(int requestCode) {
		L.sdk("获取权限成功 requestCode=" + requestCode);

	}

}
