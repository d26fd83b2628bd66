/*
 * Handles push broadcasts: it stores the registration id when the extra is present, then branches
 * on the action. For an opened notification, the JSON extra is parsed into JPushBean and its
 * taskType picks a detail screen, which opens with orderId. For a custom message, mtype picks
 * which local broadcast to send. For a received notification of type DOrder_Custom, readContent is
 * spoken. The Android_API instance is fetched lazily on the first broadcast and reused by later
 * ones.
 */
package com.talvonia.tryshopping.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.stock.CheckDetailActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.booking.BookingDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.media_promotion.MediaPromotionDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.baidu_tts.XBaiDuTTSUtils;
import hyl.xsdk.sdk.api.android.utils.L;

import java.io.Serializable;

public class CustomReceiver extends BroadcastReceiver {
	/**
	 * Kept across broadcasts handled by this receiver instance; volatile so the double-checked
	 * null test below sees a fully assigned reference.
	 */
	private volatile Android_API api;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String action = intent.getAction();
		// The registration id is read on every broadcast, whatever the action. It is stored
		// only when the extra is present.
		String ID = bundle.getString("cn.jpush.android.REGISTRATION_ID");
		L.sdk("---极光Id="+ID+",="+action);

		// Fetched once, from the application context; the class lock stops two concurrent first
		// broadcasts from both calling getInstance.
		if(api==null){
			synchronized (CustomReceiver.class) {
				if(api==null)
				api=Android_API.getInstance(context.getApplicationContext());
			}
		}

		//极光注册ID
		if(ID!=null)
		PreferenceUtil.setString("EXTRA_REGISTRATION_ID",ID);

		if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
			// 打开自定义的Activity
			String json=bundle.getString("cn.jpush.android.EXTRA");
			L.sdk("---EXTRA_EXTRA json="+json);
			try{
				// Any parse or dispatch failure is caught and logged below, so a
				// malformed payload opens nothing and sends no "hasNewMsg".
				JPushBean jb=new Gson().fromJson(json,JPushBean.class);
			if(jb!=null) {
				L.sdk("---TaskType="+jb.getTaskType());

				// Branches are tested in order with substring checks, and only the first match
				// runs: a taskType of "DOrder_Custom" contains "DOrder" and so opens
				// OrderDetailActivity. A null taskType throws, and the catch below handles it.
				if (jb.getTaskType().contains("DOrder")) {
					api.startActivityNewTaskSerializable(OrderDetailActivity.class, jb.getOrderId());
				}else if (jb.getTaskType().contains("DBookingOrder")) {
					Android_API api=Android_API.getInstance(context);
					api.startActivityNewTaskSerializable(BookingDetailActivity.class, jb.getOrderId());
				}else if(jb.getTaskType().contains("DNeedOrder")){//预售单
					api.startActivityNewTaskSerializable(NeedDetailActivity.class,jb.getOrderId());
				}else if(jb.getTaskType().contains("DAllotOrder")){//调拨
					api.startActivityNewTaskSerializable(AllotOrderDetailActivity.class, jb.getOrderId());
				}else if(jb.getTaskType().contains("DGoodsInOrder")){//采购入库单
					api.startActivityNewTaskSerializable(CaigouOrderDetailActivity.class, jb.getOrderId());
				}else if(jb.getTaskType().contains("DCheckVouch")){//盘库
					api.startActivityNewTaskSerializable(CheckDetailActivity.class, jb.getOrderId());
				}else if(jb.getTaskType().contains("MpPopularize")){//媒体推广
					// Started through startActivitySerializable, with the order id as extra "0"
					// and the stored "fid" preference as extra "1".
					startActivitySerializable(context,MediaPromotionDetailActivity.class, jb.getOrderId(), PreferenceUtil.getString("fid"));
				}else if(jb.getTaskType().contains("DB2bOrder")){//订货单
					startActivitySerializable(context,DingHuoOrderDetailActivity.class, jb.getOrderId());
				}

				// Sent for every parsed payload, including one whose taskType matched no branch.
				AppBridge.sendLocalBroadcast(new Intent("hasNewMsg"));
			}
			}catch(Exception e){
				L.sdk(e);
			}
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
			// Custom messages carry their JSON in the message extra and only trigger local
			// broadcasts; no screen is opened.
			String json=bundle.getString("cn.jpush.android.MESSAGE");
			L.sdk("---EXTRA_MESSAGE json="+json);
			try{
				JPushBean jb=new Gson().fromJson(json,JPushBean.class);
				if(jb!=null){
					//拓圈申请;分店申请加盟
					if("MCIRCLE".equalsIgnoreCase(jb.getMtype())){
						// A payload without data makes getData() return null; the broadcast is
						// then sent without a url.
						AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.Find_RECEIVER).putExtra("url",jb.getData()==null?null:jb.getData().getHeadImage()));
					//有新的经营审核请求
					}else if("MBREQ".equalsIgnoreCase(jb.getMtype())){
						AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MANAGE_RECEIVER));
						//有新单子消息
					}else if("HASNEW".equalsIgnoreCase(jb.getMtype())){
						AppBridge.sendLocalBroadcast(new Intent("hasNewMsg"));
					}
				} }catch(Exception e){
				L.sdk(e);
			}
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)){
			// Title, alert and extras are only logged; the JSON is then read from the same extra
			// key again for parsing.
			String title=bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
			L.sdk("--title="+title);
			String message=bundle.getString("cn.jpush.android.ALERT");
			L.sdk("--message="+message);
			String extras=bundle.getString("cn.jpush.android.EXTRA");
			L.sdk("--extras="+extras);
			String json=bundle.getString("cn.jpush.android.EXTRA");
			try{
				JPushBean jb=new Gson().fromJson(json,JPushBean.class);
				if(jb!=null) {
					L.sdk("---TaskType=" + jb.getTaskType());
					// An exact match ignoring case, unlike the substring checks for opened
					// notifications; text is spoken only for this type and only when readContent
					// is non-empty.
					if ("DOrder_Custom".equalsIgnoreCase(jb.getTaskType())){
						String readContent=jb.readContent;
						if(!TextUtils.isEmpty(readContent)){
							XBaiDuTTSUtils.speak(readContent);
						}
					}
				} }catch(Exception e){
				L.sdk(e);
			}
		}
	}

	/**
	 * Each extra goes under its index as a string key, so (orderId, fid) gives "0" for orderId and
	 * "1" for fid. NEW_TASK is needed to start an activity from a context that is not an activity.
	 */
	public void startActivitySerializable(Context context,Class<?> cls, Serializable... extras) {
		Intent intent = new Intent(context, cls);
		for (int i = 0; i <= extras.length - 1; i++) {
			intent.putExtra((i + "").trim(), extras[i]);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	//{"orderId":"10000814eded4d2786e60bf4d50d6afd","taskType":"DOrder"}

	public class JPushBean{
		/**
		 * Public fields are named like the JSON keys Gson fills, e.g.
		 * {"orderId":"…","taskType":"DOrder"}; readContent has no accessor and is read directly.
		 */
		public String orderId;
		public String taskType;
		public String mtype;
		public DataBean data;
		public String readContent;

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getTaskType() {
			return taskType;
		}

		public void setTaskType(String taskType) {
			this.taskType = taskType;
		}

		public String getMtype() {
			return mtype;
		}

		public void setMtype(String mtype) {
			this.mtype = mtype;
		}

		public DataBean getData() {
			return data;
		}

		public void setData(DataBean data) {
			this.data = data;
		}
	}

	/**
	 * Holds the object under the "data" key; only headImage is read, for MCIRCLE messages.
	 */
	public class DataBean{
		private String userName;
		private String headImage;

		public String getHeadImage() {
			return headImage;
		}

		public void setHeadImage(String headImage) {
			this.headImage = headImage;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
	}


}
