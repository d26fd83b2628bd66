/*
 * Shows one stock-check voucher: a header with its number, status, warehouse, check type, dates
 * and totals, followed by a paged list of counted goods that can be edited in place. Each page
 * load first fetches the voucher header through CheckDetailTask. That task records the status code
 * and status name, which drive the footer button, the top-right menu and row visibility. It then
 * fetches that page of goods, filtered by the search keyword and filterList. A row click stores
 * the row in currentItem and either sends a quantity change at once or opens an editor screen;
 * onActivityResult turns the returned data into a CheckVouchUpdateTask for that same row.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.stock.CheckLocation;
import com.talvonia.tryshopping.entity.request.check.CheckConfirmRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.AddCheckRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckListDetailRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckVouchUpdateRequest;
import com.talvonia.tryshopping.entity.response.check.CheckConfirmResponse;
import com.talvonia.tryshopping.entity.response.check.CheckDetailListResponse;
import com.talvonia.tryshopping.entity.response.stock.AddCheckResponse;
import com.talvonia.tryshopping.entity.response.stock.CheckListDetailResponse;
import com.talvonia.tryshopping.entity.response.stock.CheckVouchUpdateResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeForShopCart_noCheckWithResult_Attr_Activity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountUnitModeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountUnitModeActivity_huojia;
import com.talvonia.tryshopping.x_ui.common.OrderDetailItemActivity_huojia;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttrActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_orderDetail_uniqueCodeAttr_other;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Bean_Data_itemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_itemPiciList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Response_PanDianGuoZhang;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Response_RePanDian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 盘点单详情
 */
public class CheckDetailActivity extends XBasePageListActivity {
	/**
	 * Context key "check", passed to the apii unique-code and batch checks and as the first extra
	 * of every editor screen launched from a row.
	 */
	String tag = "check";
	TextView tv_orderName;
	TextView tv_orderStatus;
	TextView tv_creater;
	TextView tv_createTime;
	TextView tv_type;
	TextView tv_pandianType;
	TextView tv_cangku;

	TextView tv_startTime;
	TextView tv_qrTime;
	TextView tv_remark;

	TextView tv_quantityTotal;
	TextView tv_inWhsTotal;
	TextView tv_TfQuantityTotal;

	//仓库是否启用唯一码/批次
	boolean isCangkuEnableUniqueCode;
	boolean isCangkuEnablePici;

	View layout_startTime;
	View layout_qrTime;
	/**
	 * Top-right drop-down whose rows are list_pop; it is built once in initPop and refilled by
	 * handleMenu after each header load.
	 */
	PopupWindow topPopWindow;
	RecyclerView listview_pop;
	XRecyclerViewHelper helper;
	AlertDialog dialog_rePanDian, dialog_panDianGuoZhang;
	AlertDialog closeDialog;

	//filter
	private List<FilterBean> filterList = new ArrayList<FilterBean>();

	View layout_goods_searchbar;
	EditText et_Search;
	ImageView iv_clear, iv_query;
	String keyword;

	/**
	 * Goods rows behind the main adapter. The list is cleared when page 0 or 1 arrives and
	 * appended to for later pages, so click positions index straight into it.
	 */
	List<Bean_DataLine_SearchGood2> list = new ArrayList<Bean_DataLine_SearchGood2>();
	// popList
	List<String> list_pop = new ArrayList<String>();
	View ll_guozhangshibai;
	TextView tv_guozhangshibai;
	/**
	 * Voucher id read from extra "0" and sent as the ckvId of the requests here; onNewIntent
	 * replaces it.
	 */
	String id;
	private String whsId;
	private String whsName;
	private String itemTypeCode;
	private String itemTypeName;
	private String ckvNo;
	/**
	 * Status code from the last header response, such as YP, YT, NP or NF. It is null until the
	 * first header load, and handleMenu calls equals on it, so that method must run only after the
	 * load.
	 */
	String status;
	/**
	 * Target quantity for the row being edited. It is computed from a click or from returned
	 * editor data just before a CheckVouchUpdateTask is sent.
	 */
	double countOfChange;
	/**
	 * Set only by editor result 668, then sent with every later update from this screen, including
	 * plain count changes.
	 */
	String productShelfId;//货架id
	/**
	 * onActivityResult and CheckVouchUpdateTask.onNormal both write to this object, so it must
	 * still be the clicked row when an editor result or response arrives.
	 */
	Bean_DataLine_SearchGood2 currentItem;//当前点击的商品
	int isShelf;
	String statueName;//盘点单状态名称,在详情接口返回时赋值

	/**
	 * Header map from the last goods-list response. Row binding hides the difference and
	 * system-stock blocks when it carries "tfQuantity" or "inWhsQuantity".
	 */
	Map<String, String> requestMap = new HashMap<String, String>();

	@Override
	public void initializeView() {
		// Warehouse settings come from shared preferences here; whsId is later overwritten by the
		// value in the header response.
		whsId = XSharePreferencesUtils.getString("SP_whsId");
		isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
		isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

		id = getIntent().getStringExtra("0");

		setXTitleBar_CenterText("盘点详情");
		initTopBar();

		// The confirm button lives in the footer bar, which starts hidden. The header response
		// shows the bar only for status YP when Utils.funs grants "inventory:checkVouch:confirm".
		View bottomButtonView = api.getView(activity, R.layout.c_button_ok);
		bottomButtonView.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
		((Button) bottomButtonView.findViewById(R.id.bt_bottom_ok)).setText("盘点确认");
		layout_xFooterBar.addView(bottomButtonView);
		layout_xFooterBar.setVisibility(View.GONE);

		// Dialogs and the popup are built once. Their listeners read id when clicked, so after
		// onNewIntent they act on the new voucher.
		initPanDianDialog();
		initPop();
	}

	/**
	 * 初始化topBar布局
	 */
	private void initTopBar() {
		// Inflates the voucher header and adds it as the adapter's header view, so it scrolls with
		// the goods rows. CheckDetailTask fills the views found here.
		View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_pandian);
		orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
		tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);

		tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
		tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
		tv_type = (TextView) orderInfoView.findViewById(R.id.tv_type);
		tv_pandianType = (TextView) orderInfoView.findViewById(R.id.tv_pandianType);
		tv_cangku = (TextView) orderInfoView.findViewById(R.id.tv_cangku);
		tv_startTime = (TextView) orderInfoView.findViewById(R.id.tv_startTime);
		tv_qrTime = (TextView) orderInfoView.findViewById(R.id.tv_qrTime);
		tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);
		tv_quantityTotal = (TextView) orderInfoView.findViewById(R.id.tv_quantityTotal);
		tv_inWhsTotal = (TextView) orderInfoView.findViewById(R.id.tv_inWhsTotal);
		tv_TfQuantityTotal = (TextView) orderInfoView.findViewById(R.id.tv_TfQuantityTotal);

		layout_startTime = orderInfoView.findViewById(R.id.layout_startTime);
		layout_qrTime = orderInfoView.findViewById(R.id.layout_qrTime);

		layout_goods_searchbar = orderInfoView.findViewById(R.id.layout_goods_searchbar);

		ll_guozhangshibai = orderInfoView.findViewById(R.id.ll_guozhangshibai);
		tv_guozhangshibai = (TextView) orderInfoView.findViewById(R.id.tv_guozhangshibai);

		orderInfoView.findViewById(R.id.layout_filter).setOnClickListener(this);
		iv_clear = (ImageView) orderInfoView.findViewById(R.id.iv_clear);
		iv_query = (ImageView) orderInfoView.findViewById(R.id.iv_query);
		iv_query.setOnClickListener(this);
		iv_clear.setOnClickListener(this);
		et_Search = (EditText) orderInfoView.findViewById(R.id.et_Search);
		// Any editor action, not only search, triggers the query click and consumes the event.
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
				// keyword follows the trimmed text as the user types, but the list reloads only on
				// the query click; here the text only toggles the clear icon.
				keyword = s.toString().trim();
				if (TextUtils.isEmpty(keyword)) {
					iv_clear.setVisibility(View.GONE);
				} else {
					iv_clear.setVisibility(View.VISIBLE);

				}
			}
		});
		et_Search.clearFocus();

		//添加头部信息
		((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
	}

	@Override
	public int initTheme() {
		return R.style.x_AppTheme_background_f8f8f8;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		id = intent.getStringExtra("0");
		// With a new intent the activity shows another voucher, so the new id replaces the old one
		// and paging restarts from the first page.
		restartToGetFristPage();
	}

	@Override
	public void updateOfPage(int PageIndex) {
		// Every page request fetches the header again; the goods page for this index is requested
		// from CheckDetailTask.onNormal.
		new CheckDetailTask(id, PageIndex).send();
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
		// onItemClick switches on the same view ids listed in this array.
		return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[] { R.id.tv_uuidCode, R.id.iv_del_spec, R.id.tv_count_spec, R.id.iv_add_spec, R.id.tv_userUnit,
				R.id.tv_huojia, R.id.tv_moreInfo_bt1,
				R.id.layout_moreInfo5, R.id.tv_moreInfo_value1, R.id.iv_img }, new X1BaseListener() {

			@Override
			public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {
			}

			@Override
			public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
				// Stored before branching because editor screens return asynchronously and
				// onActivityResult then updates this row.
				currentItem = list.get(position);//赋值操作,方便后续使用
				switch (view.getId()) {
					case R.id.iv_del_spec:
						// A decrease is ignored at zero. Batch rows open the batch editor and
						// unique-code rows the code editor; shelf mode opens the shelf count
						// editor. Otherwise the new count is sent directly.
						if (currentItem.quantity > 0) {
							if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
								getItemPici();
							}
							else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
								getItemUUID(currentItem);
							}
							else {
								if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable")) {
									api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity_huojia.class, 668, android.R.anim.fade_in,
											android.R.anim.fade_out, tag, currentItem.quantity, 0.00d, 1, currentItem.unit, currentItem.unit, XJsonUtils.obj2String(currentItem.unitList), currentItem.ckvItemId);
								}
								else {
									// Quantities below one drop to zero instead of going negative:
									// 0.5 becomes 0.0, while 3.0 becomes 2.0 through
									// XNumberUtils.sub.
									if (currentItem.quantity < 1) {
										countOfChange = 0.0;
									}
									else {
										countOfChange = XNumberUtils.sub(currentItem.quantity, 1.0);
									}
									new CheckVouchUpdateTask(id, currentItem.itemId, currentItem.specId, countOfChange, null, null, currentItem.remark, productShelfId, null).send();
								}
							}
						}
						break;

					case R.id.iv_add_spec:
						// Same routing as the decrease but with no zero check, so a plain row goes
						// from 3.0 to 4.0.
						if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
							getItemPici();
						}
						else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
							getItemUUID(currentItem);
						}
						else {
							if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable")) {
								api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity_huojia.class, 668, android.R.anim.fade_in,
										android.R.anim.fade_out, tag, currentItem.quantity, 0.00d, 1, currentItem.unit, currentItem.unit, XJsonUtils.obj2String(currentItem.unitList), currentItem.ckvItemId);
							}
							else {
								countOfChange = XNumberUtils.add(currentItem.quantity, 1.0);
								new CheckVouchUpdateTask(id, currentItem.itemId, currentItem.specId, countOfChange, null, null, currentItem.remark, productShelfId, null).send();
							}
						}

						break;

					case R.id.tv_count_spec:
					case R.id.tv_userUnit:
						// Tapping the count or the unit opens an editor instead of stepping the
						// count. Shelf mode uses request 668, otherwise request 666;
						// onActivityResult handles both.
						if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
							getItemPici();
						}
						else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
							getItemUUID(currentItem);
						}
						else {
							if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable")) {
								api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity_huojia.class, 668, android.R.anim.fade_in,
										android.R.anim.fade_out, tag, currentItem.quantity, 0.00d, 1, currentItem.unit, currentItem.unit, XJsonUtils.obj2String(currentItem.unitList), currentItem.ckvItemId);
							}
							else {
								api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 666, android.R.anim.fade_in,
										android.R.anim.fade_out, tag, currentItem.quantity, 0.00d, 1, currentItem.unit, currentItem.unit, XJsonUtils.obj2String(currentItem.unitList));
							}
						}
						break;

					case R.id.tv_huojia:
					case R.id.tv_moreInfo_bt1:
						startActivityWithAnim(OrderDetailItemActivity_huojia.class, false, currentItem.ckvItemId);
						break;
					case R.id.iv_img:
						startActivityWithAnim(GoodsNoteDetailActivity.class, false, currentItem.itemId);
						break;
					case R.id.layout_moreInfo5://备注
						// Remarks can be edited only while the status code is YP; the new text
						// comes back as request 100.
						if ("YP".equals(status)) {
							api.startActivityForResultSerializable(activity, RemarkActivity.class, 100, "check", currentItem.remark);
						}
						break;
					case R.id.tv_moreInfo_value1:
						// Drill-down is offered only for unique-code or batch rows with a positive
						// quantity. viewHolder uses the same rule to style this value as a link.
						if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode) && currentItem.quantity > 0) {
							api.startActivitySerializable(activity, OrderDetailItemUUIDAttrActivity.class, false, tag, currentItem.ckvId, currentItem.ckvItemId);
						}
						else if (apii.isPici(tag, currentItem, isCangkuEnablePici) && currentItem.quantity > 0) {
							startActivityWithAnim(ItemPiciListActivity.class, false, tag, currentItem.ckvId, currentItem.ckvItemId);
						}
						break;

					case R.id.tv_uuidCode:
						if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
							api.startActivitySerializable(activity, OrderDetailItemUUIDAttrActivity.class, false, tag, currentItem.ckvId, currentItem.ckvItemId);
						}
						break;
					default:
						break;
				}
			}

			@Override
			public void viewHolder(X1BaseViewHolder viewHolder, int position) {
				// Binds one goods row. Several blocks below set the same views, and the last block
				// to run decides what shows.
				Bean_DataLine_SearchGood2 item = list.get(position);
				XTagsTextView tv_name = (XTagsTextView) viewHolder.getItemView(R.id.tv_name);
				XGlideUtils.loadImage(activity, item.imageUrlFull, viewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
				tv_name.setText(item.itemName + String.format("[%s]", item.skuBarcode));
				viewHolder.setTextView(R.id.tv_spec, item.specName);
				viewHolder.setTextView(R.id.tv_price, item.salePrice + "/" + item.unit);
				viewHolder.setTextView(R.id.tv_moreInfo_key1, "盘点数量");
				viewHolder.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(item.quantity) + (TextUtils.isEmpty(item.unit) ? "" : item.unit));

				viewHolder.setTextView(R.id.tv_moreInfo_key2, "盘点差异");
				viewHolder.setTextView(R.id.tv_moreInfo_value2, XNumberUtils.formatDoubleX(item.tfQuantity) + (TextUtils.isEmpty(item.unit) ? "" : item.unit));

				viewHolder.setTextView(R.id.tv_moreInfo_key3, "系统库存");
				viewHolder.setTextView(R.id.tv_moreInfo_value3, XNumberUtils.formatDoubleX(item.inWhsQuantity) + (!TextUtils.isEmpty(item.unit) ? item.unit : ""));

				viewHolder.setTextView(R.id.tv_moreInfo_key4, "盘点结果");
				viewHolder.setTextView(R.id.tv_moreInfo_value4, item.diffStatus);

				viewHolder.setTextView(R.id.tv_moreInfo_key5, "备注");
				viewHolder.setTextView(R.id.tv_moreInfo_value5, TextUtils.isEmpty(item.remark) ? "空" : item.remark);
				viewHolder.setVisibility(R.id.iv_moreInfo_5, View.VISIBLE);
				// && binds tighter than ||, so this reads as (unique-code and quantity > 0) or
				// (batch and quantity > 0).
				if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) && item.quantity > 0 || apii.isPici(tag, item, isCangkuEnablePici) && item.quantity > 0) {//加下划线
					api.setTextUnderLine(viewHolder.getTextView(R.id.tv_moreInfo_value1), true);
					viewHolder.getTextView(R.id.tv_moreInfo_value1).setTextColor(Color.parseColor("#0880c6"));
				}
				else {
					api.setTextUnderLine(viewHolder.getTextView(R.id.tv_moreInfo_value1), false);
					viewHolder.getTextView(R.id.tv_moreInfo_value1).setTextColor(Color.parseColor("#333333"));
				}
				// "已计划" and "已关闭" hide the whole detail block. Other status names show it, drop
				// the difference or stock block when the response header names that key, and show
				// the counted-quantity line only for "已确认", "已过账" or "过账失败".
				if ("已计划".equals(statueName) || "已关闭".equals(statueName)) {
					viewHolder.setVisibility(R.id.layout_moreInfo, View.GONE);

				}
				else {
					viewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);

					viewHolder.setVisibility(R.id.layout_moreInfo4, View.VISIBLE);
					if (apii.isHasKeyFromResponseHeader(requestMap, "tfQuantity")) {
						viewHolder.setVisibility(R.id.layout_moreInfo2, View.GONE);
					}
					else {
						viewHolder.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);
					}
					if (apii.isHasKeyFromResponseHeader(requestMap, "inWhsQuantity")) {
						viewHolder.setVisibility(R.id.layout_moreInfo3, View.GONE);
					}
					else {
						viewHolder.setVisibility(R.id.layout_moreInfo3, View.VISIBLE);
					}
					if ("已确认".equals(statueName) || "已过账".equals(statueName) || "过账失败".equals(statueName)) {
						viewHolder.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
					}
					else {
						viewHolder.setVisibility(R.id.layout_moreInfo1, View.GONE);
					}
				}
				// A non-empty remark shows the detail block again, even where the status check
				// above hid it.
				if (TextUtils.isEmpty(item.remark)) {
					viewHolder.setVisibility(R.id.layout_moreInfo5, View.GONE);
				}
				else {
					viewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
					viewHolder.setVisibility(R.id.layout_moreInfo5, View.VISIBLE);
				}

				viewHolder.setTextView(R.id.tv_tag_changeCount, "盘点数量");
				viewHolder.setTextView(R.id.tv_count_spec, XNumberUtils.formatDoubleX(item.quantity));
				viewHolder.setTextView(R.id.tv_userUnit, item.unit);
				viewHolder.setTextView(R.id.tv_itemUnit, item.unit);
				// With more than one unit, the unit shows as tv_userUnit, which routes clicks to
				// the unit editor; with one unit or none, the plain tv_itemUnit shows instead.
				if (item.unitList != null && item.unitList.size() > 1) {
					viewHolder.setVisibility(R.id.tv_userUnit, View.VISIBLE);
					viewHolder.setVisibility(R.id.tv_itemUnit, View.GONE);
				}
				else {
					viewHolder.setVisibility(R.id.tv_userUnit, View.GONE);
					viewHolder.setVisibility(R.id.tv_itemUnit, View.VISIBLE);
				}

				// Only "盘点中" shows the step controls in ll_spec_dd and forces the detail and
				// remark blocks visible. Other states hide the controls and, in shelf mode, offer
				// a "货架数" button instead.
				if ("盘点中".equals(statueName)) {
					viewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
					viewHolder.setVisibility(R.id.ll_spec_dd, View.VISIBLE);
					viewHolder.setVisibility(R.id.layout_moreInfo5, View.VISIBLE);
					if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable")) {
						viewHolder.setVisibility(R.id.tv_huojia, View.VISIBLE);
					}
					else {
						viewHolder.setVisibility(R.id.tv_huojia, View.GONE);
					}
				}
				else {

					viewHolder.setVisibility(R.id.ll_spec_dd, View.GONE);

					if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable")) {
						viewHolder.setVisibility(R.id.tv_moreInfo_bt1, View.VISIBLE);
						viewHolder.setTextView(R.id.tv_moreInfo_bt1, "货架数");
					}
					else {
						viewHolder.setVisibility(R.id.tv_moreInfo_bt1, View.GONE);
					}
				}
			}

		});

	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[0];
	}

	private void initPanDianDialog() {
		// Recount dialog: after a successful call the first page reloads one second later through
		// mHandler message 0, not at once.
		dialog_rePanDian = api.createAlertDialog(this, "是否重新盘点?", "确定", "取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:// 确定
						dialog_rePanDian.dismiss();
						showLoad();
						apii.rePanDian(activity, id, new XResponseListener<Response_RePanDian>() {

							public void succeed(Response_RePanDian response) {
								hideLoad();
								mHandler.sendEmptyMessageDelayed(0, 1000);
							}

							public void failed(int retCode, String errorInfo) {
								hideLoad();
								toast(errorInfo);
							}
						});

						break;
					case DialogInterface.BUTTON_NEGATIVE:// 取消
						dialog_rePanDian.dismiss();
						break;
					default:
						break;
				}
			}
		});
		dialog_rePanDian.setTitle("盘点确认");
		// Posting dialog works like the recount dialog and reloads through mHandler one second
		// after success.
		dialog_panDianGuoZhang = api.createAlertDialog(this, "是否确认盘点过账?", "确定", "取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:// 确定
						dialog_panDianGuoZhang.dismiss();
						showLoad();
						apii.panDianGuoZhang(activity, id, new XResponseListener<Response_PanDianGuoZhang>() {

							public void succeed(Response_PanDianGuoZhang response) {
								hideLoad();
								mHandler.sendEmptyMessageDelayed(0, 1000);

							}

							public void failed(int retCode, String errorInfo) {
								hideLoad();
								toast(errorInfo);
							}
						});

						break;
					case DialogInterface.BUTTON_NEGATIVE:// 取消
						dialog_panDianGuoZhang.dismiss();
						break;
					default:
						break;
				}
			}
		});
		dialog_rePanDian.setTitle("盘点确认");
	}

	/**
	 * Handles only message 0, which restarts paging from the first page.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					restartToGetFristPage();
					break;
			}
		}
	};

	@Override
	public void onBackPressed() {

		// Broadcasts the id and current status name on the pandian-order-list update action, then
		// closes; the title-bar back icon does the same.
		api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_pandianOrder_list, id, statueName);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_filter:
				// Opens the filter screen with the current filters and status code; the chosen
				// filters come back as request 676.
				startActivityForResult(FilterActivity.createIntent(activity, "checkVouchItem", "product", filterList, status),
						676);

				break;
			case R.id.iv_clear:
				// Clears the text and keyword without reloading, so the list keeps showing the
				// last query until the next search.
				et_Search.setText("");
				keyword = null;

				break;
			case R.id.iv_query: {
				api.hideSoftInput(activity, v);
				restartToGetFristPage();
			}
			break;

			case R.id.bt_bottom_ok:
				// The confirmation sends ConfirmCheckTask for the whole voucher, which reloads the
				// first page on success.
				AlertDialogUtil.show(activity, "是否确认盘点", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new ConfirmCheckTask(id).send();
					}
				});

				break;

			case R.id.x_titlebar_left_iv:
				api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_pandianOrder_list, id, statueName);

				finish();
				break;
			case R.id.x_titlebar_right_iv:
				topPopWindow.showAsDropDown(v);
				break;

			default:
				break;
		}
	}

	/**
	 * 初始化右上角弹出菜单
	 */
	private void initPop() {
		// Close dialog: the positive button calls the close API and reloads; any other button only
		// dismisses the dialog.
		closeDialog = api.createAlertDialog(activity, "是否确认关闭当前盘点单?", "确定", "取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:// 确定
						closeDialog.dismiss();
						showLoad();
						apii.panDianClose(activity, id, new XResponseListener<BaseResponse_Talvonia>() {

							public void succeed(BaseResponse_Talvonia response) {
								hideLoad();
								restartToGetFristPage();
							}

							public void failed(int retCode, String errorInfo) {
								hideLoad();
								toast(errorInfo);
							}
						});
						break;
					default:
						closeDialog.dismiss();
						break;
				}
			}
		});

		View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
		listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
		topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);
		helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {

			@Override
			public void onItemClick(XViewHolder_RecyclerView_ListView viewHolder, View view, int position) {
				// Menu rows are matched by their text, so these strings must equal the ones
				// handleMenu adds.
				String vaule = list_pop.get(position);
				topPopWindow.dismiss();
				if (vaule.equals("重盘")) {
					dialog_rePanDian.show();
				}
				else if (vaule.equals("盘点过账")) {
					dialog_panDianGuoZhang.show();
				}
				else if (vaule.equals("盘点录入")) {
					// Saves the voucher's location data as JSON under "check_key" before opening
					// the scanner. The values come from the last header load.
					Gson gson = new Gson();
					CheckLocation checkLocation = new CheckLocation(id, whsId, whsName, itemTypeCode, itemTypeName, ckvNo);
					PreferenceUtil.setString("check_key", gson.toJson(checkLocation));

					startActivity(ScanActivity_SingTask.createIntent(activity, tag, id, "CheckVouch"));
				}
				else if (vaule.equals("开始盘点")) {
					new CheckBeginTask().send();
				}
				else if (vaule.equals("关闭")) {
					closeDialog.show();
				}
			}

			@Override
			public void viewHolder(XViewHolder_RecyclerView_ListView viewHolder, int position) {
				viewHolder.setTextView(R.id.tv_name, list_pop.get(position));
				// The divider is hidden on the last row only.
				if (position == list_pop.size() - 1) {
					viewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
				}
				else {
					viewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
				}

			}
		}));
		helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL, 0, null);
	}

	/**
	 * 处理弹出菜单
	 */
	private void handleMenu() {
		// Rebuilds the menu from the current status and permissions. The right icon is hidden
		// first and appears only where a branch sets it. YT can offer "重盘", "盘点过账" and "关闭"; YP
		// "盘点录入" and "关闭"; NP "开始盘点" and "关闭"; NF "重盘". Any other code leaves the list empty.
		list_pop.clear();
		setXTitleBar_HideRight();
		if (status.equals("YT")) {//已提交:重盘、盘点过账、关闭
			if (Utils.funs("inventory:checkVouch:again")) {
				setXTitleBar_RightImage(R.mipmap.more);
				if (!list_pop.contains("重盘"))
					list_pop.add("重盘");
			}
			if (Utils.funs("inventory:checkVouch:posting")) {//盘点过账
				setXTitleBar_RightImage(R.mipmap.more);
				if (!list_pop.contains("盘点过账"))
					list_pop.add("盘点过账");
			}
			if (Utils.funs("inventory:ckv:yt:close:guide")) {
				//关闭
				if (!list_pop.contains("关闭"))
					list_pop.add("关闭");
			}
		}
		else if (status.equals("YP")) {
			setXTitleBar_RightImage(R.mipmap.more);
			if (!list_pop.contains("盘点录入")) {//录入中:盘点录入、关闭
				list_pop.add("盘点录入");
			}

			if (Utils.funs("inventory:ckv:yp:close:guide") && !list_pop.contains("关闭")) {
				list_pop.add("关闭");
			}
		}
		else if (status.equals("NP")) {//未开始:开始盘点、关闭
			setXTitleBar_RightImage(R.mipmap.more);
			if (!list_pop.contains("开始盘点")) {
				list_pop.add("开始盘点");
			}

			if (Utils.funs("inventory:close") && !list_pop.contains("关闭")) {
				//关闭
				list_pop.add("关闭");
			}
		}
		else if (status.equals("NF")) {//过账失败:重盘
			if (Utils.funs("inventory:checkVouch:again")) {
				setXTitleBar_RightImage(R.mipmap.more);
				if (!list_pop.contains("重盘")) {
					list_pop.add("重盘");
				}
			}
		}

		// Notifies the popup adapter because list_pop is its backing list.
		helper.adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled, and each branch turns editor output into an update
		// for currentItem.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 301) {// 唯一码
				// Request 301: the returned unique codes are sent as the row's barcodes, and their
				// count becomes the quantity, so three codes give 3.
				String jsonList = data.getStringExtra("0");
				List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
				List<String> list = new ArrayList<String>();
				for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
					list.add(iitem.barcode);
				}
				countOfChange = unicodeList.size();
				new CheckVouchUpdateTask(id, currentItem.itemId, currentItem.specId, list.size(), list, null, currentItem.remark, productShelfId, null).send();
			}
			else if (requestCode == 822) {//选择批次

				String json_piciList = data.getStringExtra("0");
				// Request 822: the edited batches are written back. Each batch quantity is taken
				// from the user's choice and the choices are summed, so batches of 2 and 3.5 send
				// 5.5.
				currentItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
				double totalPiciCount = 0;
				for (BeanPdaPici pici : currentItem.batchList) {
					pici.quantity = pici.userSelectQuantity;
					totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);

				}

				countOfChange = totalPiciCount;
				new CheckVouchUpdateTask(id, currentItem.itemId, currentItem.specId, countOfChange, null, null, currentItem.remark, productShelfId, currentItem.batchList).send();
			}
			else if (requestCode == 666) {
				// Request 666 returns count "0", mode "1" and unit "2". The count is converted
				// with the matching unitRate: 2 of a unit with rate 12 gives 24. Mode 0 sets the
				// quantity to it, mode 1 adds it (a quantity of 5 becomes 29), and mode 2
				// subtracts it.
				double count = data.getDoubleExtra("0", 0);
				int mode = data.getIntExtra("1", 0);//0是修改，1是增加，2是减少
				String unit = data.getStringExtra("2");//修改后的商品单位
				//换算成基本单位数量,找不到对应单位时保持原数量
				double adjustUnitCount = count;
				if (currentItem.unitList != null) {
					for (Bean_UnitList_searchGood iunit : currentItem.unitList) {
						if (iunit.unitName.equals(unit)) {
							adjustUnitCount = (count) * iunit.unitRate;
							break;
						}
					}
				}
				currentItem.userSelectMode = mode;
				if (mode == 0) {
					countOfChange = adjustUnitCount;
				}
				else if (mode == 1) {
					countOfChange = XNumberUtils.add(currentItem.quantity, adjustUnitCount);
				}
				else if (mode == 2) {
					countOfChange = XNumberUtils.sub(currentItem.quantity, adjustUnitCount);
					// Subtracting 3 from 1 gives -2, which is sent as 0.
					if (countOfChange < 0) {
						countOfChange = 0;
					}
				}
				new CheckVouchUpdateTask(id, currentItem.itemId, currentItem.specId, countOfChange, null, null, currentItem.remark, productShelfId, null).send();
			}
			else if (requestCode == 555) {
				// Request 555: extra "0" is sent as the new quantity with no unit conversion.
				countOfChange = data.getDoubleExtra("0", 0);
				new CheckVouchUpdateTask(id, currentItem.itemId, currentItem.specId, countOfChange, null, null, currentItem.remark, productShelfId, null).send();
			}
			else if (requestCode == 668) {
				double count = data.getDoubleExtra("0", 0);
				int mode = data.getIntExtra("1", 0);//0是修改，1是增加，2是减少
				String unit = data.getStringExtra("2");//修改后的商品单位
				// Request 668 also returns a shelf id, kept in productShelfId, and that shelf's
				// count in "4". Modes 1 and 2 add to or subtract from the shelf count, not the row
				// total.
				productShelfId = data.getStringExtra("3");
				double countHuojia = data.getDoubleExtra("4", 0);//商品货架数量
				//换算成基本单位数量,找不到对应单位时保持原数量
				double adjustUnitCount = count;
				if (currentItem.unitList != null) {
					for (Bean_UnitList_searchGood iunit : currentItem.unitList) {
						if (iunit.unitName.equals(unit)) {
							adjustUnitCount = (count) * iunit.unitRate;
							break;
						}
					}
				}
				currentItem.userSelectMode = mode;
				if (mode == 0) {
					countOfChange = adjustUnitCount;
				}
				else if (mode == 1) {
					countOfChange = XNumberUtils.add(countHuojia, adjustUnitCount);
				}
				else if (mode == 2) {
					countOfChange = XNumberUtils.sub(countHuojia, adjustUnitCount);
					if (countOfChange < 0) {
						countOfChange = 0;
					}
				}
				new CheckVouchUpdateTask(id, currentItem.itemId, currentItem.specId, countOfChange, null, null, currentItem.remark, productShelfId, null).send();
			}
			else if (requestCode == 676) {
				// Request 676: replaces filterList with the returned filters, then reloads from
				// the first page.
				filterList.clear();
				String json = data.getStringExtra("item");
				List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
				filterList.addAll(newFilters);

				//刷新，调用接口
				restartToGetFristPage();
			}
			else if (requestCode == 100) {
				String remark = data.getStringExtra("0");
				// Request 100: sends the unchanged quantity with isRemark "1" and the new remark
				// text.
				new CheckVouchUpdateTask(id, currentItem.itemId, currentItem.specId, currentItem.quantity, null, "1", remark, productShelfId, null).send();
			}
		}
	}

	/**
	 * 获取唯一码
	 *
	 * @param bean
	 */
	private void getItemUUID(Bean_DataLine_SearchGood2 bean) {
		// Loads the row's current unique codes, then opens the code editor with them; the result
		// arrives as request 301.
		showLoad();
		apii.orderDetailUniqueCodeAttr(activity, bean.ckvId, bean.ckvItemId, null,
				new XResponseListener2<Response_orderDetail_uniqueCodeAttr_other>() {

					public void succeed(Response_orderDetail_uniqueCodeAttr_other response, Map<String, String> cookieMap) {
						hideLoad();

						List<Bean_Items_detail_uniqueCode> barcodeList = response.barcodeList;
						// A null code list is replaced by an empty one before it is serialized for
						// the editor.
						if (barcodeList == null) {
							barcodeList = new ArrayList<Bean_Items_detail_uniqueCode>();
						}

						api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Attr_Activity.class, 301, tag,
								currentItem.itemName, currentItem.specName, currentItem.itemId, currentItem.specId, -1.0, XJsonUtils.obj2String(barcodeList));
					}

					public void failed(String retCode, String errorInfo) {
						hideLoad();
						toast(errorInfo);
					}

				});
	}

	/**
	 * 获取商品批次列表,并打开批次编辑页
	 */
	private void getItemPici() {
		// Loads the row's batches, then opens the batch editor with currentItem serialized; the
		// result arrives as request 822.
		showLoad();
		apii.getItemPiciList(activity, currentItem.ckvItemId, apii.getSearchFilterType(tag), 0, 1,
				new XResponseListener2<Response_itemPiciList>() {

					public void succeed(Response_itemPiciList response_itemPiciList, Map<String, String> cookieMap) {
						hideLoad();

						//保存批次列表
						Bean_Data_itemPici data = response_itemPiciList.data;
						// With no data in the response, currentItem keeps the batchList it already
						// had.
						if (data != null) {
							currentItem.batchList = data.items;
						}
						//用户选择的数量初始化为批次数量
						if (currentItem.batchList != null) {
							// userSelectQuantity starts at each batch's stored quantity so the
							// editor opens on the current counts; request 822 copies it back.
							for (BeanPdaPici pici : currentItem.batchList) {
								pici.userSelectQuantity = pici.quantity;
							}
						}
						api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), id);
					}

					public void failed(String retCode, String errorInfo) {
						hideLoad();
						toast(errorInfo);
					}

				});
	}

	/**
	 * 修改盘点明细
	 */
	private class CheckVouchUpdateTask extends AsyncHttpTask<CheckVouchUpdateResponse> {

		/**
		 * Sends the change for one row. The arguments are captured when the task is created, so
		 * later changes to the activity's fields do not alter this request.
		 */
		private String ckvId;
		private String itemId;
		private String specId;
		private double quantity;
		private String productShelfId;
		private List<String> barcodes;
		private String isRemark;//是否更改备注
		private String remark;//备注

		/**
		 * Batch list sent only for batch edits; the other callers pass null.
		 */
		private List<BeanPdaPici> batchList;

		private CheckVouchUpdateTask(String ckvId, String itemId, String specId, double quantity, List<String> barcodes, String isRemark, String remark, String productShelfId, List<BeanPdaPici> batchList) {
			this.ckvId = ckvId;
			this.itemId = itemId;
			this.specId = specId;
			this.quantity = quantity;
			this.barcodes = barcodes;
			this.isRemark = isRemark;
			this.remark = remark;
			this.productShelfId = productShelfId;
			this.batchList = batchList;
		}

		@Override
		public void onNormal(CheckVouchUpdateResponse res) {
			// Applies the saved quantity and new voucher total from the server, then works out the
			// row difference locally. 8 counted against 10 in stock gives -2 and "异常"; 10 against
			// 10 gives 0 and "正常".
			currentItem.quantity = res.quantity;
			L.sdk("---currentItem.quantity=" + currentItem.quantity);
			tv_quantityTotal.setText(XNumberUtils.formatDoubleX(res.totalQuantity));
			currentItem.tfQuantity = currentItem.quantity * 1.0 - currentItem.inWhsQuantity;//盘点数量-系统库存
			// remark here is the task's own field, so a request 100 update shows the new remark
			// without a reload.
			currentItem.remark = remark;
			if (currentItem.tfQuantity == 0) {//盘点差异为0则正常
				currentItem.diffStatus = "正常";
			}
			else {
				currentItem.diffStatus = "异常";
			}
			adapter.notifyDataSetChanged();

		}

		public void onStart() {
			showLoad();
		}

		public void onFinish() {
			super.onFinish();
			hideLoad();
		}

		@Override
		protected BaseRequest getRequest() {
			return new CheckVouchUpdateRequest(ckvId, itemId, specId, quantity, barcodes, isRemark, remark, productShelfId, batchList);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Starts the check for the current voucher when "开始盘点" is chosen, then reloads from the first
	 * page unless the activity is finishing.
	 */
	private class CheckBeginTask extends AsyncHttpTask<AddCheckResponse> {
		@SuppressWarnings("hiding")
		public void onStart() {
			showLoad(false);
		}

		public void onFinish() {
			hideLoad();
		}

		public void onNormal(AddCheckResponse res) {
			if (isFinishing()) {
				return;
			}

			restartToGetFristPage();
		}

		@Override
		protected BaseRequest getRequest() {
			return new AddCheckRequest(id);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Loads the voucher header for one page and updates the header views, footer and menu from its
	 * status. It then requests that page of goods, except for a full check whose status name is
	 * "已计划".
	 */
	private class CheckDetailTask extends AsyncHttpTask<CheckListDetailResponse> {
		private String ckvId;
		private int pageIndex;

		public CheckDetailTask(String checkid, int PageIndex) {
			ckvId = checkid;
			pageIndex = PageIndex;
		}

		public void onError(int retCode, String errorInfo) {
			super.onError(retCode, errorInfo);
			// Stops the refresh indicator when the header request fails.
			setSwipeRefreshLayoutIsRefreshing(false);
		}

		public void onNormal(CheckListDetailResponse res) {
			super.onNormal(res);

			// The status and location fields are stored first because handleMenu, row binding and
			// the "盘点录入" menu item all read them.
			status = res.getCkvStatus();
			statueName = res.ckvStatusName;
			ckvNo = res.getCkvNo();
			whsId = res.getWhsId();
			whsName = res.getWhsName();
			itemTypeCode = res.getItemTypeCode();
			itemTypeName = res.getItemTypeName();

			tv_orderName.setText(res.getCkvNo());
			tv_orderStatus.setText(res.ckvStatusName);
			tv_orderStatus.setVisibility(View.VISIBLE);
			tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.ckvStatusName)));
			tv_creater.setText(res.getUserName());
			tv_createTime.setText(res.getCreateDate());
			tv_type.setText(res.getItemTypeName());
			String checkTypeAll = "";
			//Sampling_Inventory（抽样盘点）、All_Inventory（全盘）、其他（实时盘点）
			String checkVouchManner = res.checkVouchManner;
			// The check manner is compared ignoring case; any other value, including null, falls
			// through to the last label.
			if ("Sampling_Inventory".equalsIgnoreCase(checkVouchManner)) {
				checkTypeAll = "抽样盘点";
			}
			else if ("All_Inventory".equalsIgnoreCase(checkVouchManner)) {
				checkTypeAll = "全盘";
			}
			else {
				checkTypeAll = "实时盘点";
			}
			tv_pandianType.setText(checkTypeAll);
			tv_cangku.setText(res.getWhsName());
			tv_startTime.setText(res.getBeginDate());
			tv_qrTime.setText(res.getEndDate());
			tv_remark.setText(res.getRemark());
			// The failure panel is hidden here and shown again only for NF, which puts the error
			// text from exValue1 into it.
			ll_guozhangshibai.setVisibility(View.GONE);

			// YT and YF show both date rows, YC and YP show only the start date, and NP shows
			// neither.
			if (status.equals("YC")) {
				layout_startTime.setVisibility(View.VISIBLE);
				layout_qrTime.setVisibility(View.GONE);
				layout_xFooterBar.setVisibility(View.GONE);
			}
			else if (status.equals("YT")) {
				layout_startTime.setVisibility(View.VISIBLE);
				layout_qrTime.setVisibility(View.VISIBLE);
				layout_xFooterBar.setVisibility(View.GONE);
			}
			else if (status.equals("YF")) {
				layout_startTime.setVisibility(View.VISIBLE);
				layout_qrTime.setVisibility(View.VISIBLE);
				layout_xFooterBar.setVisibility(View.GONE);
			}
			else if (status.equals("YP")) {//盘点底部显示
				layout_startTime.setVisibility(View.VISIBLE);
				layout_qrTime.setVisibility(View.GONE);
				layout_xFooterBar.setVisibility(View.VISIBLE);
			}
			else if (status.equals("NP")) {
				layout_startTime.setVisibility(View.GONE);
				layout_qrTime.setVisibility(View.GONE);
				layout_xFooterBar.setVisibility(View.GONE);
			}
			else if (status.equals("NF")) {
				//盘点单过账失败的错误信息
				ll_guozhangshibai.setVisibility(View.VISIBLE);
				tv_guozhangshibai.setText(res.exValue1);
			}
			//权限判断
			//有确认权限且盘点单为录入中时，显示确认按钮
			if (Utils.funs("inventory:checkVouch:confirm")) {
				if (status.equals("YP")) {//盘点底部有显示
					layout_xFooterBar.setVisibility(View.VISIBLE);
				}
				else {
					layout_xFooterBar.setVisibility(View.GONE);
				}
			}
			else {
				layout_xFooterBar.setVisibility(View.GONE);
			}

			//状态处理
			handleMenu();
			// A full check named "已计划" hides the search bar and skips the goods request, so the
			// refresh indicator is stopped here instead.
			if ("All_Inventory".equalsIgnoreCase(checkVouchManner) && "已计划".equals(statueName)) {
				setSwipeRefreshLayoutIsRefreshing(false);
				layout_goods_searchbar.setVisibility(View.GONE);
			}
			else {
				layout_goods_searchbar.setVisibility(View.VISIBLE);
				// Emptied first, so rows drawn before the response arrives show every block.
				requestMap = new HashMap<String, String>();
				apii.checkDetailGoodsList(activity, pageIndex, id, keyword, filterList, new XResponseListener2<CheckDetailListResponse>() {

					@Override
					public void succeed(CheckDetailListResponse response, Map<String, String> cookieMap) {
						setSwipeRefreshLayoutIsRefreshing(false);

						// Copies the server's page index and page count into the paging fields
						// these bare names refer to.
						PageIndex = response.PageIndex;
						PageCount = response.PageCount;

						// Page 0 or 1 counts as the first page and replaces the list; later pages
						// append to it.
						if (PageIndex == 0 || PageIndex == 1) {
							list.clear();
						}

						List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
						if (DataLine != null) {
							list.addAll(DataLine);
						}
						adapter.notifyDataSetChanged();

						tv_quantityTotal.setText(XNumberUtils.formatDoubleX(response.getQuantityTotal()));
						tv_inWhsTotal.setText(XNumberUtils.formatDoubleX(response.getInWhsTotal()));
						tv_TfQuantityTotal.setText(XNumberUtils.formatDoubleX(response.getTfQuantityTotal()));
						// Keeps the response header map for row binding, or an empty map when none
						// came back.
						requestMap = cookieMap;
						if (requestMap == null) {
							requestMap = new HashMap<String, String>();
						}
					}

					@Override
					public void failed(String retCode, String errorInfo) {
						setSwipeRefreshLayoutIsRefreshing(false);
						toast(errorInfo);
					}
				});
			}

		}

		public BaseRequest getRequest() {
			return new CheckListDetailRequest(ckvId);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * 整单盘点确认
	 */
	private class ConfirmCheckTask extends AsyncHttpTask<CheckConfirmResponse> {

		/**
		 * Shadows the activity's id with the value passed when the task was created.
		 */
		private String id;

		public ConfirmCheckTask(String id) {
			this.id = id;
		}

		@Override
		public void onNormal(CheckConfirmResponse res) {
			super.onNormal(res);
			// Reloads from the first page so the new status, footer and menu appear.
			restartToGetFristPage();
		}

		@Override
		protected BaseRequest getRequest() {
			return new CheckConfirmRequest(id);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}

		public void onStart() {
			showLoad();
		}

		public void onFinish() {
			hideLoad();
		}

	}

}
