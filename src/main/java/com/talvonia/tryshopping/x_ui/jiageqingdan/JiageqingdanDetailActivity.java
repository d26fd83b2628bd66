/*
 * Shows one record passed in as extra "0" (item1) in a header, with a paged, keyword-filtered list
 * of its item lines below, loaded through updateOfPage. A popup menu opens a goods picker, the
 * edit screen or a delete dialog. Tapping a line's price field opens ChangePriceActivity, and
 * onActivityResult saves the new price for currentItem. Broadcast receivers registered in
 * initializeView, and unregistered in onDestroy, refresh the header or reload page one. Leaving
 * the screen broadcasts the record's fid, priceName and state to the list action.
 */
package com.talvonia.tryshopping.x_ui.jiageqingdan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_DataLine_jiageqingdan;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_DataLine_jiageqingdan_item;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_addOrUpdate_jiageqingdan_item;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_detial;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JiageqingdanDetailActivity extends XBasePageListActivity {
	Bean_DataLine_jiageqingdan item1;
	Bean_DataLine_jiageqingdan_item currentItem;
	RecyclerView listview_pop;

	TextView tv_orderName;
	TextView tv_creater;
	TextView tv_createTime;
	TextView tv_qingdan_name;
	TextView tv_statusName;
	TextView tv_inWhsTotal;

	EditText et_Search;
	ImageView iv_clear, iv_query;
	String keyword;
	View layout_no_data;

	//接口数据list
	List<Bean_DataLine_jiageqingdan_item> list = new ArrayList<>();
	//pop
	PopupWindow topPopWindow;
	XRecyclerViewHelper helper;
	List<String> list_pop = new ArrayList<>();
	AlertDialog delDialog;

	@Override
	public void initializeView() {
		registerBroadcastReceiver();

		setSwipeRefreshLayoutEnable(false);
		// item1 must be present: a missing extra makes the next line throw on item1.fid.
		item1 = (Bean_DataLine_jiageqingdan) getIntent().getSerializableExtra("0");
		XSharePreferencesUtils.saveString("SP_JiageQingdanDetailId", item1.fid);

		setXTitleBar_CenterText("价格清单详情");
		setXTitleBar_RightImage(R.mipmap.tianjia);

		initTopBar();
		initDialog();
		initPop();
		// These labels are also compared as literal strings in the popup's onItemClick, so a
		// change here must be mirrored there.
		list_pop.clear();
		list_pop.add("添加商品");
		list_pop.add("编辑清单");
		list_pop.add("删除清单");
		helper.adapter.notifyDataSetChanged();
	}

	private void initDialog() {
		// Only the positive button deletes; any other button just dismisses the dialog.
		delDialog = api.createAlertDialog(activity, "是否确认删除清单和商品？", "是", "否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which != DialogInterface.BUTTON_POSITIVE) {//取消
					delDialog.dismiss();
				} else {//确定
					delDialog.dismiss();
					showLoad();
					apii.delSalePriceItem(activity, item1.fid, new XResponseListener2<BaseResponse_Talvonia>() {
						@Override
						public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
							hideLoad();
							// The list action is broadcast without extras, and the screen closes
							// only after the server confirms the delete; on failure it stays open
							// and shows the error.
							api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanList);
							finish();
						}

						@Override
						public void failed(String s, String s1) {
							hideLoad();
							toast(s1);
						}
					});
				}
			}
		});
	}

	private void initTopBar() {
		// The header is inflated once and added as the adapter's header view, so the summary
		// fields, search box and empty-state layout scroll with the list.
		View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_jiageqingdan);
		orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
		tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
		tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
		tv_qingdan_name = (TextView) orderInfoView.findViewById(R.id.tv_qingdan_name);
		tv_statusName = (TextView) orderInfoView.findViewById(R.id.tv_statusName);
		layout_no_data = orderInfoView.findViewById(R.id.layout_no_data);

		tv_orderName.setText(item1.priceCode);
		tv_creater.setText(item1.creatorName);
		tv_createTime.setText(item1.createTime);
		tv_qingdan_name.setText(item1.priceName);
		// State 0 maps to the first label; any other value shows the second.
		tv_statusName.setText(item1.state == 0 ? "停用" : "启用");

		tv_inWhsTotal = (TextView) orderInfoView.findViewById(R.id.tv_inWhsTotal);

		orderInfoView.findViewById(R.id.layout_filter).setOnClickListener(this);
		iv_clear = (ImageView) orderInfoView.findViewById(R.id.iv_clear);
		iv_query = (ImageView) orderInfoView.findViewById(R.id.iv_query);
		iv_query.setOnClickListener(this);
		iv_clear.setOnClickListener(this);
		et_Search = (EditText) orderInfoView.findViewById(R.id.et_Search);
		// The keyboard action key runs the same path as tapping the query icon, and returning true
		// consumes the event.
		et_Search.setOnEditorActionListener((v, actionId, event) -> {
			iv_query.performClick();
			return true;
		});
		et_Search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// keyword is trimmed on every edit, so a box holding only spaces counts as empty
				// and hides the clear icon.
				keyword = s.toString().trim();
				if (TextUtils.isEmpty(keyword))
					iv_clear.setVisibility(View.GONE);
				else
					iv_clear.setVisibility(View.VISIBLE);
			}
		});
		// The cast relies on adapter being the X1Adapter_RecyclerView_addHeaderFooter built by
		// getRecyclerViewAdapter.
		et_Search.clearFocus();

		((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
	}

	@Override
	public void updateOfPage(int pageIndex) {
		showLoad();
		// keyword may be null (never typed, or cleared with iv_clear) or a trimmed string; it goes
		// to the request unchanged.
		apii.jiageqingdanDetail(activity, pageIndex, item1.fid, keyword, new XResponseListener2<Response_jiageqingdan_detial>() {

			@Override
			public void succeed(Response_jiageqingdan_detial response, Map<String, String> headers) {
				hideLoad();
				String shopping = XNumberUtils.formatDoubleX(response.TotalCount);
				tv_inWhsTotal.setText(shopping);

				// Page 0 or 1 replaces the list, and later pages append. For example, page 1 with
				// 20 rows leaves 20, then page 2 with 20 more leaves 40.
				PageIndex = response.PageIndex;
				PageCount = response.PageCount;
				if (PageIndex == 0 || PageIndex == 1) {
					list.clear();
				}

				List<Bean_DataLine_jiageqingdan_item> DataLine = response.DataLine;
				if (DataLine != null) {
					list.addAll(DataLine);
				}
				// The empty-state view is shown only when nothing has been loaded at all, counting
				// earlier pages too.
				if (list.size() == 0) {
					layout_no_data.setVisibility(View.VISIBLE);
				} else {
					layout_no_data.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void failed(String errType, String errMsg) {
				hideLoad();
				toast(errMsg);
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
		// Registering tv_change_price as a click id is what lets onItemClick see a view with that
		// id.
		return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item,
				new int[]{R.id.tv_change_price}, new X1BaseListener() {

			@Override
			public void viewHolder(X1BaseViewHolder holder, int position) {
				Bean_DataLine_jiageqingdan_item item = list.get(position);
				XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
				XGlideUtils.loadImage(activity, item.headImageFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
				// Shows the name followed by the barcode in brackets, e.g. "Tea" and "6901" give
				// "Tea[6901]".
				tv_name.setText(item.itemName + String.format("[%s]", item.skuBarcode));
				holder.setTextView(R.id.tv_spec, item.specName);
				holder.setTextView(R.id.tv_price, "" + item.salePrice);

				holder.setVisibility(R.id.layout_moreInfo,View.VISIBLE);
				holder.setVisibility(R.id.ll_qingdanjia,View.VISIBLE);
				holder.setTextView(R.id.tv_change_price,"" + item.priceRange);
			}

			@Override
			public void onItemClick(X1BaseViewHolder holder, View view, int position) {
				// The tapped row is kept so that onActivityResult knows which line the returned
				// price belongs to.
				currentItem = list.get(position);
				if (view.getId() == R.id.tv_change_price) {//改价
					// Request code 340 must match the check in onActivityResult. The extras are a
					// title string, the line's current priceRange and 0.00.
					api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 340,
							android.R.anim.fade_in, android.R.anim.fade_out,
							"价格清单详情", currentItem.priceRange, 0.00);
				}
			}

			@Override
			public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

			}
		});
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[0];
	}

	@Override
	public void onBackPressed() {
		// Sends fid, priceName and state so a receiver of the list action can update this record;
		// the title bar's back icon sends the same broadcast.
		api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanList,
				item1.fid, item1.priceName, item1.state);
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.x_titlebar_left_iv:
				api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanList,
						item1.fid, item1.priceName, item1.state);
				finish();
				break;
			case R.id.iv_clear:
				// setText("") fires afterTextChanged, which sets keyword to "". The next line then
				// sets it to null, and the list is not reloaded until a query.
				et_Search.setText("");
				keyword = null;
				break;
			case R.id.iv_query:
				// The keyboard is hidden before the list restarts from the first page with the
				// current keyword.
				api.hideSoftInput(activity, view);
				restartToGetFristPage();
				break;
			case R.id.x_titlebar_right_iv:
				// The menu drops down below the title bar's right icon.
				topPopWindow.showAsDropDown(view);
				break;
			default:
				break;
		}
	}

	private void initPop() {
		View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
		listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
		// The popup is as wide as App.menu_pop_listview_width in dp and has a transparent
		// background.
		topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);

		helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {

			@Override
			public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
				holder.setTextView(R.id.tv_name, list_pop.get(position));
				//最后一条item分割线消失
				if (position == list_pop.size() - 1)
					holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
				else
					holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onItemClick(XViewHolder_RecyclerView_ListView xViewHolder_listView, View viewx, int position) {
				// The menu dispatches on the label text, so an entry whose label matches none of
				// the three branches only closes the popup.
				String vaule = list_pop.get(position);
				topPopWindow.dismiss();
				if (vaule.equals("添加商品")) {
					// The goods picker is started with the tag string as its only extra.
					api.startActivitySerializable(activity, GoodsLists_DingHuoTuiHuoActivity.class, false, "TAG_Detail_Order_JiageQingdan");
				} else if (vaule.equals("编辑清单")) {
					startActivityWithAnim(AddOrEditJiageqingdanActivity.class, false, item1);
				} else if (vaule.equals("删除清单")) {
					delDialog.show();
				}
			}
		}));
		helper.setLinearToRecyclerView(1, 0, null);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 340 is handled, and data is read without a null
		// check.
		if (resultCode == RESULT_OK && requestCode == 340) {
			// A missing extra gives a price of 0.00.
			final double price = data.getDoubleExtra("0", 0.00);
			// The update request carries one line: the tapped item's itemId and specId with the
			// new price as listPrice.
			List<Bean_addOrUpdate_jiageqingdan_item> lines = new ArrayList<>();
			Bean_addOrUpdate_jiageqingdan_item upItem = new Bean_addOrUpdate_jiageqingdan_item();
			upItem.itemId = currentItem.itemId;
			upItem.specId = currentItem.specId;
			upItem.listPrice = price;
			lines.add(upItem);

			showLoad();
			apii.addOrUpdateSalePriceItem(activity, item1.fid, lines, new XResponseListener2<BaseResponse_Talvonia>() {

				@Override
				public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headers) {
					hideLoad();

					// The row is changed locally only after the server accepts the update, so a
					// failed save leaves the old priceRange on screen.
					currentItem.priceRange = price;
					adapter.notifyDataSetChanged();
					api.hideSoftKeyboard(activity);
				}

				@Override
				public void failed(String errType, String errMsg) {
					hideLoad();
					toast(errMsg);
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		// The receiver is unregistered before super.onDestroy, matching its registration at the
		// start of initializeView.
		unregisterReceiver();
		super.onDestroy();
	}

	/**
	 * 修改价格清单广播
	 */
	public void registerBroadcastReceiver() {
		// Both actions are prefixed with the app name and version code, so a sender must build the
		// same prefix for this receiver to match.
		String action1 = api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanDetail;
		String action2 = api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanDetail_1;
		api.registerBroadcastReceiver(myBroadcastReceiver, action1, action2);
	}

	public void unregisterReceiver() {
		api.unregisterReceiver(myBroadcastReceiver);
	}

	public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The first action replaces the header's priceName and state from extras "0" and "1",
			// and a missing state becomes 0. The second action reloads from page one.
			if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanDetail)) {
				//修改价格清单
				item1.priceName = intent.getStringExtra("0");
				item1.state = intent.getIntExtra("1", 0);
				tv_qingdan_name.setText(item1.priceName);
				tv_statusName.setText(item1.state == 0 ? "停用" : "启用");
			} else if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanDetail_1)) {
				//重新加载第一页
				restartToGetFristPage();
			}
		}
	};
}
