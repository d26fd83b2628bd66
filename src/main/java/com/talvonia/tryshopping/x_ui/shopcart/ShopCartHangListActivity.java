/*
 * Shows the current cart's lines for one of four line-level edits and submits the result: line
 * discounts (行优惠), converting products to gifts (转赠品), line remarks (行备注), and rebate/multiplier
 * values (返点/换倍). The intent extra "0" chooses the mode, and that mode decides the title, the
 * request type, the nested row layout, the click handling and the submit call. update() fills the
 * shared list; each outer row builds its own nested adapter over that cart item's products. Row
 * clicks record currentItem before a popup or child screen opens, and onActivityResult or the
 * popup writes the edits into that same product object. The bottom OK button sends the edits for
 * the active mode; on success the screen broadcasts a cart-update action and finishes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.x_ui.common.CustomKeyBoard1Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_Content_hblList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_DataLine_FDList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_Items_changeFDHBL;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_Products_changeFDHBL;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_fandian;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_huanbeilv;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Bean_CartItems_hang_itenlist;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Bean_Data_hang_itemlist;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Bean_ItemCustomDiscountList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Bean_Items_hang;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Bean_Items_hang_remark;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Bean_ProductRemarks;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Response_get_gwc_hang_itemlist;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Bean_Data_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Response_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Most methods branch on the same tag strings, so a new mode needs matching branches in setView,
 * showMainItemList and onClick.
 */
public class ShopCartHangListActivity extends XBaseRecyclerViewActivity {
	/**
	 * Mode key read from intent extra "0". It is compared by exact string match throughout, so a
	 * value outside the four known ones gets no title, no nested list and no submit call.
	 */
	String tag;
	/**
	 * Type sent to get_GWC_hang_itemlist: 1 for 行优惠, 2 for 转赠品, and 0 for remarks,
	 * rebate/multiplier, or any unmatched tag (the int default).
	 */
	int cartItemType;
	/**
	 * One entry per cart item. The outer adapter and all four submit methods read this same list,
	 * and edits land on the product objects inside it.
	 */
	List<Bean_CartItems_hang_itenlist> list=new ArrayList<>();

	/**
	 * Created only in 行备注 mode, so the tv_pop_ok and tv_pop_cancel clicks can only happen in that
	 * mode.
	 */
	PopupWindow pop_remark;
	EditText et_pop_remark;

	/**
	 * Set together with currentItem on each row click but not read anywhere else in this class.
	 */
	Bean_CartItems_hang_itenlist currentCartItem;
	/**
	 * Product the last click targeted. onActivityResult and the remark popup's OK button write
	 * into this object, so it must be set before either runs.
	 */
	Bean_DataLine_SearchGood2 currentItem;
	/**
	 * Sets the title and request type from tag, then adds the bottom OK button whose clicks go to
	 * onClick. Pull-to-refresh is turned off here, which leaves the list to be loaded by update().
	 */
	@Override
	public void setView() {
		tag=getIntent().getStringExtra("0");
		setSwipeRefreshLayoutEnable(false);
		if("行优惠".equals(tag)){
			setXTitleBar_CenterText("行优惠");
			cartItemType=1;
		}else if("转赠品".equals(tag)){
			setXTitleBar_CenterText("转赠品");
			cartItemType=2;
		}else if("行备注".equals(tag)){
			setXTitleBar_CenterText("行备注");
			cartItemType=0;

			// The remark popup is inflated once and reused. Each row click refills its EditText
			// with the product's current remark before showing it.
			View pop_view = api.getView(activity, R.layout.d_pop_shopcart_item_remark);
			et_pop_remark = (EditText) pop_view.findViewById(R.id.et_pop_remark);
			pop_view.findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
			pop_view.findViewById(R.id.tv_pop_ok).setOnClickListener(this);
			pop_remark = api.createPopupWindowFullScreen(pop_view);
		}else if("返点/换倍".equals(tag)){
			setXTitleBar_CenterText("返点/换倍");
			cartItemType=0;
		}


		// The button gets its listener directly here because getOnClickListenerViewIds returns no
		// ids.
		View view_btok = api.getView(activity, R.layout.c_button_ok);
		view_btok.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
		layout_bottombar.addView(view_btok);
	}

	/**
	 * Loads the cart lines for cartItemType and replaces the list contents. A null data block or a
	 * null cartItems still clears the list and refreshes, so the screen then shows empty.
	 */
	@Override
	public void update() {
		showLoad();

		/*
		行优惠标识：0：无优惠
		1：赠品
		2：折扣
		3：减免金额
		4：随意改价
		-------------*/

		apii.get_GWC_hang_itemlist(activity, cartItemType, new XResponseListener2<Response_get_gwc_hang_itemlist>() {
			@Override
			public void succeed(Response_get_gwc_hang_itemlist data, Map<String, String> map) {
				hideLoad();
				// Clearing inside the callback keeps the old rows visible until the new response
				// arrives.
				list.clear();
				Bean_Data_hang_itemlist dataBean=data.data;
				if(dataBean!=null){
					List<Bean_CartItems_hang_itenlist> cartItems=dataBean.cartItems;
					if(cartItems!=null){

						// Only in rebate/multiplier mode is the editable store price pre-filled
						// from each product's multiplier before the rows are shown.
						if("返点/换倍".equals(tag)){
							for (Bean_CartItems_hang_itenlist cartItem : cartItems) {
								if(cartItem!=null){
									List<Bean_DataLine_SearchGood2> products=cartItem.products;
									if(products!=null){
										for (Bean_DataLine_SearchGood2 pItem : products) {
											Bean_huanbeilv redoubled = pItem.redoubled;
											if (redoubled != null) {
												// The multiplier arrives as a string and is
												// converted with XNumberUtils.string2Double before
												// use.
												double bhl = XNumberUtils.string2Double(redoubled.redoubledIdValue);
												double hbMoney=redoubled.redoubledMoney;
												// A redoubledMoney of -1 means no stored amount, so
												// the price is recomputed as deal price × quantity ×
												// multiplier. For example, 10 × 3 × 2 = 60.
												// submitHangFDHBL sends -1 whenever the user did not
												// type a price, so the two ends agree on this value.
												if(hbMoney==-1){
													hbMoney=pItem.dealUnitPrice*pItem.quantity*bhl;
												}
												// Marked as not user-changed, so a later submit
												// sends -1 again unless the user edits it through
												// ChangePriceActivity.
												pItem.userDefalutStoreSallPrice =hbMoney;
												pItem.isChangeDefalutStoreSallPrice=false;
											}
										}
									}
								}
							}
						}

						list.addAll(cartItems);
					}
				}
				// Runs on every success, including an empty response, so stale rows are cleared
				// from the screen.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void failed(String s, String s1) {
				hideLoad();
				toast(s1);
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
		// Outer rows only host a nested RecyclerView. The (int[]) null cast picks the overload
		// with a click-view id array, and since no child views are listed the outer listeners stay
		// empty.
		return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_shopcart_hang, (int[])null, new X1BaseListener() {
			@Override
			public void viewHolder(X1BaseViewHolder x1BaseViewHolderSup, int position) {
				Bean_CartItems_hang_itenlist data = list.get(position);
				showMainItemList(data, x1BaseViewHolderSup);
			}

			@Override
			public void onItemClick(X1BaseViewHolder x1BaseViewHolderSup, View view, int position) {

			}

			@Override
			public void onItemLongClick(X1BaseViewHolder x1BaseViewHolderSup, View view, int position) {

			}
		});
	}

	/**
	 * Binds one cart item by building a new nested adapter over its products each time the outer
	 * row is bound. Because of this, calling adapter.notifyDataSetChanged() on the outer adapter
	 * also redraws every nested product row.
	 */
	private void showMainItemList(Bean_CartItems_hang_itenlist cartItem, X1BaseViewHolder x1BaseViewHolderSup) {
		List<Bean_DataLine_SearchGood2> products = cartItem.products;
		RecyclerView listviewMainItem = (RecyclerView) x1BaseViewHolderSup.getItemView(R.id.listviewHang);

		// A cart item with a null or empty product list hides its nested list and gets no adapter.
		if(products==null || products.size()==0){
			listviewMainItem.setVisibility(View.GONE);
		}else{
			listviewMainItem.setVisibility(View.VISIBLE);

			// Stays null when tag matches none of the four branches below.
			XRecyclerViewHelper helper=null;

			if("行优惠".equals(tag)){
				// tv_discount is the id given for child clicks, and onItemClick tests for that id
				// before opening the discount flow.
				X1Adapter_RecyclerView_addHeaderFooter madapter=new X1Adapter_RecyclerView_addHeaderFooter(products, R.layout.d_listview_shopcart_hang_youhui, new int[]{R.id.tv_discount}, new X1BaseListener() {
					@Override
					public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
						Bean_DataLine_SearchGood2 item=products.get(position);

						XGlideUtils.loadImage(activity, item.headImage, x1BaseViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square, R.mipmap.defualt_square);

						x1BaseViewHolder.setTextView(R.id.tv_name,item.itemName);
						x1BaseViewHolder.setTextView(R.id.tv_spec,item.specName);

						x1BaseViewHolder.setTextView(R.id.tv_price,"￥"+item.listUnitPrice+"/"+item.unit);
						x1BaseViewHolder.setTextView(R.id.tv_count,"数量 "+ XNumberUtils.formatDoubleX(item.quantity)+item.unit);

						// The discount price is left blank only if the list and deal prices match
						// after doubleByBigDecimal(2, …) and no discount type was picked here.
						// Otherwise it shows the deal price, including a type chosen that leaves
						// the price unchanged.
						if(XNumberUtils.doubleByBigDecimal(2, item.listUnitPrice-item.dealUnitPrice)==0 && item.userHangType==0){
							x1BaseViewHolder.setTextView(R.id.tv_discount, "");
						}else{
							x1BaseViewHolder.setTextView(R.id.tv_discount, "￥" + item.dealUnitPrice + "/" + item.unit);
						}
					}

					@Override
					public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
						// Records which product the discount result from request 200 must be
						// applied to, before the asynchronous type lookup starts.
						currentCartItem = cartItem;
						currentItem = products.get(position);
						if(view.getId()==R.id.tv_discount){
							hanghuiType();
						}
					}

					@Override
					public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

					}
				});
				helper=new XRecyclerViewHelper(activity, listviewMainItem, madapter);
			}else if("转赠品".equals(tag)){
				X1Adapter_RecyclerView_addHeaderFooter madapter=new X1Adapter_RecyclerView_addHeaderFooter(products, R.layout.d_listview_shopcart_hang_gift, null, new X1BaseListener() {
					@Override
					public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
						Bean_DataLine_SearchGood2 item=products.get(position);

						XGlideUtils.loadImage(activity, item.headImage, x1BaseViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square, R.mipmap.defualt_square);

						x1BaseViewHolder.setTextView(R.id.tv_name,item.itemName);
						x1BaseViewHolder.setTextView(R.id.tv_spec,item.specName);

						x1BaseViewHolder.setTextView(R.id.tv_price,"￥"+item.dealUnitPrice+"/"+item.unit);
						x1BaseViewHolder.setTextView(R.id.tv_quantity,"数量 "+ XNumberUtils.formatDoubleX(item.quantity)+item.unit);

						// The check icon reflects isUserSelectHanggift, the flag submitHangGift
						// collects.
						if(item.isUserSelectHanggift){
							x1BaseViewHolder.setImageView(R.id.iv_choose,R.mipmap.d_xuanzhong);
						}else{
							x1BaseViewHolder.setImageView(R.id.iv_choose,R.mipmap.select_weixuanzhong);
						}
					}

					@Override
					public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
						Bean_DataLine_SearchGood2 item=products.get(position);
						// Tapping a row toggles its selection. The outer adapter is refreshed so
						// the icon is redrawn.
						item.isUserSelectHanggift= !item.isUserSelectHanggift;
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

					}
				});
				helper=new XRecyclerViewHelper(activity, listviewMainItem, madapter);

			}else if("行备注".equals(tag)){
				X1Adapter_RecyclerView_addHeaderFooter madapter=new X1Adapter_RecyclerView_addHeaderFooter(products, R.layout.d_listview_shopcart_item_remark, (int[])null, new X1BaseListener() {
					@Override
					public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
						Bean_DataLine_SearchGood2 item=products.get(position);
						x1BaseViewHolder.setTextView(R.id.tv_name,item.itemName);
						x1BaseViewHolder.setTextView(R.id.tv_spec,item.specName);

						x1BaseViewHolder.setTextView(R.id.tv_price,"\u00a5"+item.dealUnitPrice+"/"+item.unit);
						x1BaseViewHolder.setTextView(R.id.tv_count,"数量"+ XNumberUtils.formatDoubleX(item.quantity)+item.unit);
						XGlideUtils.loadImage(activity, item.headImage, x1BaseViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square, R.mipmap.defualt_square);

						// The remark block is hidden for a null or empty remark, so clearing the
						// text in the popup hides it after the refresh.
						String remark=item.remark;
						if(TextUtils.isEmpty(remark)){
							x1BaseViewHolder.setVisibility(R.id.layout_remark, View.GONE);
						}else{
							x1BaseViewHolder.setVisibility(R.id.layout_remark, View.VISIBLE);
							x1BaseViewHolder.setTextView(R.id.tv_remark,remark);
						}
					}

					@Override
					public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
						currentCartItem=cartItem;
						currentItem=products.get(position);

						// The popup opens on the stored remark, and tv_pop_ok in onClick writes
						// the edited text back into currentItem.
						et_pop_remark.setText(currentItem.remark);
						api.showAtLocationPopWindow(activity,pop_remark);
					}

					@Override
					public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

					}
				});
				helper=new XRecyclerViewHelper(activity, listviewMainItem, madapter);
			}else if("返点/换倍".equals(tag)){
				// Three child views take clicks here: the rebate code, the multiplier and the
				// store price. Each one opens a different picker in onItemClick.
				X1Adapter_RecyclerView_addHeaderFooter madapter=new X1Adapter_RecyclerView_addHeaderFooter(products, R.layout.d_listview_shopcart_item_fd, new int[]{R.id.tv_fdType,R.id.tv_hbl,R.id.tv_defalutMoney}, new X1BaseListener() {
					@Override
					public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
						Bean_DataLine_SearchGood2 item=products.get(position);

						x1BaseViewHolder.setTextView(R.id.tv_name,item.itemName);
						x1BaseViewHolder.setTextView(R.id.tv_spec,item.specName);

						// The unit suffix is dropped when unit is empty, so the price never ends
						// with a bare "/".
						x1BaseViewHolder.setTextView(R.id.tv_price,"\u00a5"+item.dealUnitPrice+(TextUtils.isEmpty(item.unit)?"":"/"+item.unit));
						x1BaseViewHolder.setTextView(R.id.tv_count,"数量"+ XNumberUtils.formatDoubleX(item.itemQuantity)+item.itemUnit);
						x1BaseViewHolder.setTextView(R.id.tv_totalumber,"总数 "+ XNumberUtils.formatDoubleX(item.quantity)+item.unit);
						// The total line appears only when the product has a unit that differs
						// from itemUnit, ignoring case. For example, "box" and "Box" hide it,
						// while "box" and "pcs" show it.
						if(TextUtils.isEmpty(item.unit) || item.unit.equalsIgnoreCase(item.itemUnit)){
							x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.GONE);
						}else{
							x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.VISIBLE);
						}

						XGlideUtils.loadImage(activity, item.headImage, x1BaseViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square, R.mipmap.defualt_square);
						// Every section starts hidden on each bind, so a reused view holder never
						// keeps sections turned on by an earlier product.
						x1BaseViewHolder.setVisibility(R.id.layout_fdhb, View.GONE);
						x1BaseViewHolder.setVisibility(R.id.layout_fd, View.GONE);
						x1BaseViewHolder.setVisibility(R.id.layout_hb, View.GONE);

						Bean_fandian rebatesReward = item.rebatesReward;
						if(rebatesReward!=null){
							x1BaseViewHolder.setTextView(R.id.tv_fdType, rebatesReward.rebatesRewardCode);
						}else{
							x1BaseViewHolder.setTextView(R.id.tv_fdType, "");
						}
						Bean_huanbeilv redoubled = item.redoubled;
						if(redoubled!=null){
							x1BaseViewHolder.setTextView(R.id.tv_hbl, ""+ XNumberUtils.string2Double(redoubled.redoubledIdValue));
						}else{
							x1BaseViewHolder.setTextView(R.id.tv_hbl, "");
						}
						// Shows the value that update() pre-filled or that request 526 or 330 set
						// later.
						x1BaseViewHolder.setTextView(R.id.tv_defalutMoney, XNumberUtils.formatDoubleX(item.userDefalutStoreSallPrice));

						// The shared layout_fdhb container shows if either flag is nonzero, and
						// each flag reveals only its own section.
						if(App.fd_openFunction!=0){
							x1BaseViewHolder.setVisibility(R.id.layout_fdhb, View.VISIBLE);
							x1BaseViewHolder.setVisibility(R.id.layout_fd, View.VISIBLE);
						}

						if(App.hb_openFunction!=0){
							x1BaseViewHolder.setVisibility(R.id.layout_fdhb, View.VISIBLE);
							x1BaseViewHolder.setVisibility(R.id.layout_hb, View.VISIBLE);
						}


					}

					@Override
					public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
						currentCartItem=cartItem;
						currentItem=products.get(position);

						// Each picker returns to onActivityResult with its request code: 525 for
						// rebate, 526 for multiplier, 330 for price. Each then updates
						// currentItem, which was set just above.
						int btId=view.getId();
						if(btId==R.id.tv_fdType){// 返点选择
							api.startActivityForResultSerializable(activity, SelectFDTypeListActivity.class, 525, currentItem);
						}else if(btId==R.id.tv_hbl){// 换倍选择
							api.startActivityForResultSerializable(activity, SelectHBLListActivity.class, 526, currentItem);
						}else if(btId==R.id.tv_defalutMoney){
							// The mode tag and the current store price are passed to the price
							// screen.
							api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 330, android.R.anim.fade_in, android.R.anim.fade_out, tag, currentItem.userDefalutStoreSallPrice, -1);
						}
					}

					@Override
					public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

					}
				});
				helper=new XRecyclerViewHelper(activity, listviewMainItem, madapter);

			}

			// Applied after any branch. It relies on helper having been set by one of the four
			// branches.
			helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL, 0, null);
		}
	}

	/**
	 * An empty array, so the bottom button and popup buttons are wired by hand in setView.
	 */
	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[0];
	}

	/**
	 * Applies a child screen's result to currentItem and then refreshes. A cancelled or failed
	 * result (anything other than RESULT_OK) changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode!=RESULT_OK){
			return;
		}
		// The result of CustomKeyBoard1Activity, started by hanghuiType. Extra "0" holds the
		// entered number as a string, and extra "1" holds the chosen discount type (0 if absent).
		if(requestCode == 200) {// 改价
			String zhekouOrJinE=data.getStringExtra("0");
			L.sdk("---zhekouOrJinE="+zhekouOrJinE);
			int customDiscountType=data.getIntExtra("1", 0);
			// Type 3 subtracts an amount from the list price. For example, list 20 and input "5"
			// give a deal price of 15.
			if(customDiscountType==3){//减金额
				double youhui= XNumberUtils.doubleByBigDecimal(2, Double.valueOf(zhekouOrJinE));
				currentItem.userHangType=customDiscountType;
				currentItem.userHangYouhui=youhui;
				currentItem.dealUnitPrice= XNumberUtils.doubleByBigDecimal(2, currentItem.listUnitPrice-youhui);
			}else{
				// Type 2 treats the input as a ten-based discount rate. For example, input "8.5"
				// on list price 20 gives 8.5 / 10 × 20 = 17.
				if(customDiscountType==2){//折扣
					double zk= XNumberUtils.doubleByBigDecimal(2, Double.valueOf(zhekouOrJinE));

					currentItem.userHangType=customDiscountType;
					currentItem.userHangYouhui=zk;

					currentItem.dealUnitPrice= XNumberUtils.doubleByBigDecimal(2, zk/10*currentItem.listUnitPrice);
				}else{
					// Type 4 makes the input the new unit price directly. For example, "12" gives
					// a deal price of 12.
					if(customDiscountType==4){ //随意改价
						double shishou= XNumberUtils.doubleByBigDecimal(2, Double.valueOf(zhekouOrJinE));

						currentItem.userHangType=customDiscountType;
						currentItem.userHangYouhui=shishou;

						currentItem.dealUnitPrice= shishou;
					}else{//改总价

						// Any other type, 0 included, treats the input as a line total and divides
						// it by quantity. For example, "30" with quantity 4 gives a unit price of
						// 7.5.
						double shishouToatal= XNumberUtils.doubleByBigDecimal(2, Double.valueOf(zhekouOrJinE));
						currentItem.userHangType=customDiscountType;
						currentItem.userHangYouhui=shishouToatal;
						currentItem.dealUnitPrice= XNumberUtils.doubleByBigDecimal(2, shishouToatal/currentItem.quantity);
					}
				}
			}
			// In every branch the type and the raw value are kept in userHangType and
			// userHangYouhui, which submitHangYouhui sends.
			adapter.notifyDataSetChanged();
		}else if(requestCode== 525) {// 选择返点
			// A null selection clears the product's rebate. Otherwise the existing rebate object
			// is reused or a new one is created, and its id, code and value are overwritten.
			Bean_DataLine_FDList fdItem = (Bean_DataLine_FDList) data.getSerializableExtra("0");

			if(fdItem==null){
				currentItem.rebatesReward =null;
			}else{

				if(currentItem.rebatesReward ==null){
					currentItem.rebatesReward =new Bean_fandian();
				}
				currentItem.rebatesReward.rebatesRewardId =fdItem.fid;
				currentItem.rebatesReward.rebatesRewardCode =fdItem.ckey;
				currentItem.rebatesReward.rebatesRewardValue =fdItem.cvalue;
			}
			adapter.notifyDataSetChanged();
		}else if(requestCode== 526) {// 选择换倍
			// The multiplier result follows the same pattern. A null selection removes it, which
			// makes tv_hbl show blank.
			Bean_Content_hblList hblItem = (Bean_Content_hblList) data.getSerializableExtra("0");

			if(hblItem==null){
				currentItem.redoubled=null;
			}else{
				if(currentItem.redoubled==null){
					currentItem.redoubled=new Bean_huanbeilv();
				}
				currentItem.redoubled.redoubledId =hblItem.id;
				// The name and the value string are both formatted from the same numeric value.
				// update() and the row binder later parse redoubledIdValue back to a double.
				currentItem.redoubled.redoubledName = XNumberUtils.formatDoubleX(hblItem.value);
				currentItem.redoubled.redoubledIdValue = XNumberUtils.formatDoubleX(hblItem.value);

				// Choosing a new multiplier replaces any price the user typed. For example, deal
				// 10, quantity 3 and value 2 give 60, and the user-changed flag is reset, so
				// submit sends -1 again.
				double hbMoney=currentItem.dealUnitPrice *currentItem.quantity* hblItem.value;

				currentItem.userDefalutStoreSallPrice =hbMoney;
				currentItem.isChangeDefalutStoreSallPrice =false;
			}
			adapter.notifyDataSetChanged();
		}else if(requestCode== 330) {//修改默认商城售价
			// A user-entered price is flagged as changed, so submitHangFDHBL sends it instead of
			// -1.
			double price=data.getDoubleExtra("0",0);
			currentItem.userDefalutStoreSallPrice =price;
			currentItem.isChangeDefalutStoreSallPrice =true;
			adapter.notifyDataSetChanged();
		}
	}

	/*
	行优惠标识：0：无优惠
	1：赠品
	2：折扣
	3：减免金额-------------*/
	private void submitHangYouhui(){
		// The first pass only checks whether any product in any cart item has a nonzero
		// userHangType. The loop stops at the first match, and with no match the user is prompted
		// and nothing is sent.
		boolean hasYouhui=false;
		for (Bean_CartItems_hang_itenlist cartItem : list) {
			hasYouhui=false;
			List<Bean_DataLine_SearchGood2> products = cartItem.products;
			if(products!=null){
				for (Bean_DataLine_SearchGood2 iitem : products) {
					if(iitem.userHangType!= 0){
						hasYouhui=true;
						break;
					}
				}
			}
			if(hasYouhui){
				break;
			}
		}
		if(!hasYouhui){
			toast("请修改行优惠.");
			return;
		}
		showLoad();

		// The second pass sends only discounted products. Cart items with no discounted product
		// are left out of the request entirely.
		List<Bean_ItemCustomDiscountList> itemCustomDiscountList=new ArrayList<>();

		for (Bean_CartItems_hang_itenlist cartItem : list) {
			List<Bean_DataLine_SearchGood2> products = cartItem.products;
			if(products==null||products.size()==0){
				continue;
			}
			Bean_ItemCustomDiscountList item=new Bean_ItemCustomDiscountList();
			item.itemKey=cartItem.itemKey;
			List<Bean_Items_hang> items=new ArrayList<>();

			boolean hasyouhui=false;
			for (Bean_DataLine_SearchGood2 ip : products) {
				if(ip.userHangType != 0){
					hasyouhui=true;
					Bean_Items_hang iitem=new Bean_Items_hang();
					iitem.specId=ip.specId;
					iitem.customDiscountType=ip.userHangType;
					iitem.discountVal=ip.userHangYouhui;
					items.add(iitem);
				}
			}
			item.items=items;
			if(hasyouhui){
				itemCustomDiscountList.add(item);
			}
		}

		// On success the screen broadcasts an action built from the app name, version code and the
		// cart-update constant, then closes. The other submit methods finish the same way.
		apii.update_GWC_hang_youhuiOrGift(activity, itemCustomDiscountList, new XResponseListener2<BaseResponse_Talvonia>() {
			@Override
			public void succeed(BaseResponse_Talvonia data, Map<String, String> map) {
				hideLoad();
				api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_shopcart_newApi);
				finish();
			}

			@Override
			public void failed(String s, String s1) {
				hideLoad();
				toast(s1);
			}
		});
	}

	/**
	 * Works like submitHangYouhui, but the check is the gift flag, and each selected product is
	 * sent with type 1 and no discountVal.
	 */
	private void submitHangGift(){
		boolean hasSelect=false;
		for (Bean_CartItems_hang_itenlist cartItem : list) {
			hasSelect=false;
			List<Bean_DataLine_SearchGood2> products = cartItem.products;
			if(products!=null){
				for (Bean_DataLine_SearchGood2 iitem : products) {
					if(iitem.isUserSelectHanggift){
						hasSelect=true;
						break;
					}
				}
			}
			if(hasSelect){
				break;
			}
		}
		if(!hasSelect){
			toast("请选择.");
			return;
		}
		showLoad();

		List<Bean_ItemCustomDiscountList> itemCustomDiscountList=new ArrayList<>();

		for (Bean_CartItems_hang_itenlist cartItem : list) {
			List<Bean_DataLine_SearchGood2> products = cartItem.products;
			if(products==null||products.size()==0){
				continue;
			}
			Bean_ItemCustomDiscountList item=new Bean_ItemCustomDiscountList();
			item.itemKey=cartItem.itemKey;
			List<Bean_Items_hang> items=new ArrayList<>();

			boolean hasyouhui=false;
			for (Bean_DataLine_SearchGood2 ip : products) {
				if(ip.isUserSelectHanggift){
					hasyouhui=true;
					Bean_Items_hang iitem=new Bean_Items_hang();
					iitem.specId=ip.specId;
					iitem.customDiscountType= 1;// 赠品
					items.add(iitem);
				}
			}
			item.items=items;
			if(hasyouhui){
				itemCustomDiscountList.add(item);
			}
		}

		apii.update_GWC_hang_youhuiOrGift(activity, itemCustomDiscountList, new XResponseListener2<BaseResponse_Talvonia>() {
			@Override
			public void succeed(BaseResponse_Talvonia data, Map<String, String> map) {
				hideLoad();
				api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_shopcart_newApi);
				finish();
			}

			@Override
			public void failed(String s, String s1) {
				hideLoad();
				toast(s1);
			}
		});
	}

	/**
	 * No precheck here. Every product of every non-empty cart item is sent with its current
	 * remark, including null or empty remarks.
	 */
	private void submitHangRemark(){

		showLoad();
		List<Bean_ProductRemarks> productRemarks=new ArrayList<>();
		for (Bean_CartItems_hang_itenlist cartItem : list) {
			List<Bean_DataLine_SearchGood2> products = cartItem.products;
			if(products==null||products.size()==0){
				continue;
			}
			Bean_ProductRemarks item=new Bean_ProductRemarks();
			List<Bean_Items_hang_remark> items=new ArrayList<>();

			for (Bean_DataLine_SearchGood2 ip : products) {
				Bean_Items_hang_remark iitem=new Bean_Items_hang_remark();
				iitem.specId=ip.specId;
				iitem.remark=ip.remark;
				items.add(iitem);
			}
			item.itemKey=cartItem.itemKey;
			item.items=items;
			productRemarks.add(item);
		}

		apii.update_GWC_hang_remark(activity, productRemarks, new XResponseListener2<BaseResponse_Talvonia>() {
			@Override
			public void succeed(BaseResponse_Talvonia data, Map<String, String> map) {
				hideLoad();
				api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_shopcart_newApi);
				finish();
			}

			@Override
			public void failed(String s, String s1) {
				hideLoad();
				toast(s1);
			}
		});
	}

	/**
	 * Sends every product of every non-empty cart item. A product with no rebate or multiplier
	 * object leaves that id unset in its request item.
	 */
	private void submitHangFDHBL(){
		showLoad();
		List<Bean_Products_changeFDHBL> productsFDHBL=new ArrayList<>();
		for (Bean_CartItems_hang_itenlist cartItem : list) {
			List<Bean_DataLine_SearchGood2> products = cartItem.products;
			if(products==null||products.size()==0){
				continue;
			}
			Bean_Products_changeFDHBL item=new Bean_Products_changeFDHBL();
			List<Bean_Items_changeFDHBL> items=new ArrayList<>();

			for (Bean_DataLine_SearchGood2 iitem : products) {
				Bean_Items_changeFDHBL iiitem=new Bean_Items_changeFDHBL();
				Bean_fandian rebatesReward = iitem.rebatesReward;
				if(rebatesReward!=null){
					iiitem.rebatesRewardId=rebatesReward.rebatesRewardId;
				}
				Bean_huanbeilv redoubled = iitem.redoubled;
				if(redoubled!=null){
					iiitem.redoubledId=redoubled.redoubledId;
				}
				iiitem.specId=iitem.specId;
				// Only a price the user typed is sent. Otherwise -1 is sent, the same value
				// update() treats as "recompute from multiplier".
				if(iitem.isChangeDefalutStoreSallPrice){
					iiitem.redoubledMoney=iitem.userDefalutStoreSallPrice;
				}else{
					iiitem.redoubledMoney=-1;
				}
				items.add(iiitem);
			}
			item.itemKey=cartItem.itemKey;
			item.items=items;
			productsFDHBL.add(item);
		}
		// The second argument is passed as null in this call.
		apii.changeFDHBL(activity, null, productsFDHBL, new XResponseListener2<BaseResponse_Talvonia>() {
			@Override
			public void succeed(BaseResponse_Talvonia data, Map<String, String> map) {
				hideLoad();
				api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_shopcart_newApi);
				finish();
			}

			@Override
			public void failed(String s, String s1) {
				hideLoad();
				toast(s1);
			}
		});
	}

	/**
	 * Handles the bottom OK button and the remark popup buttons. Those two popup ids exist only in
	 * 行备注 mode.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.bt_bottom_ok:
				// With no loaded cart lines, OK does nothing and the screen stays open.
				if(list.size()==0){
					return ;
				}
				if("行优惠".equals(tag)){
					submitHangYouhui();
				}else if("转赠品".equals(tag)){
					submitHangGift();
				}else if("行备注".equals(tag)){
					submitHangRemark();
				}else if("返点/换倍".equals(tag)){
					submitHangFDHBL();
				}else{
					// A tag outside the four modes sends only the broadcast and closes, without
					// any request.
					api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_shopcart_newApi);
					finish();
				}
				break;

			case R.id.tv_pop_cancel:
				pop_remark.dismiss();
				break;
			case R.id.tv_pop_ok:
				pop_remark.dismiss();
				// The text is trimmed before it is stored, so input made only of spaces becomes an
				// empty remark and hides the remark block.
				currentItem.remark=et_pop_remark.getText().toString().trim();
				adapter.notifyDataSetChanged();
				break;
		}
	}

	/**
	 * Fetches the discount types for the stored CompanyId before opening the keypad. The keypad
	 * gets the product's deal price and the type list as JSON, and its result returns as request
	 * 200.
	 */
	private void hanghuiType() {
		showLoad(false);
		apii.hangyouhuiType(activity, PreferenceUtil.getString("CompanyId"), new XResponseListener2<Response_hangyouhui_type>() {
			@Override
			public void succeed(Response_hangyouhui_type data, Map<String, String> map) {
				hideLoad();
				List<Bean_Data_hangyouhui_type> dataBean = data.data;
				// A null or empty type list stops the flow with a message, so no discount can be
				// entered until the types are set up.
				if (dataBean != null && dataBean.size() != 0) {
					api.startActivityForResultSerializable(activity, CustomKeyBoard1Activity.class, 200, currentItem.dealUnitPrice,XJsonUtils.obj2String(dataBean));
				}else{
					toast("请联系管理员维护优惠类型");
				}
			}

			@Override
			public void failed(String s, String s1) {
				hideLoad();
				toast(s1);
			}
		});
	}
}
