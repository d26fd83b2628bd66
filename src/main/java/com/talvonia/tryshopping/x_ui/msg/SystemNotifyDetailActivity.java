/*
 * Shows one system notification passed in by the list screen: its title, date and HTML body,
 * rendered in a WebView with images limited in width. If the item's status is not "Y", it marks
 * the item read through the API while a loading indicator shows. Leaving by the back key or the
 * title-bar left icon broadcasts the list-update action before finishing, so the list screen
 * reloads its first page.
 */
package com.talvonia.tryshopping.x_ui.msg;

import android.view.View;
import android.webkit.WebView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TaskBean;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.XJsoupUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

public class SystemNotifyDetailActivity extends XBaseActivity {

	TaskBean item;
	
	@Override
	public int getContentView() {
		return R.layout.a_activity_system_notify_detail;
	}

	@Override
	public void setView() {
		
		// The TaskBean is expected under the extra key "0", and every later line in this method
		// reads from it.
		item = (TaskBean) getIntent().getSerializableExtra("0");
		setXTitleBar_CenterText("消息详情");

		setTextView(R.id.tv_title, item.title);
		setTextView(R.id.tv_date, item.createDate);
						
		// 设置HTML文本
		WebView wv= (WebView) getItemView(R.id.wv);
		api.loadHtmlTextToWebView(wv, XJsoupUtils.setImgFixMaxWidth(item.taskIntro));
		
		// 已读接口
		if (!"Y".equalsIgnoreCase(item.status)) {
			showLoad();
			apii.systemNotifyRead(activity, item.trId, new XResponseListener<BaseResponse_Talvonia>() {
				@Override
				public void succeed(BaseResponse_Talvonia resp) {
					// Only the loader is hidden here; item.status stays unchanged locally, and the
					// list picks up the new state when it reloads on exit.
					hideLoad();
				}

				@Override
				public void failed(int ErrorCode, String ErrorMessage) {
					hideLoad();
					toast(ErrorMessage);
				}
			});
		}
										
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[] {};
	}

	@Override
	public void onBackPressed() {
		api.sendBroadcastSerializable(App.BroadcastReceiver_Action_SystemNotifyList_update);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.x_titlebar_left_iv:
			api.sendBroadcastSerializable(App.BroadcastReceiver_Action_SystemNotifyList_update);
			finish();
			break;
	}
	}

}
