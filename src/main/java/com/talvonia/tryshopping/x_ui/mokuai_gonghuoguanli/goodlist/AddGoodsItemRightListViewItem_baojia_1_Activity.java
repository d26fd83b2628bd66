/*
 * Lets the user pick a spec of one goods item, set its quantity, unit and sometimes a purchase
 * price, and collect the chosen spec lines before saving them. setView reads a tag and a JSON item
 * from the intent and builds the colour and size flow views, the unit popup and the selected-lines
 * list. It then requests the item's detail, whose colours, sizes and spec list fill the flow
 * views. Each colour or size choice resolves currentSpecItem through addOrUpdateSelectSpecItem.
 * Quantity changes from the plus and minus buttons, the keyboard, or the batch and unique-code
 * sub-screens add or remove that line in item.xGGiList, which backs the selected list, and
 * updateUIChache recomputes the totals. Confirming saves the item through apii, sends three
 * refresh broadcasts and finishes.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_ItemColours_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_ItemSize_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_MitemData_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_SpecList_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGoodDetail2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//商品整合的ListView子item  点击加按钮弹出的Window
public class AddGoodsItemRightListViewItem_baojia_1_Activity extends XBaseActivity {

	@Override
	public int getContentView() {
		return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_dinghuo_1;
	}

	/**
	 * Item being edited, parsed from intent extra "1". Its xGGiList holds the chosen spec lines;
	 * the selected-lines adapter shows that same list, and the tv_ok handler saves it.
	 */
	Bean_DataLine_SearchGood2 item;
	/**
	 * Screen context from intent extra "0". It decides whether the price field shows, which id the
	 * detail request sends, which stock and description rows show, and whether a zero quantity
	 * opens pandianDialog.
	 */
	String tag;


	/**
	 * URL of the image now shown. It starts as item.imageUrl, chooseSpec replaces it when a
	 * matching spec has images, and showbigImagePop reads it.
	 */
	private String imageUrlFull;


	@Override
	public void setView() {
		// These flags are read before anything else because the apii.isPici and apii.isWeiyima
		// checks below and in onClick take them as arguments.
		whsId = XSharePreferencesUtils.getString("SP_whsId");
		isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
		isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

		api.setTopStatusBarBackgroundColor(this, "#000000");
		this.setXTitleBar_Hide();
		tag = getIntent().getStringExtra("0");
		String json = getIntent().getStringExtra("1");
		L.sdk("---json=" + json);
		item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);
		// Looked up before the null check on item; the colour listener and handlerResponse toggle
		// its visibility later.
		layout_gg2 = getItemView(R.id.layout_gg2);
		// If the JSON does not parse into an item, setup stops here: no listeners, popups or
		// detail request are set up.
		if (null == item) return;

		imageUrlFull = item.imageUrl;
		XGlideUtils.loadImage(activity, imageUrlFull, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
		setTextView(R.id.tv_itemName, item.itemName);
		setTextView(R.id.tv_unit, "/" + item.unit);

		this.setViewNoLimitClick(new int[]{R.id.iv_jian, R.id.iv_jia});

		// Yes/no dialog shown when a quantity reaches 0 for tag "TAG_Add_New_PanDian". Yes sets
		// userTagIsContainZero and keeps the line in xGGiList even at quantity 0. No clears the
		// flag and removes the line. Any other button only dismisses. It acts on whatever
		// currentSpecItem is when the user answers.
		pandianDialog = api.createAlertDialog(activity, "是否录入盘存数为0的商品?", "是", "否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE://y
						pandianDialog.dismiss();
						currentSpecItem.userTagIsContainZero = true;
						// The contains checks keep a line from being added twice to the list that
						// the adapter displays.
						if (!item.xGGiList.contains(currentSpecItem))
							item.xGGiList.add(currentSpecItem);
						updateUIChache();
						adapter_listView_Select.notifyDataSetChanged();
						break;
					case DialogInterface.BUTTON_NEGATIVE://n
						pandianDialog.dismiss();
						currentSpecItem.userTagIsContainZero = false;
						if (item.xGGiList.contains(currentSpecItem))
							item.xGGiList.remove(currentSpecItem);
						updateUIChache();
						adapter_listView_Select.notifyDataSetChanged();
						break;
					default:
						pandianDialog.dismiss();
						break;
				}
			}
		});

		api.setEditTextClearForce(getEditText(R.id.et_count));
		// In batch mode the count field cannot be typed into; tapping it opens
		// ItemEditPiciActivity, whose result comes back as request 822.
		if (apii.isPici(tag, item, isCangkuEnablePici)) {
			getEditText(R.id.et_count).setFocusable(false);
			getEditText(R.id.et_count).setCursorVisible(false);
			getEditText(R.id.et_count).setTextIsSelectable(false);
			getEditText(R.id.et_count).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// currentSpecItem goes to the sub-screen as JSON; the returned batch list is
					// read from extra "0" in onActivityResult.
					api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
							tag,
							null, null,
							XJsonUtils.obj2String(currentSpecItem),
							null);
				}
			});
		} else if (item.isUniqueCode == 1
				&& apii.isPlaceTypeEnableUuid(tag)
				&& isCangkuEnableUniqueCode
				&& (item.uniqueCodeType == 0 || (item.uniqueCodeType == 1 && !apii.isRu(tag)))) {
			// Unique-code mode needs item.isUniqueCode == 1, a place type that allows unique codes
			// for this tag, the warehouse flag, and either uniqueCodeType 0, or type 1 when
			// apii.isRu(tag) is false. Tapping the field then opens AddUniqueCodeActivity, which
			// returns as request 565.
			getEditText(R.id.et_count).setFocusable(false);
			getEditText(R.id.et_count).setCursorVisible(false);
			getEditText(R.id.et_count).setTextIsSelectable(false);
			getEditText(R.id.et_count).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentSpecItem), 565);
				}
			});
		}

		// Runs on the keyboard's action key. Empty text does nothing, and a parse error is only
		// logged. Returning true consumes the action in every case.
		getEditText(R.id.et_count).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				try {
					String str = getStringByEditText(R.id.et_count);
					if (!TextUtils.isEmpty(str)) {
						double count = Double.valueOf(str);
						// The quantity is stored before the zero check, so the dialog's yes or no
						// applies to the updated line.
						currentSpecItem.userSelectQuantity = count;

						//盘点新增的场合,数量为0时询问是否录入
						if (tag.equals("TAG_Add_New_PanDian") && currentSpecItem.userSelectQuantity == 0) {
							// For stocktaking a zero does not drop the line yet; the method
							// returns here and pandianDialog decides.
							pandianDialog.show();
							api.hideSoftKeyboard(activity);
							return true;
						}

						// Zero removes the line and any other value adds it once. For example,
						// typing 2.5 stores 2.5, adds the line if absent, and rewrites the field
						// through formatDoubleX.
						if (currentSpecItem.userSelectQuantity == 0) {
							if (item.xGGiList.contains(currentSpecItem))
								item.xGGiList.remove(currentSpecItem);
						} else {
							if (!item.xGGiList.contains(currentSpecItem))
								item.xGGiList.add(currentSpecItem);
						}
						setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentSpecItem.userSelectQuantity));
						updateUIChache();
						adapter_listView_Select.notifyDataSetChanged();
						api.hideSoftKeyboard(activity);
					}
				} catch (Exception e) {
					L.sdk(e);
				}
				return true;
			}
		});


		//采购价格
		if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
				|| tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")
				) {
			// The purchase-price row exists only for these six tags; every other tag hides it and
			// sets isShowGoodItemPrice to true.
			isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");//是否显示 进货 出货 价格
			setVisibility(R.id.layout_caigouPrice, View.VISIBLE);
			// Checks the price as it is typed. A leading "." clears the field. A two-character
			// value of '0' plus a non-dot drops the zero, so "05" becomes "5". Otherwise more than
			// four digits after the dot trims the last character with a toast, so "1.23456"
			// becomes "1.2345". Anything that passes is parsed into
			// currentSpecItem.userSelectPrice.
			getEditText(R.id.et_caigouPrice).addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					String result = getStringByEditText(R.id.et_caigouPrice);
					if (TextUtils.isEmpty(result)) return;
					if (result.startsWith(".")) {
						setEditText(R.id.et_caigouPrice, "");
						return;
					} else if (result.length() == 2) {
						if (result.charAt(0) == '0' && result.charAt(1) != '.') {
							result = result.substring(1, result.length());
							setEditText(R.id.et_caigouPrice, XNumberUtils.formatDoubleX(result));
						}
					} else {
						int dianIndex = result.indexOf(".");
						if (dianIndex != -1 && (result.length() - dianIndex - 1) > 4) {
							toast("超出小数位的限制");
							result = result.substring(0, result.length() - 1);
							setEditText(R.id.et_caigouPrice, result);
							return;
						}
					}
					// Reached with the edited text too: for "05", result is "5" here, so the price
					// becomes 5.0.
					double caigouPrice = Double.valueOf(result);
					currentSpecItem.userSelectPrice = caigouPrice;//采购价
					updateUIChache();
					adapter_listView_Select.notifyDataSetChanged();
				}
			});
		} else {
			isShowGoodItemPrice = true;//是否显示 进货 出货 价格
			setVisibility(R.id.layout_caigouPrice, View.GONE);
		}


		// These must run before update(): handlerResponse and addOrUpdateSelectSpecItem use both
		// flow adapters, listUnit and adapter_listView_Select.
		initX1FlowView();
		initUnitListPop();
		initSelectListView();

		setVisibility(R.id.layout_yunfei, View.GONE);
		update();
	}


	/**
	 * Sums over every line in xGGiList. count is quantity × unit rate in base units, and money is
	 * that count × dealPrice. For example, a quantity of 3 with rate 12 and dealPrice 2 gives 36
	 * units and 72.00. The count is shown with item.unit, and money with two decimals.
	 */
	private void updateUIChache() {
		double totalCount = 0, totalYunfei = 0, totalMoney = 0;
		for (Bean_DataLine_SearchGood2 sItemap : item.xGGiList) {
			double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
			double money = XNumberUtils.mul(count, sItemap.dealPrice);
			totalCount += count;
			L.sdk("-----totalCount=" + totalCount);
			totalMoney += money;
		}

		setTextView(R.id.tv_totalCount_b, XNumberUtils.formatDoubleX(totalCount) + item.unit);
		setTextView(R.id.tv_yunfei, XNumberUtils.formatDouble(2, totalYunfei));
		setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, totalMoney));
	}


	/**
	 * Kept in a field so a tap on the enlarged image can dismiss it.
	 */
	PopupWindow pop_BigPhoto;
	/**
	 * Builds a new full-screen black popup on each call, showing imageUrlFull fitted to the
	 * centre; tapping the image closes it.
	 */
	private void showbigImagePop() {
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageView.setBackgroundColor(Color.parseColor("#000000"));
		XGlideUtils.loadImage_fitCenter(activity, imageUrlFull, imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != pop_BigPhoto) pop_BigPhoto.dismiss();
			}
		});
		pop_BigPhoto = api.createPopupWindowFullScreen(imageView, true, true);
		api.showAtLocationPopWindow(activity, pop_BigPhoto);
	}


	@Override
	public int[] getOnClickListenerViewIds() {
		// Taps on these ids are sent to onClick below.
		return new int[]{R.id.iv_close, R.id.tv_ok, R.id.layout_unit, R.id.iv_jian, R.id.iv_jia, R.id.iv_goodItem};
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_close:
				finish();
				break;

			case R.id.iv_goodItem:
				showbigImagePop();
				break;

			case R.id.tv_ok:
				//保存到本地缓存
				L.sdk("----item=" + XJsonUtils.obj2String(item));
				// Saves the item with all its chosen spec lines through apii, passing 1, then
				// broadcasts so the goods list screens reload before this screen closes.
				apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 1);
				api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
				api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);//商品列表的合计值的
				api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);//刷新商品列表界面的哪个set
				finish();
				break;

			case R.id.iv_jia:
				//批次
				if (apii.isPici(tag, item, isCangkuEnablePici)) {
					api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
							tag,
							null, null,
							XJsonUtils.obj2String(currentSpecItem),
							null);
					return;
				}
				//唯一码
				if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
					startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentSpecItem), 565);
					return;
				}

				String countStr = getStringByEditText(R.id.et_count);
				// Empty text or a lone "." starts the quantity at 1 without parsing, since
				// Double.valueOf(".") would throw.
				if (!TextUtils.isEmpty(countStr) && !".".equals(countStr)) {
					double count = Double.valueOf(countStr);
					// Adds 1 unless that would pass maxLinit. For example, 999998.5 + 1 > 999999,
					// so the count becomes 999999 and a toast is shown.
					if (count + 1 <= maxLinit) {
						count = XNumberUtils.add(count, 1);
						setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
					} else {
						count = maxLinit;
						toast("超出最大限制数");
					}
					currentSpecItem.userSelectQuantity = count;
				} else {
					currentSpecItem.userSelectQuantity = 1;
				}
				setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentSpecItem.userSelectQuantity));
				// Any positive count from the plus button puts the line in xGGiList if it is not
				// there yet.
				if (!item.xGGiList.contains(currentSpecItem)) item.xGGiList.add(currentSpecItem);
				updateUIChache();
				adapter_listView_Select.notifyDataSetChanged();
				break;

			case R.id.iv_jian:
				//批次
				if (apii.isPici(tag, item, isCangkuEnablePici)) {
					api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
							tag,
							null, null,
							XJsonUtils.obj2String(currentSpecItem),
							null);
					return;
				}
				//唯一码
				if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
					startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentSpecItem), 565);
					return;
				}

				String countStr2 = getStringByEditText(R.id.et_count);
				if (!TextUtils.isEmpty(countStr2) && !".".equals(countStr2)) {
					double count = Double.valueOf(countStr2);
					// Subtracts 1, clamping values below 1 to 0. For example, 3 becomes 2 and 0.5
					// becomes 0. Empty text or "." also gives 0.
					if (count >= 1) count = XNumberUtils.sub(count, 1);
					else count = 0;
					currentSpecItem.userSelectQuantity = count;
				} else {
					currentSpecItem.userSelectQuantity = 0;
				}
				setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentSpecItem.userSelectQuantity));
				//盘点新增的场合,数量为0时询问是否录入
				if (tag.equals("TAG_Add_New_PanDian") && currentSpecItem.userSelectQuantity == 0) {
					// For stocktaking a zero returns before any list change; pandianDialog adds or
					// removes the line.
					pandianDialog.show();
					return;
				}
				// In every other case only a zero line is removed. The minus button never adds a
				// line.
				if (currentSpecItem.userSelectQuantity == 0 && item.xGGiList.contains(currentSpecItem))
					item.xGGiList.remove(currentSpecItem);
				updateUIChache();
				adapter_listView_Select.notifyDataSetChanged();
				break;

			case R.id.layout_unit:
				// The unit popup opens only when the item is in neither batch nor unique-code
				// mode; otherwise a toast is shown.
				if (apii.isPici(tag, item, isCangkuEnablePici)) {
					toast("该商品已开启批次管理.");
				} else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
					toast("该商品已开启唯一码管理.");
				} else {
					api.hideSoftKeyboard(activity);
					popUnit.showAsDropDown(v, 0, api.dp2px(1));
				}
				break;
		}
	}

	String whsId;
	boolean isCangkuEnableUniqueCode;//是否开启唯一码管理
	boolean isCangkuEnablePici;//是否开启批次管理


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Both exits use a fade animation. finish is also overridden, so every finish call,
		// including confirm and the no-spec exit, fades too.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}


	X1Adapter_ListView adapterUnit;
	/**
	 * Copy of item.unitList for the popup. When it is empty, new spec lines take their unit from
	 * the spec's minUnit instead.
	 */
	List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
	Bean_UnitList_searchGood currentUnitItem;
	PopupWindow popUnit;

	/**
	 * Fills listUnit and builds a 90dp-wide popup with a transparent background. Picking a row
	 * copies the unit's id, name, rate and express fee into currentSpecItem and recomputes the
	 * totals. For example, 2 of a rate-12 unit count as 24 base units.
	 */
	private void initUnitListPop() {
		listUnit.clear();
		if (null != item.unitList) listUnit.addAll(item.unitList);
		View unitpopView = api.getView(activity, R.layout.c_pop_listview);
		unitpopView.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
		unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
		XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);
		unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener() {
			@Override
			public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
				currentUnitItem = listUnit.get(i);

				currentSpecItem.userSelectUnitId = currentUnitItem.unitId;
				currentSpecItem.userSelectUnitName = currentUnitItem.unitName;
				currentSpecItem.userSelectUnitRate = currentUnitItem.unitRate;
				currentSpecItem.userSelectUnitExpressFee = currentUnitItem.expressFee;

				updateUIChache();
				setTextView(R.id.tv_userUnit, currentSpecItem.userSelectUnitName);
				adapter_listView_Select.notifyDataSetChanged();

				popUnit.dismiss();
			}

			@Override
			public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
			}

			@Override
			public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
				Bean_UnitList_searchGood itemUnit = listUnit.get(i);
				x1BaseViewHolder.setTextView(R.id.tv_name, itemUnit.unitName);
			}
		}));
		popUnit = api.createPopupWindow(unitpopView, api.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT,
				new ColorDrawable(Color.parseColor("#00000000")), true, true);
	}


	//规格1    规格2
	List<Bean_ItemColours_xGoodDetail> list_gg1 = new ArrayList<>();
	/**
	 * Sizes of the chosen colour only; it is refilled whenever the colour changes or a selected
	 * line is tapped.
	 */
	List<Bean_ItemSize_Detail> list_gg2 = new ArrayList<>();

	X1Adapter_X1FlowView adapter_flowview1, adapter_flowview2;
	View layout_gg2;

	/**
	 * Chosen colour and size; either is null when nothing is chosen. currentGG2 is also null when
	 * the colour has no sizes.
	 */
	Bean_ItemColours_xGoodDetail currentGG1;
	Bean_ItemSize_Detail currentGG2;
	/**
	 * Line being edited. It is not always in xGGiList: a new spec line only joins the list once it
	 * gets a nonzero quantity, or for stocktaking when the dialog says yes.
	 */
	Bean_DataLine_SearchGood2 currentSpecItem;//销售数量,单位,和商品上的原始商品单位
	Bean_DataLine_SearchGood2 rrentGGItem;

	/**
	 * Loads the image of each spec with images whose colour matches, and whose size matches when a
	 * size is given. Each match reloads, so the last match in specList decides the image. With no
	 * match, or specList still unset, the image stays as it was.
	 */
	private void chooseSpec(Bean_ItemColours_xGoodDetail curr1, Bean_ItemSize_Detail curr2) {
		if (null != specList && specList.size() > 0 && curr1 != null) {
			for (Bean_SpecList_Detail itemspec : specList) {
				if (curr1.colourId.equals(itemspec.colourId) && null != itemspec.itemSpecImgList && itemspec.itemSpecImgList.size() > 0) {
					if (null == curr2 || curr2.sizeId.equals(itemspec.sizeId)) {
						imageUrlFull = itemspec.itemSpecImgList.get(0).imageUrlFull;
						XGlideUtils.loadImage(activity, imageUrlFull, getImageView(R.id.iv_goodItem),
								R.mipmap.defualt_square, R.mipmap.defualt_square);
					}
				}
			}
		}
	}

	/**
	 * Returns the cost price of the first spec that matches the colour/size, or 0 when none does.
	 */
	private double getSpecCostPrice(Bean_ItemColours_xGoodDetail curr1, Bean_ItemSize_Detail curr2) {
		// Unlike chooseSpec, this returns at the first match and does not need images; with no
		// size given, the colour's first spec in specList wins.
		if (null != specList && specList.size() > 0 && curr1 != null) {
			for (Bean_SpecList_Detail itemspec : specList) {
				if (curr1.colourId.equals(itemspec.colourId)) {
					if (null == curr2 || curr2.sizeId.equals(itemspec.sizeId)) {
						return itemspec.costPrice;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Sets up two flow views. Choosing a colour refills the sizes, selects the first size,
	 * resolves the spec line and recomputes the totals. Deselecting a colour clears both choices
	 * and hides the size row. Each item is highlighted when selected.
	 */
	private void initX1FlowView() {
		X1FlowListView flowview1 = (X1FlowListView) getItemView(R.id.flowview1);
		flowview1.setAdapter(adapter_flowview1 = new X1Adapter_X1FlowView<Bean_ItemColours_xGoodDetail>(R.layout.d_listview_item_dinghuo_tuihou_gg, null,
				list_gg1, 1, new X1Listener_X1FlowView() {
			@Override
			public void onItemClick(X1ViewHolder_X1FlowView_Base x1ViewHolder_x1FlowView_base, X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, int i) {
			}

			@Override
			public void onItemSelect(X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, SparseBooleanArray sparseBooleanArray, int i) {
				// The colour is taken before the selected flag is read; on deselect it is reset to
				// null, which makes chooseSpec do nothing.
				currentGG1 = list_gg1.get(i);
				boolean b = sparseBooleanArray.get(i);
				list_gg2.clear();
				if (b) {
					if (null != currentGG1.itemSize)
						list_gg2.addAll(currentGG1.itemSize);
					// A colour with no sizes is a spec by itself: currentGG2 stays null, so
					// addOrUpdateSelectSpecItem uses the colour's specId, price and unit.
					if (list_gg2.size() == 0) {
						currentGG2 = null;
						layout_gg2.setVisibility(View.GONE);
					} else {
						currentGG2 = list_gg2.get(0);
						layout_gg2.setVisibility(View.VISIBLE);
						// The marks are reset before index 0 is selected, so only the first size
						// shows as chosen.
						adapter_flowview2.resetIsSelectTagArray();
						adapter_flowview2.setItemSelect(0, true);
					}
					addOrUpdateSelectSpecItem();
					//刷新界面
					updateUIChache();
				} else {
					currentGG1 = null;
					currentGG2 = null;
					layout_gg2.setVisibility(View.GONE);
				}
				chooseSpec(currentGG1, currentGG2);
				adapter_flowview2.notifyDataSetChanged();
			}

			@Override
			public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder1, X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, int i, int size, boolean isSelect) {
				Bean_ItemColours_xGoodDetail ggItem1 = list_gg1.get(i);
				x1ViewHolder1.setTextView(R.id.tv_name, ggItem1.colourName);
				if (isSelect) {
					x1ViewHolder1.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
					x1ViewHolder1.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
				} else {
					x1ViewHolder1.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
					x1ViewHolder1.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
				}
			}
		}));

		X1FlowListView flowview2 = (X1FlowListView) getItemView(R.id.flowview2);
		flowview2.setAdapter(adapter_flowview2 = new X1Adapter_X1FlowView<Bean_ItemSize_Detail>(R.layout.d_listview_item_dinghuo_tuihou_gg, null,
				list_gg2, 1, new X1Listener_X1FlowView() {
			@Override
			public void onItemClick(X1ViewHolder_X1FlowView_Base x1ViewHolder_x1FlowView_base, X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, int i) {
			}

			@Override
			public void onItemSelect(X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, SparseBooleanArray sparseBooleanArray, int i) {
				// chooseSpec runs with the tapped size before the flag is read. On deselect only
				// currentGG2 is cleared; currentSpecItem stays on the earlier line.
				currentGG2 = list_gg2.get(i);
				chooseSpec(currentGG1, currentGG2);
				boolean b = sparseBooleanArray.get(i);
				if (b) {
					addOrUpdateSelectSpecItem();
					updateUIChache();
				} else {
					currentGG2 = null;
				}
			}

			@Override
			public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder2, X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, int i, int size, boolean isSelect) {
				Bean_ItemSize_Detail ggItem2 = list_gg2.get(i);
				x1ViewHolder2.setTextView(R.id.tv_name, ggItem2.sizeName);
				if (isSelect) {
					x1ViewHolder2.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
					x1ViewHolder2.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
				} else {
					x1ViewHolder2.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
					x1ViewHolder2.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
				}
			}
		}));
	}


	/**
	 * Adapter over item.xGGiList itself, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	X1Adapter_ListView adapter_listView_Select;

	/**
	 * Fetches the item's detail, with a loader shown until the reply. For the purchase tags and
	 * the need, order, return and quote tags it sends item.specId; for other tags it sends
	 * item.itemId. The same callback handles both. A failure shows the second message, and a reply
	 * with no mitemData only hides the loader.
	 */
	private void update() {
		showLoad();
		if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
				|| tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")
				|| tag.equals("TAG_Add_New_Need")
						||tag.equals("TAG_Add_New_DingHuo_Order")
						||tag.equals("TAG_Add_New_TuiHuo_Order")
						|| tag.equals("TAG_Add_New_BaoJia_Order")
				) {
			apii.goodDetail_forGongHuoGuanLi2(activity,
					item.specId,//规格id
					null,
					apii.getSearchFilterType(tag),
					null,
					new XResponseListener2<Response_SearchGoodDetail2>() {
						@Override
						public void succeed(Response_SearchGoodDetail2 response, Map<String, String> headerDatas) {
							hideLoad();
							if (null != response.mitemData) {
								handlerResponse(response.mitemData);
							}
						}

						@Override
						public void failed(String s1, String s2) {
							hideLoad();
							toast(s2);
						}
					});
		} else {
			apii.goodDetail_forGongHuoGuanLi2(activity,
					item.itemId,//商品id
					null,
					apii.getSearchFilterType(tag),
					null,
					new XResponseListener2<Response_SearchGoodDetail2>() {
						@Override
						public void succeed(Response_SearchGoodDetail2 response, Map<String, String> headerDatas) {
							hideLoad();
							if (null != response.mitemData) {
								handlerResponse(response.mitemData);
							}
						}

						@Override
						public void failed(String s1, String s2) {
							hideLoad();
							toast(s2);
						}
					});
		}
	}

	/**
	 * Spec details from the reply. It stays null until then, so chooseSpec does nothing and
	 * getSpecCostPrice returns 0 before that.
	 */
	private List<Bean_SpecList_Detail> specList;

	private void handlerResponse(Bean_MitemData_xGoodDetail response) {
		specList = response.specList;

		// The description row shows only for "TAG_Add_New_TuiHuo_Order", and only when materialMsg
		// has text.
		if (tag.equals("TAG_Add_New_TuiHuo_Order")) {
			String textInfo = response.materialMsg;
			if (!TextUtils.isEmpty(textInfo)) {
				setVisibility(R.id.layout_shuoming, View.VISIBLE);
				setTextView(R.id.tv_shuoming, textInfo);
			} else {
				setVisibility(R.id.layout_shuoming, View.GONE);
			}
		}else {
			setVisibility(R.id.layout_shuoming, View.GONE);
		}

		list_gg1.clear();
		list_gg2.clear();

		if (null != response.itemColours) list_gg1.addAll(response.itemColours);
		// With no colours there is nothing to choose, so the screen closes with a toast.
		if (list_gg1.size() == 0) {
			toast("该商品所有规格已下架!");
			finish();
			return;
		}

		currentGG1 = null;
		// list_gg1 is never empty here after the early return, so the first colour and, if it has
		// any, its first size are always preselected.
		if (list_gg1.size() != 0) {
			currentGG1 = list_gg1.get(0);
			adapter_flowview1.resetIsSelectTagArray();
			adapter_flowview1.setItemSelect(0, true);
			if (null != currentGG1.itemSize)
				list_gg2.addAll(currentGG1.itemSize);
			currentGG2 = null;
			if (list_gg2.size() != 0) {
				currentGG2 = list_gg2.get(0);
				layout_gg2.setVisibility(View.VISIBLE);
				adapter_flowview2.resetIsSelectTagArray();
				adapter_flowview2.setItemSelect(0, true);
			}
		}
		chooseSpec(currentGG1, currentGG2);
		adapter_flowview1.notifyDataSetChanged();
		adapter_flowview2.notifyDataSetChanged();
		// currentGG1 is set at this point, as addOrUpdateSelectSpecItem needs.
		addOrUpdateSelectSpecItem();
		updateUIChache();
	}

	/**
	 * Makes currentSpecItem match the chosen colour/size. An existing entry in xGGiList with the
	 * same specId is reused, so its quantity is kept; otherwise a new entry is built but not added
	 * to the list until it gets a count. Requires currentGG1 to be set. The rate and fee fall
	 * back to 0 when minUnit is missing.
	 */
	private void addOrUpdateSelectSpecItem() {
		Bean_DataLine_SearchGood2 currentSpecItemT = null;
		// Each value comes from the size when one is chosen, otherwise from the colour; a missing
		// minUnit gives "" or 0. For example, colour "Red" with size "M" is named "Red M", and
		// "Red" alone when it has no sizes.
		String unitName = currentGG2 == null ? currentGG1.minUnit == null ? "" : currentGG1.minUnit.unitName : currentGG2.minUnit == null ? "" : currentGG2.minUnit.unitName;
		String unitId = currentGG2 == null ? currentGG1.minUnit == null ? "" : currentGG1.minUnit.unitId : currentGG2.minUnit == null ? "" : currentGG2.minUnit.unitId;
		double price = currentGG2 == null ? currentGG1.specPrice : currentGG2.specPrice;
		double unitRate = currentGG2 == null ? currentGG1.minUnit == null ? 0 : currentGG1.minUnit.unitRate : currentGG2.minUnit == null ? 0 : currentGG2.minUnit.unitRate;
		double unitExpressFee = currentGG2 == null ? currentGG1.minUnit == null ? 0 : currentGG1.minUnit.expressFee : currentGG2.minUnit == null ? 0 : currentGG2.minUnit.expressFee;
		String specId = currentGG2 == null ? currentGG1.specId : currentGG2.specId;

		String specName = currentGG2 == null ? currentGG1.colourName : currentGG1.colourName + " " + currentGG2.sizeName;

		String skuBarcode = currentGG2 == null ? currentGG1.skuBarcode : currentGG2.skuBarcode;
		double specIvy = currentGG2 == null ? currentGG1.specInv : currentGG2.specInv;
		double sendWhsOnHandQty = currentGG2 == null ? currentGG1.sendWhsOnHandQty : currentGG2.sendWhsOnHandQty;

		// The raw double is appended, so 12.5 shows as "¥12.5".
		setTextView(R.id.tv_price,"¥"+price);

		// Stock numbers are masked as "***" unless the shared-preference flag is on.
		if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty")) {
			setTextView(R.id.tv_intqy, XNumberUtils.formatDoubleX(specIvy));
			setTextView(R.id.tv_intqy_fahuocang, XNumberUtils.formatDoubleX(sendWhsOnHandQty));
		} else {
			setTextView(R.id.tv_intqy, "***");
			setTextView(R.id.tv_intqy_fahuocang, "***");
		}

		if(tag.equals("TAG_Add_New_Need")){
			setVisibility(R.id.layout_intqy_fahuocang, View.VISIBLE);
		}else {
			setVisibility(R.id.layout_intqy_fahuocang, View.GONE);
		}

		boolean isHas = false;
		// A line already in xGGiList with the same specId is reused, and its rate and fee are
		// refreshed from the listUnit entry with the same unit name.
		for (Bean_DataLine_SearchGood2 cItem : item.xGGiList) {
			if (cItem.specId.equals(specId)) {
				currentSpecItem = cItem;
				isHas = true;
				//-----在详情页,更新数量和商品单位
				for (Bean_UnitList_searchGood unitItem : listUnit) {
					if (unitItem.unitName.equals(currentSpecItem.userSelectUnitName)) {
						currentSpecItem.userSelectUnitRate = unitItem.unitRate;
						currentSpecItem.userSelectUnitExpressFee = unitItem.expressFee;
						break;
					}
				}
				break;
			}
		}
		if (!isHas) {
			currentSpecItemT = new Bean_DataLine_SearchGood2();
			currentSpecItemT.itemId = item.itemId;
			currentSpecItemT.itemName = item.itemName;
			currentSpecItemT.specId = specId;
			currentSpecItemT.specName = specName;
			// A new line takes the first entry of listUnit as its unit, falling back to the spec's
			// minUnit when listUnit is empty. The spec price goes into dealPrice, specPrice and
			// userSelectPrice.
			currentSpecItemT.userSelectUnitId = listUnit.size() == 0 ? unitId : listUnit.get(0).unitId;
			currentSpecItemT.userSelectUnitName = listUnit.size() == 0 ? unitName : listUnit.get(0).unitName;
			currentSpecItemT.dealPrice = price;
			currentSpecItemT.specPrice = price;
			currentSpecItemT.userSelectPrice = price;
			currentSpecItemT.userSelectPriceHasChange = true;
			currentSpecItemT.unit = item.unit;
			currentSpecItemT.userSelectUnitRate = listUnit.size() == 0 ? unitRate : listUnit.get(0).unitRate;
			currentSpecItemT.userSelectUnitExpressFee = listUnit.size() == 0 ? unitExpressFee : listUnit.get(0).expressFee;
			currentSpecItemT.skuBarcode = skuBarcode;
			currentSpecItemT.imageUrl = item.imageUrl;
			currentSpecItemT.supplierName = item.supplierName;
			currentSpecItemT.unitList = item.unitList;

			currentSpecItemT.isUniqueCode = item.isUniqueCode;
			currentSpecItemT.uniqueCodeType = item.uniqueCodeType;
			currentSpecItemT.isBatch = item.isBatch;
			currentSpecItemT.costPrice=getSpecCostPrice(currentGG1,currentGG2);

			currentSpecItem = currentSpecItemT;
		}

		// This runs for both new and reused lines: stock is refreshed, and userSelectPrice is
		// overwritten from the colour's or size's userSelectPrice.
		if(null == currentGG2){
			currentSpecItem.invQty = currentGG1.specInv;//可用库存:商品的总库存
			currentSpecItem.specInv = currentGG1.specInv;
			currentSpecItem.userSelectPrice = currentGG1.userSelectPrice;
		}else {
			currentSpecItem.invQty = currentGG2.specInv;//商品的总库存
			currentSpecItem.specInv = currentGG2.specInv;
			currentSpecItem.userSelectPrice = currentGG2.userSelectPrice;
		}


		if(tag.equals("TAG_Add_New_DingHuo_Order") || "TAG_Add_New_TuiHuo_Order".equals(tag)
				|| "TAG_Add_New_CaiGouShouHuoOrder".equals(tag) || "TAG_Add_New_CaiGouTuiHuoOrder".equals(tag) || "TAG_Add_New_CaiGouOrder".equals(tag)
				|| "TAG_CaiGouShouHuoOrder_CaoGao".equals(tag) || "TAG_CaiGouTuiHuoOrder_CaoGao".equals(tag) || "TAG_CaiGouOrder_CaoGao".equals(tag)){
			// The stock row is hidden for the order, return and purchase tags.
			setVisibility(R.id.layout_intqy, View.GONE);
		}else{
			setVisibility(R.id.layout_intqy,View.VISIBLE);
		}


		//确定单位 数量  价格
		setTextView(R.id.tv_userUnit, currentSpecItem.userSelectUnitName);
		// The fields show the resolved line's values, so going back to a spec shows its saved
		// quantity and unit.
		setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentSpecItem.userSelectQuantity));
		setEditText(R.id.et_caigouPrice, currentSpecItem.userSelectPrice + "");
		setTextView(R.id.tv_userUnit, currentSpecItem.userSelectUnitName);

		adapter_listView_Select.notifyDataSetChanged();
	}

	/**
	 * Tapping a selected line finds its colour, and its size if any, selects them in the flow
	 * views and makes that line current.
	 */
	private void initSelectListView() {
		XFixHeightListView listView_Select = (XFixHeightListView) getItemView(R.id.listView_Select);
		listView_Select.setDividerHeight(0);
		listView_Select.setAdapter(adapter_listView_Select = new X1Adapter_ListView(R.layout.d_listview_dinghuo_gooddetail, item.xGGiList, null, new X1BaseListener() {
			@Override
			public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
				Bean_DataLine_SearchGood2 sItem = item.xGGiList.get(i);
				//在规格商品中,寻找到所有相关联的商品,显示到界面上来
				String select_specId = sItem.specId;
				// A colour without sizes matches on its own specId and returns. Otherwise its
				// sizes are searched, and a size match ends only the inner loop.
				for (int k = 0; k < list_gg1.size(); k++) {
					Bean_ItemColours_xGoodDetail gg1 = list_gg1.get(k);
					List<Bean_ItemSize_Detail> itemSize = gg1.itemSize;
					if (null == itemSize || itemSize.size() == 0) {
						if (select_specId.equals(gg1.specId)) {
							list_gg2.clear();
							adapter_flowview2.notifyDataSetChanged();

							adapter_flowview1.selectItemAutoToChange(k);
							currentGG1 = gg1;
							currentGG2 = null;
							addOrUpdateSelectSpecItem();
							updateUIChache();
							return;
						}
						continue;
					}
					for (int j = 0; j < itemSize.size(); j++) {
						Bean_ItemSize_Detail gg2 = itemSize.get(j);
						if (select_specId.equals(gg2.specId)) {
							list_gg2.clear();
							list_gg2.addAll(itemSize);

							adapter_flowview1.selectItemAutoToChange(k);
							adapter_flowview2.selectItemAutoToChange(j);

							currentGG1 = gg1;
							currentGG2 = gg2;
							addOrUpdateSelectSpecItem();
							updateUIChache();
							break;
						}
					}
				}
			}

			@Override
			public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
			}

			@Override
			public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
				// Row text shows the spec name, dealPrice per item.unit, the quantity with its
				// unit name, and the base-unit total. For example, 2 × a rate of 12 gives 24
				// followed by item.unit.
				Bean_DataLine_SearchGood2 sItem = item.xGGiList.get(i);
				x1BaseViewHolder.setTextView(R.id.tv_itemName, sItem.specName);
				x1BaseViewHolder.setTextView(R.id.tv_price, sItem.dealPrice + "/" + item.unit);
				x1BaseViewHolder.setTextView(R.id.tv_quantity, "×" + sItem.userSelectQuantity + sItem.userSelectUnitName);
				x1BaseViewHolder.setTextView(R.id.tv_totalCount, "总数 " + XNumberUtils.formatDoubleX(sItem.userSelectQuantity * sItem.userSelectUnitRate) + item.unit);
			}
		}));
	}


	/**
	 * Upper bound checked only by the plus button; typed counts and counts from the sub-screens
	 * are not checked against it.
	 */
	int maxLinit = 999999;

	boolean isShowGoodItemPrice = true;//是否显示 进货 出货 价格

	AlertDialog pandianDialog;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled; any other result leaves the current line unchanged.
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 565://唯一码的录入
					// The unique codes come back as JSON under extra "0". Their barcodes fill
					// uiqCodeList, and the quantity becomes the code count, so 3 codes give 3.
					String jsonList = data.getStringExtra("0");
					List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
					List<String> list = new ArrayList<>();
					for (Bean_Items_detail_uniqueCode iitem : unicodeList)
						list.add(iitem.barcode);

					currentSpecItem.uiqCodeList = list;
					currentSpecItem.barcodeList = unicodeList;
					currentSpecItem.userSelectQuantity = currentSpecItem.uiqCodeList.size();
					setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentSpecItem.userSelectQuantity));

					//盘点新增的场合,数量为0时询问是否录入
					if (tag.equals("TAG_Add_New_PanDian") && currentSpecItem.userSelectQuantity == 0) {
						pandianDialog.show();
						return;
					}

					if (currentSpecItem.userSelectQuantity == 0) {
						if (item.xGGiList.contains(currentSpecItem))
							item.xGGiList.remove(currentSpecItem);
					} else {
						if (!item.xGGiList.contains(currentSpecItem))
							item.xGGiList.add(currentSpecItem);
					}
					updateUIChache();
					adapter_listView_Select.notifyDataSetChanged();
					break;
				case 822://批次
					// The batches come back as JSON under extra "0", and the quantity becomes
					// their sum, so batches of 2 and 1.5 give 3.5. After that the same zero and
					// list rules apply as for a typed count.
					String json_piciList = data.getStringExtra("0");
					currentSpecItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
					double totalPiciCount = 0;
					for (BeanPdaPici pici : currentSpecItem.batchList) {
						totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
					}
					currentSpecItem.userSelectQuantity = totalPiciCount;
					setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentSpecItem.userSelectQuantity));

					//盘点新增的场合,数量为0时询问是否录入
					if (tag.equals("TAG_Add_New_PanDian") && currentSpecItem.userSelectQuantity == 0) {
						pandianDialog.show();
						return;
					}

					if (currentSpecItem.userSelectQuantity == 0) {
						if (item.xGGiList.contains(currentSpecItem))
							item.xGGiList.remove(currentSpecItem);
					} else {
						if (!item.xGGiList.contains(currentSpecItem))
							item.xGGiList.add(currentSpecItem);
					}
					updateUIChache();
					adapter_listView_Select.notifyDataSetChanged();
					break;
			}
		}
	}
}
