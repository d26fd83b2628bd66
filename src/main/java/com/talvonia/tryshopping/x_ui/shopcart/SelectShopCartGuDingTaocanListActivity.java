/*
 * Runs the cart screen for choosing a fixed product set for one cart line: the user sets how many
 * sets, assigns batches or unique codes to each product in the set, and submits. setView reads the
 * warehouse batch and unique-code flags from shared preferences and the cart line from intent
 * extra "0", then builds the top bar, the OK bar and a footer with the set count. update loads the
 * set's products by cartItem.itemKey and merges in the values already saved on the cart line. Row
 * clicks open a batch or unique-code editor, whose results come back through onActivityResult for
 * request codes 822 and 123, and the count editor returns on 555. OK checks each product's total
 * against the set count, submits, broadcasts a cart refresh and closes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_gudingTaocanList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_bomItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_bomItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_CartItems;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车里的 选择固定套餐
 */
public class SelectShopCartGuDingTaocanListActivity extends XBaseRecyclerViewActivity {
    /**
     * Backing list handed to the adapter in getRecyclerViewAdapter; update clears and refills this
     * same instance, so assigning a new list here would leave the adapter showing the old one.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Cart line being edited; its quantity is the set count, changed by the footer buttons and the
     * count editor, then sent on submit.
     */
    Bean_CartItems cartItem;

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    TextView tv_sptypeName, tv_planTitle, tv_TaoZhuangPrice, tv_lisheng, tv_taocanTotalmoney, tv_taocanCount;
    ImageView iv_choose;

    String whsId;
    boolean isCangkuEnableUniqueCode; //仓库开启唯一码管理
    boolean isCangkuEnablePici;//仓库开启批次管理

    @Override
    public void setView() {
        // The flags are read once per setView; isPici and isWeiyima use them to decide which
        // editor a row opens and which check it must pass.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        // Extra "0" must hold a Bean_CartItems; without it cartItem is null and update fails when
        // it reads cartItem.itemKey.
        cartItem = (Bean_CartItems) getIntent().getSerializableExtra("0");
        L.sdk("-----json cartItem=" + XJsonUtils.obj2String(cartItem));
        setXTitleBar_CenterText("固定套装");
        // The top bar shows plan title, set price and saving; its select icon is routed to this
        // activity's onClick.
        View view_topBar = api.getView(activity, R.layout.c_topbar_select_guding_taocan);
        tv_sptypeName = (TextView) view_topBar.findViewById(R.id.tv_sptypeName);
        tv_planTitle = (TextView) view_topBar.findViewById(R.id.tv_planTitle);
        tv_TaoZhuangPrice = (TextView) view_topBar.findViewById(R.id.tv_TaoZhuangPrice);
        tv_lisheng = (TextView) view_topBar.findViewById(R.id.tv_lisheng);
        iv_choose = (ImageView) view_topBar.findViewById(R.id.iv_choose);
        iv_choose.setOnClickListener(this);
        layout_topbar.addView(view_topBar);
        View view_bottomBar = api.getView(activity, R.layout.c_button_ok);
        View bt_ok = view_bottomBar.findViewById(R.id.bt_bottom_ok);
        bt_ok.setOnClickListener(this);
        layout_bottombar.addView(view_bottomBar);
        // The set-count row is added as an adapter footer, so it scrolls after the last product;
        // width is set to fill the list.
        View view_taocan = api.getView(activity, R.layout.c_taocan_select_count);
        view_taocan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_taocanTotalmoney = (TextView) view_taocan.findViewById(R.id.tv_taocanTotalmoney);
        tv_taocanCount = (TextView) view_taocan.findViewById(R.id.tv_taocanCount);
        tv_taocanCount.setOnClickListener(this);
        view_taocan.findViewById(R.id.iv_taocanDel).setOnClickListener(this);
        view_taocan.findViewById(R.id.iv_taocanAdd).setOnClickListener(this);
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addFootView(view_taocan);
        recyclerview.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Whether the set is chosen; when false, OK submits a null product list and skips all
     * per-product checks.
     */
    boolean isSelect = true;

    /**
     * Only redraws the icon from isSelect, so callers change isSelect first.
     */
    private void uiSelect() {
        if (isSelect) {//选中套装
            iv_choose.setImageResource(R.mipmap.select_xuanzhong);
        } else {
            iv_choose.setImageResource(R.mipmap.select_weixuanzhong);
        }
    }

    @Override
    public void update() {
        // Both callbacks stop the refresh spinner; only the success path rebuilds the list.
        apii.get_GWC_gudingTaocanList(activity, cartItem.itemKey, new XResponseListener2<Response_get_gwc_bomItemList>() {
            @Override
            public void succeed(Response_get_gwc_bomItemList response, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                //-----------------------------------
                list.clear();
                Bean_Data_gudingTaocanList data = response.data;
                if (data != null) {
                    List<Bean_DataLine_SearchGood2> itemProducts = data.itemProducts;
                    if (itemProducts != null) {
                        // productSet holds what the cart line already carries; these values are
                        // copied onto the fresh server rows.
                        List<Bean_DataLine_SearchGood2> productSet = cartItem.productSet;
                        if (productSet != null) {
                            // Each server product is matched against saved ones with equals,
                            // stopping at the first match; a match brings over quantity as
                            // userSelectQuantity, unique codes and batches, and each batch's saved
                            // quantity becomes its userSelectQuantity. Example: saved batches of 2
                            // and 1 make the row show 3.
                            for (Bean_DataLine_SearchGood2 iitem : itemProducts) {
                                for (Bean_DataLine_SearchGood2 iiitem : productSet) {
                                    if (!iitem.equals(iiitem)) continue;
                                    iitem.userSelectQuantity = iiitem.quantity;   //返回值的套装中商品数量
                                    iitem.uniqueCodeSet = iiitem.uniqueCodeSet;   //返回值的套装中商品唯一码
                                    iitem.batchList = iiitem.batchList;//返回值的套装中商品批次
                                    if (iitem.batchList != null) {
                                        for (BeanPdaPici ipici : iitem.batchList) {
                                            ipici.userSelectQuantity = ipici.quantity;
                                        }
                                    }
                                    break;
                                }
                                // Added whether matched or not, so the list keeps the server's
                                // order and size.
                                list.add(iitem);
                            }
                        } else {
                            // With no saved product set the server rows are used unchanged.
                            list.addAll(itemProducts);
                        }
                    }
                    // Every successful load resets isSelect to true, dropping any earlier toggle;
                    // the top bar is hidden when the set has no products.
                    if (list.size() != 0) {
                        layout_topbar.setVisibility(View.VISIBLE);
                        isSelect = true;//默认此套餐状态为:选中状态
                        uiSelect();
                        tv_planTitle.setText(data.planTitle);
                    } else {
                        layout_topbar.setVisibility(View.GONE);
                    }
                    //参数:cartItem
                    L.sdk("--inti,cartItem.shopCartItemType" + cartItem.shopCartItemType + ",cartItem.quantity=" + cartItem.quantity + ",cartItem.packageUnitPrice=" + cartItem.packageUnitPrice);
                    // Only shopCartItemType 1 keeps the line's own quantity and price; for example
                    // a type-1 line with quantity 3 shows 3 sets, any other type shows 1 set at
                    // data.suitPrice.
                    if (cartItem.shopCartItemType != 1) {
                        //cartItem 如果不是返回值cartItem,而是用的params model,quantity/packageUnitPrice 就得给他赋默认值
                        cartItem.quantity = 1;
                        cartItem.packageUnitPrice = data.suitPrice;
                    }
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.quantity));
                    // Shows packageUnitPrice to two decimals; the count handlers below update only
                    // the count text, not this total.
                    tv_taocanTotalmoney.setText("¥" + XNumberUtils.formatDouble(2, cartItem.packageUnitPrice));
                    tv_TaoZhuangPrice.setText("¥" + XNumberUtils.formatDouble(2, data.suitPrice));
                    tv_lisheng.setText("¥" + XNumberUtils.formatDoubleX(data.discouAmount));
                    // Per-set quantity times set count: 4 per set with 3 sets gives 12. Every
                    // place that changes cartItem.quantity repeats this loop so rows and checks
                    // stay in step.
                    for (Bean_DataLine_SearchGood2 iitem : list) {//用来填充  "套装:12件/套"
                        iitem.userRequireQtyInSuit = iitem.quantity * cartItem.quantity;
                    }
                }
                // Runs even when data is null, so the cleared list is shown empty.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The list is left as it was, so rows from an earlier load stay visible under a
                // hidden top bar.
                layout_topbar.setVisibility(View.GONE);
                toast(errorMsg);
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

    /**
     * Row last clicked; onActivityResult writes editor results into it, so it must be set by
     * onItemClick before an editor opens.
     */
    Bean_DataLine_SearchGood2 currentItem;

    /**
     * Gives the editor a non-null batch list, then sends currentItem as JSON with request code
     * 822.
     */
    private void getItemPiciInfo() {
        if (currentItem.batchList == null) {
            currentItem.batchList = new ArrayList<>();
        }
        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), null);
    }

    /**
     * Passed to isPici, isWeiyima and the editors to identify this flow.
     */
    String tag = "TAG_Add_New_XiaDan_XiaoShou";

    /**
     * Set from the response headers on each load to record whether an invQty key was present.
     */
    boolean isHasInvQtyKey;

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The three ids are wired to onItemClick; none changes a count directly, all open the same
        // editor.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add}, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder baseViewHolder, View view, int position) {
                currentItem = list.get(position);
                L.sdk("-----currentItem.userRequireQtyInSuit=" + currentItem.userRequireQtyInSuit);
                switch (view.getId()) {
                    //加减,套装,唯一码/批次
                    case R.id.iv_add:
                    case R.id.iv_del:
                    case R.id.tv_count:
                        // Batch management wins when both checks pass; products under neither do
                        // nothing on click.
                        if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {//批次商品
                            //----------------------------------------------------------
                            getItemPiciInfo();
                        } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {//唯一码商品
                            // Opens the unique-code editor on 123 with the current codes as JSON
                            // and userRequireQtyInSuit as the number needed.
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem, XJsonUtils.obj2String(currentItem.barcodeList), currentItem.userRequireQtyInSuit), 123);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder baseViewHolder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder baseViewHolder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                //------------------------------------
                XGlideUtils.loadImage(activity, item.headImage, baseViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                XTagsTextView tv_name = (XTagsTextView) baseViewHolder.getItemView(R.id.tv_name);
                // Appends "[skuBarcode]" only when the barcode is non-empty.
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : ("[" + item.skuBarcode + "]")));
                baseViewHolder.setTextView(R.id.tv_spec, item.specName);
                //----------------------------------------------------------
                //----------------------------------------------------------
                if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    baseViewHolder.setVisibility(R.id.ll_add_and_del, View.VISIBLE);
                    double piciCount = 0.0;
                    if (item.batchList != null) {
                        for (BeanPdaPici ipici : item.batchList) {
                            piciCount = XNumberUtils.add(piciCount, ipici.userSelectQuantity);
                        }
                    }
                    baseViewHolder.setTextView(R.id.tv_count, "" + XNumberUtils.formatDoubleX(piciCount));
                } else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    baseViewHolder.setVisibility(R.id.ll_add_and_del, View.VISIBLE);
                    int weiyimaCount = 0;
                    List<String> uniqueCodeSet = item.uniqueCodeSet;
                    if (uniqueCodeSet != null) weiyimaCount = uniqueCodeSet.size();
                    baseViewHolder.setTextView(R.id.tv_count, "" + weiyimaCount);
                } else {
                    baseViewHolder.setVisibility(R.id.ll_add_and_del, View.GONE);
                }
                //----------------------------------------------------------
                baseViewHolder.setVisibility(R.id.tv_taozhaung_quantity, View.VISIBLE);//当前界面 显示套装内数量
                //套装:12件/套
                baseViewHolder.setTextView(R.id.tv_taozhaung_quantity, item.userRequireQtyInSuit + "件/套");
                //----------------------------------------------------------
                baseViewHolder.setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, item.dealUnitPrice) + "/" + item.unit);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because the bar and footer views register this listener themselves in setView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only flips the flag and icon; nothing is sent until OK.
            case R.id.iv_choose:
                if (isSelect) {
                    isSelect = false;
                } else {
                    isSelect = true;
                }
                uiSelect();
                break;

            case R.id.iv_taocanDel:
                // The count cannot go below 1: 2 becomes 1, while 1 only shows a toast.
                // Subtraction goes through XNumberUtils.sub.
                if (cartItem.quantity >= 2) {
                    cartItem.quantity = XNumberUtils.sub(cartItem.quantity, 1.0);
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.quantity));
                    for (Bean_DataLine_SearchGood2 iitem : list) {//用来修改  "套装:12件/套"
                        iitem.userRequireQtyInSuit = iitem.quantity * cartItem.quantity;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toast("套装数量不能少于1.");
                }
                break;
            case R.id.tv_taocanCount:
                // Opens the count editor on 555 with the current quantity; the result's minimum of
                // 1 is checked in onActivityResult.
                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", cartItem.quantity, -1);
                break;
            case R.id.iv_taocanAdd:
                // No upper limit on the set count.
                cartItem.quantity = XNumberUtils.add(cartItem.quantity, 1.0);
                tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.quantity));
                for (Bean_DataLine_SearchGood2 iitem : list) {//用来修改  "套装:12件/套"
                    iitem.userRequireQtyInSuit = iitem.quantity * cartItem.quantity;
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.bt_bottom_ok:
                // With an empty list OK does nothing and the screen stays open.
                if (list.size() != 0) {
                    //先进行本地校验
                    List<Bean_ProductList_bomItem> productList = null;
                    // Each row is copied into a request item carrying specId, unique codes, their
                    // barcode objects and batches.
                    if (isSelect) {//提交套装列表
                        productList = new ArrayList<>();
                        for (Bean_DataLine_SearchGood2 iitem : list) {
                            Bean_ProductList_bomItem productItem = new Bean_ProductList_bomItem();
                            productItem.specId = iitem.specId;
                            productItem.uniqueCodeSet = iitem.uniqueCodeSet;//套装商品的唯一码
                            productItem.barcodeList = iitem.barcodeList;//套装商品的唯一码
                            productItem.batchList = iitem.batchList;//套装商品的批次
                            if (productItem.batchList != null) {
                                for (BeanPdaPici ipici : productItem.batchList) {
                                    // productItem.batchList is the row's own list, so this writes
                                    // userSelectQuantity into quantity on the row's batches too,
                                    // even if a later check stops the submit.
                                    ipici.quantity = ipici.userSelectQuantity;
                                }
                            }
                            productList.add(productItem);
                            //-----------------------------------
                            //必须保证:唯一码/批次数量等于(套装数量*商品在套装中的数量)
                            if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                                double piciCount = 0;
                                if (iitem.batchList != null) {
                                    for (BeanPdaPici ipici : iitem.batchList) {
                                        piciCount = XNumberUtils.add(piciCount, ipici.userSelectQuantity);
                                    }
                                }
                                // Batch rule: the summed userSelectQuantity must equal set count
                                // times per-set quantity; for example 2 sets × 3 per set needs
                                // batches summing to exactly 6. The product is computed in
                                // decimal and compared by value with the decimal-summed batches.
                                if (BigDecimal.valueOf(cartItem.quantity).multiply(BigDecimal.valueOf(iitem.quantity)).compareTo(BigDecimal.valueOf(iitem.batchList == null ? 0 : piciCount)) != 0) {
                                    toast("当前套餐存在批次管理的商品,批次的总数量与当前套餐数量不一致");
                                    return;
                                }
                            } else if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                                // Same rule for unique codes, compared as plain doubles: 2 sets of
                                // 3 need exactly 6 codes, and a null code list counts as 0.
                                if (cartItem.quantity * iitem.quantity != (iitem.uniqueCodeSet == null ? 0 : iitem.uniqueCodeSet.size())) {
                                    toast("当前套餐存在唯一码管理的商品,唯一码的数量与当前套餐数量不一致");
                                    return;
                                }
                            }
                        }
                    }
                    //调接口
                    showLoad();
                    // Sends itemKey, set count and the product list, which is null when the set is
                    // not selected.
                    apii.select_GWC_gudingTaocan(activity, cartItem.itemKey, cartItem.quantity, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                            hideLoad();
                            // The action string joins app name, version code and the App constant;
                            // cart receivers must register the same string to refresh.
                            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
                            finish();
                        }

                        @Override
                        public void failed(String errorCode, String errorMsg) {
                            hideLoad();
                            toast(errorMsg);
                        }
                    });
                }
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors change nothing; for RESULT_OK the result intent is read without a null
        // check.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 822://选择批次
                // The batch editor returns a JSON list in extra "0" that replaces currentItem's
                // batches wholesale; the row count is recomputed from it in viewHolder.
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> userPiciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double piciCount = 0.0;
                for (BeanPdaPici ipici : userPiciList) {
                    piciCount = XNumberUtils.add(piciCount, ipici.userSelectQuantity);
                }
                currentItem.batchList = userPiciList;
                adapter.notifyDataSetChanged();
                break;
            case 123://选择唯一码
                String jsonList = data.getStringExtra("0");
                // Both forms are kept: barcode strings in uniqueCodeSet for counting and checks,
                // full objects in barcodeList for the editor next time and for submit.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> uniqueCodes = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    uniqueCodes.add(iitem.barcode);
                }
                currentItem.uniqueCodeSet = uniqueCodes;
                currentItem.barcodeList = unicodeList;
                adapter.notifyDataSetChanged();
                break;
            case 555://套装数量
                // A missing extra defaults to 0, which fails the minimum of 1 and shows the toast.
                double count = data.getDoubleExtra("0", 0);
                if (count >= 1) {
                    cartItem.quantity = count;
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.quantity));
                    for (Bean_DataLine_SearchGood2 iitem : list) {//用来修改  "套装:12件/套"
                        iitem.userRequireQtyInSuit = iitem.quantity * cartItem.quantity;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toast("套装数量不能少于1.");
                }
                break;
        }
    }
}
