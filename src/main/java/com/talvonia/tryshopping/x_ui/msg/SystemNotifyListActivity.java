/*
 * Shows a paged list of system notifications, with read items drawn in grey and unread items in
 * darker colours with a highlight icon. The base class calls updateOfPage with a page index, and
 * each response fills the shared list field, which the adapter reads directly. Tapping a row opens
 * the detail screen with that TaskBean. The receiver is registered in initializeView and
 * unregistered in onDestroy. When it gets the detail screen's update broadcast, it restarts
 * loading from the first page, so read states refresh.
 */
package com.talvonia.tryshopping.x_ui.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TaskBean;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.msg.Response_systemNotifyList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XRegexUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifyListActivity extends XBasePageListActivity {
	/**
	 * The adapter holds this same list instance, so the list is changed only in response
	 * callbacks, each followed by notifyDataSetChanged.
	 */
	List<TaskBean> list = new ArrayList<>();

	@Override
	public void initializeView() {
		registerBroadcastReceiver();
		setXTitleBar_CenterText("消息中心");
	}

	@Override
	public void updateOfPage(int pageIndex) {
		apii.systemNotifyList(activity, pageIndex, "1", new XResponseListener<Response_systemNotifyList>() {
			@Override
			public void succeed(Response_systemNotifyList resp) {
				setSwipeRefreshLayoutIsRefreshing(false);
				// PageIndex and PageCount are inherited paging fields, taken from the server's
				// reply rather than from the requested index.
				PageIndex = resp.PageIndex;
				PageCount = resp.PageCount;
				// A reply with PageIndex 0 or 1 replaces the rows, while PageIndex 2 appends after
				// the rows already shown.
				if (PageIndex == 0 || PageIndex == 1) {
					list.clear();
				}
				List<TaskBean> DataLine = resp.DataLine;
				// If DataLine is null, nothing is added, so a first-page reply without data leaves
				// the list empty but still notifies the adapter.
				if (DataLine != null) {
					list.addAll(DataLine);
				}
				adapter.notifyDataSetChanged();
			}
			@Override
			public void failed(int ErrorCode, String ErrorMessage) {
				// On failure the existing rows stay as they are, and only the refresh spinner
				// stops.
				setSwipeRefreshLayoutIsRefreshing(false);
				toast(ErrorMessage);
			}
		});
	}

	@Override
	public int getRecyclerViewDividerHeight() {
		return 0;
	}

	@Override
	public String getRecyclerViewDividerColor() {
		return null;
	}

	@Override
	public RecyclerView.Adapter getRecyclerViewAdapter() {
		return new X1Adapter_RecyclerView_addHeaderFooter<TaskBean>(list, R.layout.d_listview_systemnotify, null,
				new X1BaseListener() {
					@Override
					public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
						// The position indexes straight into list, which is the same data the
						// adapter binds.
						TaskBean item = list.get(position);
						startActivityWithAnim(SystemNotifyDetailActivity.class, false, item);
					}

					@Override
					public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {

					}

					@Override
					public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
						TaskBean item = list.get(position);
						
						x1BaseViewHolder.setTextView(R.id.tv_taskType, "["+item.taskTypeName+"]"+" "+item.title); // 消息类型
						
						x1BaseViewHolder.setTextView(R.id.tv_createDate, item.createDate); // 创建日期
						
						String taskIntro=item.taskIntro;
						// Tags are stripped for the one-line plain preview, while the detail
						// screen renders the full HTML.
						taskIntro=XRegexUtils.delHtmlTag(taskIntro);
						x1BaseViewHolder.setTextView(R.id.tv_taskIntro, taskIntro); //消息内容

						// Any status other than "Y" in any case, null included, is drawn as
						// unread.
						if("Y".equalsIgnoreCase(item.status)){//是否已读，Y已读
							x1BaseViewHolder.getTextView(R.id.tv_taskType).setTextColor(Color.parseColor("#cccccc"));
							x1BaseViewHolder.getTextView(R.id.tv_createDate).setTextColor(Color.parseColor("#cccccc"));
							x1BaseViewHolder.getTextView(R.id.tv_taskIntro).setTextColor(Color.parseColor("#cccccc"));
							x1BaseViewHolder.setImageView(R.id.img_src,R.mipmap.tishi_normal);
						}else{
							x1BaseViewHolder.getTextView(R.id.tv_taskType).setTextColor(Color.parseColor("#333333"));
							x1BaseViewHolder.getTextView(R.id.tv_createDate).setTextColor(Color.parseColor("#999999"));
							x1BaseViewHolder.getTextView(R.id.tv_taskIntro).setTextColor(Color.parseColor("#666666"));
							x1BaseViewHolder.setImageView(R.id.img_src,R.mipmap.tishi_hight);
						}
						
					}
				});
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[] {};
	}

	public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent data) {
			String action = data.getAction();
			L.sdk("BroadcastReceiver action=" + action);
			// Only the list-update action is registered, so this check matches every broadcast
			// that arrives here.
			if (action.equals(App.BroadcastReceiver_Action_SystemNotifyList_update)) {
				restartToGetFristPage();
			}
		}
	};

	@Override
	public void onDestroy() {
		// The receiver is removed before the base teardown, so no reload can start on a destroyed
		// screen.
		unregisterReceiver();
		super.onDestroy();
	}

	public void registerBroadcastReceiver() {
		api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_SystemNotifyList_update);
	}

	public void unregisterReceiver() {
		api.unregisterReceiver(myBroadcastReceiver);
	}
}
