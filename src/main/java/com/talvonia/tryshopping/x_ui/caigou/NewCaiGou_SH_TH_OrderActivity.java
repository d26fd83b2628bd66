/*
 * Runs one confirmation screen for three kinds of purchase document: purchase order, receipt and
 * return. Each can be new or resumed from a draft, chosen by the tag string in intent extra "0".
 * setView reads the tag and fills the header from stored supplier data, fetched defaults or the
 * draft JSON in extra "1", then countGoods seeds the selected goods and refreshes the totals. The
 * selection is stored by apii under the tag, so the goods, scan and record-list screens opened
 * from here work on the same data, and a broadcast tells this screen to recount. Submit and
 * save-draft flatten the selection into Bean_ItemList rows and post them; on success the per-tag
 * state is cleared.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseStockRequest;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseStockResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.baojia.BaojiaAddressListActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.GYSListActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.common.TypeList2Activity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.UserSelectRecordList_TuiHuoBaojiaActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getGoodMarkGYS;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Bean_OrderDataBean_caigou;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_getGYSInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_DataLine_changeGYS_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Datas_changeGYS_good_re;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_gysItem;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_addCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_changeGYS;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_addCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Bean_PurchaseReturnItemciagoutuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_addCaigouTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_caigouTuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Most state lives in fields written by setView, onActivityResult and the asynchronous listeners,
 * so values such as supplierId, purchaseType and whsId hold whichever of these wrote last.
 */
public class NewCaiGou_SH_TH_OrderActivity extends XBaseActivity {
    /**
     * One layout serves all six tags; setView shows the arrival-date row for both purchase-order
     * tags and the delivery-address row only for a new purchase order.
     */
    public int getContentView() {
        return R.layout.a_activity_submit_caigou_order;
    }

    /**
     * Selects the order kind and draft mode, and is also the key under which apii stores the
     * supplier, the selected goods and the temporary id for this screen.
     */
    String tag;

    /**
     * Starts as the stored preference value and is then replaced by the draft's warehouse or by
     * the default warehouse that LoaclWhsTask finds.
     */
    String whsId;
    /**
     * Warehouse switches read once in setView and passed to apii.isWeiyima and apii.isPici when
     * the submit methods decide whether a row sends unique codes, batches or a plain quantity.
     */
    boolean isCangkuEnableUniqueCode, isCangkuEnablePici;

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Registered before any network call, so an update broadcast sent while this screen is
        // open triggers uiUpdateBottombar; onDestroy unregisters it.
        registerBroadcastReceiver();//注册广播

        // Must be read before the branches below and before countGoods, changeGYS and every apii
        // call, which all key on it. Six values are handled: three TAG_Add_New_* tags for new
        // documents and three *_CaoGao tags for drafts. Any other value falls through every branch
        // and leaves the title and type unset.
        tag = getIntent().getStringExtra("0");//不能放在后面，ui界面初始化时用到这个
        if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder")) {
            setXTitleBar_CenterText("确认采购收货");
            // Starts an asynchronous fetch of the type list under this key; when the response
            // arrives, its first entry becomes the default purchaseType.
            getDefaultType("PurchaseGoodsType");
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");//采购单是否显示商品价格
        } else if (tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")) {
            setXTitleBar_CenterText("确认采购退货");
            getDefaultType("PurchaseReturnType");
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");//采购单是否显示商品价格

        } else if (tag.equals("TAG_Add_New_CaiGouOrder")) {
            setXTitleBar_CenterText("确认采购");
            getDefaultType("PurchaseType");
            // Only a new purchase order shows both the date and address rows and loads the default
            // address. The draft purchase order below shows the date row only, so its
            // shouhuoAddress stays null unless one is picked through request 501.
            setVisibility(R.id.layout_daohuoDate, View.VISIBLE);
            setVisibility(R.id.layout_shouhuoAddress, View.VISIBLE);
            getDefaultAddress();
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");//采购单是否显示商品价格
        }
        //-----------------------------------------------------------------------------草稿
        else if (tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")) {
            setXTitleBar_CenterText("确认采购收货");
            getDefaultType("PurchaseGoodsType");
            // Draft tags carry the saved document as JSON in extra "1". It is parsed into the
            // response class that matches the tag, and the result is read again later in setView
            // and in countGoods.
            String json = getIntent().getStringExtra("1");
            responseCaigouShouhuo = XJsonUtils.json2Obj(json, Response_caigouShouhuoOrderDetail.class);
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");//采购单是否显示商品价格
        } else if (tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")) {
            setXTitleBar_CenterText("确认采购退货");
            getDefaultType("PurchaseReturnType");
            String json = getIntent().getStringExtra("1");
            responseCaigouTuihuo = XJsonUtils.json2Obj(json, Response_caigouTuihuoOrderDetail.class);
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");//采购单是否显示商品价格
        } else if (tag.equals("TAG_CaiGouOrder_CaoGao")) {
            setXTitleBar_CenterText("确认采购");
            getDefaultType("PurchaseType");
            String json = getIntent().getStringExtra("1");
            responseCaigou = XJsonUtils.json2Obj(json, GoodsInOrderDetailResponse.class);
            setVisibility(R.id.layout_daohuoDate, View.VISIBLE);
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");//采购单是否显示商品价格
        }

        setTextView(R.id.tv_userName, LoginManager.getUserName());
        // New documents resume the supplier already stored under this tag, default the arrival
        // date to today as yyyy-MM-dd and look up the default warehouse in the background.
        if (tag.equals("TAG_Add_New_CaiGouOrder") || tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")) {
            supplierId = apii.getSupplierId(tag);
            setTextView(R.id.tv_gys, apii.getSupplierName(tag));
            daohuoTime = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
            setTextView(R.id.tv_daohuoDate, daohuoTime);
            new LoaclWhsTask().send();
        } else if (tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")) {
            // Draft branches copy the warehouse, supplier and order id from the parsed document
            // and store the supplier under the tag, so screens opened from here see the same
            // supplier; orderId is later passed to the submit call.
            whsId = responseCaigouShouhuo.purchase.whsId;
            supplierId = responseCaigouShouhuo.purchase.supplierId;
            apii.saveSupplierId(tag, supplierId);
            apii.saveSupplierName(tag, responseCaigouShouhuo.purchase.supName);
            orderId = responseCaigouShouhuo.purchase.purchaseId;
            setTextView(R.id.tv_type, responseCaigouShouhuo.purchase.purchaseTypeName);
            setTextView(R.id.tv_cangku, responseCaigouShouhuo.purchase.whsName);
            setTextView(R.id.tv_gys, responseCaigouShouhuo.purchase.supName);
            setTextView(R.id.tv_remark, responseCaigouShouhuo.purchase.remark);

        } else if (tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")) {
            whsId = responseCaigouTuihuo.purchaseReturn.whsId;
            supplierId = responseCaigouTuihuo.purchaseReturn.supplierId;
            apii.saveSupplierId(tag, supplierId);
            apii.saveSupplierName(tag, responseCaigouTuihuo.purchaseReturn.supName);
            orderId = responseCaigouTuihuo.purchaseReturn.purchaseReturnId;
            setTextView(R.id.tv_type, responseCaigouTuihuo.purchaseReturn.purchaseReturnTypeName);
            setTextView(R.id.tv_cangku, responseCaigouTuihuo.purchaseReturn.whsName);
            setTextView(R.id.tv_gys, responseCaigouTuihuo.purchaseReturn.supName);
            setTextView(R.id.tv_remark, responseCaigouTuihuo.purchaseReturn.remark);

        } else if (tag.equals("TAG_CaiGouOrder_CaoGao")) {
            whsId = responseCaigou.orderData.whsId;
            supplierId = responseCaigou.orderData.supplierId;
            apii.saveSupplierId(tag, supplierId);
            apii.saveSupplierName(tag, responseCaigou.orderData.supplierName);
            // The draft's arrival date is shown as it is, without the not-before-today check that
            // the date picker applies.
            daohuoTime = responseCaigou.orderData.arrivalDate;
            orderId = responseCaigou.orderData.orderId;
            setTextView(R.id.tv_type, responseCaigou.orderData.typeName);
            setTextView(R.id.tv_cangku, responseCaigou.orderData.whsName);
            setTextView(R.id.tv_gys, responseCaigou.orderData.supplierName);
            setTextView(R.id.tv_remark, responseCaigou.orderData.remark);
            setTextView(R.id.tv_daohuoDate, daohuoTime);
        }

        // Built once here; getGoodMarkGYSStatus shows it only when a supplier change needs the
        // selection cleared.
        initDialog();
        // Runs last, so the draft fields read above are already set when it seeds the selection.
        countGoods();
    }

    /**
     * Parsed draft documents. At most one is non-null, the one matching the draft tag; all three
     * stay null for new-document tags.
     */
    GoodsInOrderDetailResponse responseCaigou;
    Response_caigouShouhuoOrderDetail responseCaigouShouhuo;
    Response_caigouTuihuoOrderDetail responseCaigouTuihuo;

    /**
     * When false, uiUpdateBottombar shows "***" instead of the money totals. Each tag branch in
     * setView overwrites this default from the same preference key.
     */
    boolean isShowGoodItemPrice = true;//是否显示商品购物车的价格
    /**
     * Set from the supplier picker's result extra "1", defaulting to true. When true, changeGYS
     * replaces each line's chosen price with the returned settlement price; when false, only
     * dealPrice is updated. It starts true, so the changeGYS run for drafts from countGoods
     * overwrites the draft prices.
     */
    boolean isResetCaigouPrice = true;

    AlertDialog changeGYSDialog;

    /**
     * The positive button adopts selectGYS, stores its id and name under the tag, deletes the
     * stored selection and recounts the bottom bar; changeGYS is not called on this path. Any
     * other button only dismisses the dialog and leaves supplierId unchanged.
     */
    private void initDialog() {
        changeGYSDialog = api.createAlertDialog(activity, "已选商品中存在不是当前供应商的商品，是否清空已选商品？", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        changeGYSDialog.dismiss();
                        supplierId = selectGYS.supplierId;
                        apii.saveSupplierId(tag, supplierId);
                        apii.saveSupplierName(tag, selectGYS.supName);
                        setTextView(R.id.tv_gys, selectGYS.supName);
                        // Removes the stored selection for this tag so goods picked under the
                        // previous supplier are not submitted; the recount that follows reads the
                        // stored list.
                        apii.delAllUserSelectGHGL_forRecordList(tag);
                        uiUpdateBottombar();
                        break;
                    default:
                        changeGYSDialog.dismiss();
                        break;
                }
            }
        });

    }

    // 按所选供应商的商品标记状态决定是否直接切换供应商
    private void getGoodMarkGYSStatus() {
        // Status 0 switches supplier at once and reprices through changeGYS. Any other status
        // switches at once only when the shown count text is "0"; otherwise the dialog asks
        // whether to clear the selection. A null data object leaves the supplier unchanged apart
        // from hiding the loader.
        showLoad();
        apii.getGoodMarkGYSStatus(activity, selectGYS.supplierId, new XResponseListener2<Response_getGoodMarkGYS>() {
            @Override
            public void succeed(Response_getGoodMarkGYS response_getGoodMarkGYS, Map<String, String> map) {
                hideLoad();
                if (response_getGoodMarkGYS.data != null) {
                    if (response_getGoodMarkGYS.data.status == 0) {
                        supplierId = selectGYS.supplierId;
                        apii.saveSupplierId(tag, supplierId);
                        apii.saveSupplierName(tag, selectGYS.supName);
                        setTextView(R.id.tv_gys, selectGYS.supName);
                        // The supplier is stored under the tag before this broadcast and before
                        // changeGYS, so both see the new id.
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_fragment);//广播避免漏UI刷新
                        changeGYS(supplierId);
                    } else {
                        // Reads the text uiUpdateBottombar last wrote rather than the stored list,
                        // so the check is only as current as the latest recount.
                        if (!getStringByTextView(R.id.tv_number).equals("0")) {//先判断已选商品
                            changeGYSDialog.show();
                        } else {
                            supplierId = selectGYS.supplierId;
                            apii.saveSupplierId(tag, supplierId);
                            apii.saveSupplierName(tag, selectGYS.supName);
                            setTextView(R.id.tv_gys, selectGYS.supName);
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_fragment);//广播避免漏UI刷新
                            changeGYS(supplierId);
                        }
                    }
                }
            }

            @Override
            public void failed(String msg_server, String msg_user) {
                // On failure selectGYS is kept but supplierId is not changed.
                hideLoad();
                toast(msg_user);
            }
        });
    }


    /**
     * For the three draft tags, replaces the stored selection under the tag with the draft's
     * lines, then reprices them through changeGYS, which recounts when its response arrives. For
     * new-document tags it only recounts from whatever selection is already stored under the tag.
     */
    private void countGoods() {
        if (tag.equals("TAG_CaiGouOrder_CaoGao")) {
            apii.delAllUserSelectGHGL_forRecordList(tag);

            Bean_OrderDataBean_caigou tempData = responseCaigou.orderData;
            List<Bean_DataLine_SearchGood2> list = tempData.items;
            if (list != null) {
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    // Draft purchase and receipt lines already have the selection type, so only
                    // the chosen quantity, unit name and unit rate are filled from the saved
                    // quantity, unit and rate before each line is stored.
                    iitem.userSelectQuantity = iitem.itemQuantity;
                    iitem.userSelectUnitName = iitem.itemUnit;
                    iitem.userSelectUnitRate = iitem.unitRate;
                    apii.saveUserSelectItemGHGL_forScanIsAdd(tag, iitem, 0);
                }
            }


        } else if (tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")) {
            apii.delAllUserSelectGHGL_forRecordList(tag);

            List<Bean_DataLine_SearchGood2> list = responseCaigouShouhuo.purchaseItem;
            if (list != null) {
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    iitem.userSelectQuantity = iitem.itemQuantity;
                    iitem.userSelectUnitName = iitem.itemUnit;
                    iitem.userSelectUnitRate = iitem.unitRate;
                    apii.saveUserSelectItemGHGL_forScanIsAdd(tag, iitem, 0);
                }
            }

        } else if (tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")) {
            apii.delAllUserSelectGHGL_forRecordList(tag);

            List<Bean_PurchaseReturnItemciagoutuihuoOrderDetail> list = responseCaigouTuihuo.purchaseReturnItem;
            if (list != null) {
                for (Bean_PurchaseReturnItemciagoutuihuoOrderDetail iitem : list) {
                    // Return drafts hold a different line type, so each line is rebuilt field by
                    // field. purchasePrice is parsed into dealPrice, specPrice and
                    // userSelectPrice; a null or non-numeric value makes Double.parseDouble throw.
                    Bean_DataLine_SearchGood2 item = new Bean_DataLine_SearchGood2();
                    item.specType = iitem.specType;
                    item.specId = iitem.specId;
                    item.itemCode = iitem.itemCode;
                    item.dealPrice = Double.parseDouble(iitem.purchasePrice);
                    item.specPrice = Double.parseDouble(iitem.purchasePrice);
                    item.itemId = iitem.itemId;
                    item.unit = iitem.unit;
                    item.unitRate = iitem.unitRate;
                    item.itemName = iitem.itemName;
                    item.specName = iitem.specName;
                    item.imageUrl = iitem.imageUrlFull;
                    item.skuBarcode = iitem.skuBarcode;
                    item.isUniqueCode = iitem.isUniqueCode;
                    item.isBatch = iitem.isBatch;
                    item.quantity = iitem.itemQuantity;
                    item.unitList = iitem.unitList;

                    // The unit name falls back from itemUnit to unit and then to the empty string,
                    // so the stored line never has a null unit name.
                    item.userSelectUnitName = iitem.itemUnit;
                    if (TextUtils.isEmpty(item.userSelectUnitName)) {
                        item.userSelectUnitName = TextUtils.isEmpty(item.unit) ? "" : item.unit;
                    }
                    item.userSelectPrice = Double.parseDouble(iitem.purchasePrice);
                    item.userSelectQuantity = item.quantity;

                    item.uiqCodeList = iitem.uiqCodeList;

                    item.barcodeList = iitem.barcodeList;
                    item.batchList = iitem.batchList;
                    // Each batch's chosen quantity starts at its saved quantity. A missing list
                    // becomes an empty one, so the submit code can loop over batchList.
                    if (item.batchList != null) {
                        for (BeanPdaPici iitemP : item.batchList) {
                            iitemP.userSelectQuantity = iitemP.quantity;
                        }
                    } else {
                        item.batchList = new ArrayList<>();
                    }

                    apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                }
            }
        }

        // Drafts reprice against the draft's supplier, and changeGYS calls uiUpdateBottombar when
        // its request succeeds; if it fails, only a toast appears.
        if (tag.equals("TAG_CaiGouOrder_CaoGao") || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")) {
            changeGYS(supplierId);
        } else {
            uiUpdateBottombar();
        }
    }

    /**
     * Current supplier id. While it is empty, scanning, goods selection and every submit stop with
     * a toast. Each change here is also stored under the tag through apii.
     */
    String supplierId;

    /**
     * Supplier returned by the picker (request 777) that is not yet adopted; the mark-status check
     * and the clearing dialog read it.
     */
    Bean_gysItem selectGYS;

    @Override
    public int[] getOnClickListenerViewIds() {
        // Each id here is dispatched by onClick.
        return new int[]{R.id.layout_daohuoDate, R.id.layout_remark, R.id.layout_type, R.id.layout_gys, R.id.tv_submit, R.id.tv_saveTemp, R.id.ll_orderDetail, R.id.iv_scanGoods, R.id.iv_selectGoods, R.id.tv_edit_address};
    }

    /**
     * Delivery address, set from the default-address lookup or from request 501; while it is null,
     * newCaiGouOrder sends every address field as null.
     */
    Bean_AddressInfo_GYS shouhuoAddress;

    /**
     * Shows the first address whose isDefault is non-zero. The full address joins province, city,
     * region and detail with no separators. If no entry is marked default, shouhuoAddress and the
     * labels stay as they were.
     */
    private void getDefaultAddress() {
        showLoad();
        apii.getGYSInfoForBaojiaOrder(activity, new XResponseListener<Response_getGYSInfo>() {
            @Override
            public void succeed(Response_getGYSInfo response) {
                hideLoad();
                List<Bean_AddressInfo_GYS> addressInfos = response.addressInfos;
                for (Bean_AddressInfo_GYS iitem : addressInfos) {
                    if (iitem.isDefault == 0) {
                        continue;
                    } else {
                        shouhuoAddress = iitem;
                        setTextView(R.id.tv_consignee, shouhuoAddress.consignee);
                        setTextView(R.id.tv_consiPhone, shouhuoAddress.consiPhone);
                        setTextView(R.id.tv_conAddress, shouhuoAddress.provinceName + shouhuoAddress.cityName + shouhuoAddress.regionName + shouhuoAddress.conAddress);
                        break;
                    }
                }
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Refreshes the totals and record-list screens before leaving. Unlike a successful submit,
        // the stored supplier and selection for this tag are left in place.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
        finish();
    }

    /**
     * remark comes from request 7100, purchaseType from getDefaultType or request 666, daohuoTime
     * from setView or the date picker, and orderId only from a draft, so it stays null for new
     * documents.
     */
    String daohuoTime, remark, purchaseType, purchaseTypeName, orderId;//退货时id叫做采购退货单id


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both goods entry points need supplierId; without it they toast and open nothing.
        if (id == R.id.iv_scanGoods) {
            if (TextUtils.isEmpty(supplierId)) {
                toast("请先选择供应商");
                return;
            }
            Intent it = ScanActivity_SingTask.createIntent(activity, tag);
            startActivity(it);
        } else if (id == R.id.iv_selectGoods) {
            if (TextUtils.isEmpty(supplierId)) {
                toast("请先选择供应商");
                return;
            }
            // The two broadcasts are sent before the goods list opens.
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_fragment);
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
            startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class, false, tag);
        } else if (id == R.id.layout_daohuoDate) {
            api.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months count from 0, so month is shifted by one, and month and
                    // day are zero-padded: month 2 and day 5 become "-03-05".
                    daohuoTime = year + "-" + (month + 1 < 10 ? ("0" + (month + 1)) : (month + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);

                    // Both sides are parsed from yyyy-MM-dd strings, so the time of day is ignored
                    // and today itself is accepted. An earlier day clears daohuoTime, and the view
                    // then shows the cleared value.
                    long selectTime = XDateUtils.getLongOfDate(daohuoTime, "yyyy-MM-dd");
                    String today = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                    long currentTime = XDateUtils.getLongOfDate(today, "yyyy-MM-dd");
                    if (selectTime < currentTime) {
                        daohuoTime = null;
                        toast("选择的日期不能小于今天.");
                    }
                    setTextView(R.id.tv_daohuoDate, daohuoTime);
                }
            });
        } else if (id == R.id.layout_gys) {
            // The current supplier name is passed to the picker, and its result returns under
            // request 777.
            api.startActivityForResultSerializable(activity, GYSListActivity.class, 777, getStringByTextView(R.id.tv_gys));
        } else if (id == R.id.layout_remark) {
            api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100, tag, remark);
        } else if (id == R.id.layout_type) {
            getSelectType();
        } else if (id == R.id.ll_orderDetail) {
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
            startActivityWithAnim(UserSelectRecordList_TuiHuoBaojiaActivity.class, false, tag);
        } else if (id == R.id.x_titlebar_left_iv) {
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
            finish();
        } else if (id == R.id.tv_submit) {
            // Submit passes null as savetype and save-draft passes "ND". The tag decides which of
            // the three methods runs, and the new and draft tags of one kind share a method.
            if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")) {
                newCaigouShouhuo(null);
            } else if (tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")) {
                newCaigouTuihuo(null);//提交
            } else if (tag.equals("TAG_Add_New_CaiGouOrder") || tag.equals("TAG_CaiGouOrder_CaoGao")) {
                newCaiGouOrder(null);
            }
        } else if (id == R.id.tv_saveTemp) {
            if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")) {
                newCaigouShouhuo("ND");//草稿
            } else if (tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")) {
                newCaigouTuihuo("ND");//草稿
            } else if (tag.equals("TAG_Add_New_CaiGouOrder") || tag.equals("TAG_CaiGouOrder_CaoGao")) {
                newCaiGouOrder("ND");//草稿
            }
        } else if (id == R.id.tv_edit_address) {
            api.startActivityForResultSerializable(activity, BaojiaAddressListActivity.class, 501);
        }
    }

    /**
     * Opens the type list under the key for this order kind, the same keys setView uses for the
     * default type, along with the current type name; the choice returns under request 666.
     */
    private void getSelectType() {

        if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "PurchaseGoodsType", getStringByTextView(R.id.tv_type));//收货
        } else if (tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "PurchaseReturnType", getStringByTextView(R.id.tv_type));//退货
        } else if (tag.equals("TAG_Add_New_CaiGouOrder") || tag.equals("TAG_CaiGouOrder_CaoGao")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "PurchaseType", getStringByTextView(R.id.tv_type));//采购
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any code other than RESULT_OK are ignored, so a cancelled picker changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {
                CommonTypeBean item = (CommonTypeBean) data.getSerializableExtra("item");
                purchaseType = item.code;
                setTextView(R.id.tv_type, item.content);

                // extvalue2 is parsed as a number here, so "1" and "1.0" both enable the flag,
                // while empty text, any other number or unparsable text disables it.
                // getDefaultType instead requires the exact string "1".
                String extvalue2 = item.extvalue2;
                try {
                    if (!TextUtils.isEmpty(extvalue2) && 1 == (Double.parseDouble(extvalue2))) {
                        apii.setEnbaleShouli(true);
                    } else {
                        apii.setEnbaleShouli(false);
                    }
                } catch (Exception e) {
                    apii.setEnbaleShouli(false);
                }

            } else if (requestCode == 777) {
                // Only a different supplier id starts the mark-status check; picking the current
                // supplier again still updates isResetCaigouPrice but does nothing else.
                selectGYS = (Bean_gysItem) data.getSerializableExtra("0");
                isResetCaigouPrice = data.getBooleanExtra("1", true);

                if (!selectGYS.supplierId.equals(supplierId)) {
                    getGoodMarkGYSStatus();
                }

            } else if (requestCode == 7100) {
                remark = data.getStringExtra("0");
                setTextView(R.id.tv_remark, remark);
            } else if (requestCode == 501) {
                // A null address in the result clears shouhuoAddress but leaves the old labels, so
                // the next submit sends no address.
                shouhuoAddress = (Bean_AddressInfo_GYS) data.getSerializableExtra("0");
                if (shouhuoAddress != null) {
                    setTextView(R.id.tv_consignee, shouhuoAddress.consignee);
                    setTextView(R.id.tv_consiPhone, shouhuoAddress.consiPhone);
                    setTextView(R.id.tv_conAddress, shouhuoAddress.provinceName + shouhuoAddress.cityName + shouhuoAddress.regionName + shouhuoAddress.conAddress);
                }
            }
        }
    }

    /**
     * Flattens the stored selection into Bean_ItemList rows and posts them with supplier, type,
     * remark, arrival date and delivery address. A single-spec line (specType 0) yields one row,
     * and any other line yields one row per entry of xGGiList. Only this kind sends itemName, and
     * its rows carry no unique codes or batches. A missing or empty selection still posts an empty
     * list.
     */
    private void newCaiGouOrder(String savetype) {
        if (TextUtils.isEmpty(supplierId)) {
            toast("请选择供应商");
            return;
        }
        showLoad(false);
        List<Bean_ItemList> itemList = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> lineData = apii.getUserSelectRecordList_GHGL2(tag);
        if (lineData != null) {
            for (Bean_DataLine_SearchGood2 item : lineData) {
                int specType = item.specType;//	0：单规
                if (specType == 0) {
                    Bean_ItemList iitem = new Bean_ItemList();
                    iitem.itemId = item.itemId;
                    iitem.itemName = item.itemName;
                    iitem.specId = item.specId;
                    iitem.specName = item.specName;
                    iitem.unit = item.userSelectUnitName;
                    iitem.purchasePrice = item.userSelectPrice;
                    iitem.quantity = item.userSelectQuantity;

                    itemList.add(iitem);
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                    for (Bean_DataLine_SearchGood2 iitem0 : xGGiList) {
                        Bean_ItemList iitem = new Bean_ItemList();
                        iitem.itemId = iitem0.itemId;
                        iitem.itemName = iitem0.itemName;
                        iitem.specId = iitem0.specId;
                        iitem.specName = iitem0.specName;
                        iitem.unit = iitem0.userSelectUnitName;
                        iitem.purchasePrice = iitem0.userSelectPrice;
                        iitem.quantity = iitem0.userSelectQuantity;

                        itemList.add(iitem);
                    }
                }
            }
        }
        // Each address field is null-guarded on its own because shouhuoAddress may never have been
        // set.
        apii.addCaigouOrder(activity, supplierId, remark, purchaseType, itemList, savetype, orderId, daohuoTime, shouhuoAddress == null ? null : shouhuoAddress.addressId, shouhuoAddress == null ? null : shouhuoAddress.provinceName, shouhuoAddress == null ? null : shouhuoAddress.cityName, shouhuoAddress == null ? null : shouhuoAddress.regionName, shouhuoAddress == null ? null : shouhuoAddress.conAddress, shouhuoAddress == null ? null : shouhuoAddress.consignee, shouhuoAddress == null ? null : shouhuoAddress.consiPhone, new XResponseListener<Response_addCaigouOrder>() {
            @Override
            public void succeed(Response_addCaigouOrder response_addCaigouOrder) {
                // On success the supplier, selection and temporary id stored under the tag are
                // cleared so the next new document starts empty, and the purchase order list is
                // told to refresh and then opened. On failure all of this is kept.
                hideLoad();
                apii.saveSupplierId(tag, null);
                apii.saveSupplierName(tag, null);
                apii.delAllUserSelectGHGL_forRecordList(tag);
                apii.clearXTempUuid(tag);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigouorder_list);
                startActivityWithAnim(CaigouOrderListActivity.class, true);
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });

    }

    /**
     * Builds return rows like newCaigouShouhuo, with the price as a unit price. For a single-spec
     * line, the unique-code and batch checks here are independent: if both apply, the batch branch
     * runs last and its quantity replaces the code count. Multi-spec entries use an else-if chain.
     */
    private void newCaigouTuihuo(String savetype) {
        if (TextUtils.isEmpty(supplierId)) {
            toast("请选择供应商");
            return;
        }
        showLoad(false);
        List<Bean_ItemList> itemList = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> lineData = apii.getUserSelectRecordList_GHGL2(tag);
        if (lineData != null) {
            for (Bean_DataLine_SearchGood2 item : lineData) {
                int specType = item.specType;//	0：单规

                if (specType == 0) {
                    Bean_ItemList iitem = new Bean_ItemList();
                    iitem.itemId = item.itemId;
                    iitem.specId = item.specId;
                    iitem.specName = item.specName;
                    iitem.unit = item.userSelectUnitName;
                    iitem.purchasePrice = item.userSelectPrice;//采购是单价

                    // With unique codes, the quantity sent is the number of codes, not the typed
                    // quantity: three codes send quantity 3.
                    if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                        iitem.barcodes = item.uiqCodeList;
                        iitem.quantity = item.uiqCodeList.size();
                    }
                    //--------------------------------批次
                    if (apii.isPici(tag, item, isCangkuEnablePici)) {
                        // The batch list is written to JSON and read back as BeanPdaPici objects,
                        // and each batch's sent quantity is set to the quantity chosen for that
                        // batch.
                        iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                        for (BeanPdaPici iitemP : iitem.batchList) {
                            iitemP.quantity = iitemP.userSelectQuantity;
                        }
                        iitem.quantity = item.userSelectQuantity;
                    } else {
                        iitem.quantity = item.userSelectQuantity;
                    }

                    itemList.add(iitem);
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                    for (Bean_DataLine_SearchGood2 iitem0 : xGGiList) {
                        Bean_ItemList iitem = new Bean_ItemList();
                        iitem.itemId = iitem0.itemId;
                        iitem.specId = iitem0.specId;
                        iitem.specName = iitem0.specName;
                        iitem.unit = iitem0.userSelectUnitName;
                        iitem.purchasePrice = iitem0.userSelectPrice;//采购是单价

                        if (apii.isWeiyima(tag, iitem0, isCangkuEnableUniqueCode)) {
                            iitem.barcodes = iitem0.uiqCodeList;

                            iitem.quantity = iitem0.uiqCodeList.size();
                        }
                        //--------------------------------批次
                        else if (apii.isPici(tag, iitem0, isCangkuEnablePici)) {
                            iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(iitem0.batchList), BeanPdaPici.class);
                            for (BeanPdaPici iitemP : iitem.batchList) {
                                iitemP.quantity = iitemP.userSelectQuantity;
                            }
                            iitem.quantity = iitem0.userSelectQuantity;
                        } else {
                            iitem.quantity = iitem0.userSelectQuantity;
                        }

                        itemList.add(iitem);
                    }
                }
            }
        }
        // Unlike the purchase order, no arrival date or address is sent.
        apii.addCaigouTuiHuoOrder(activity, supplierId, remark, purchaseType, itemList, savetype, orderId, new XResponseListener<Response_addCaigouTuihuoOrder>() {
            @Override
            public void succeed(Response_addCaigouTuihuoOrder response_addCaigouOrder) {
                // The same per-tag cleanup as the other submit methods, followed by a refresh and
                // the opening of the return list.
                hideLoad();
                apii.saveSupplierId(tag, null);
                apii.saveSupplierName(tag, null);
                apii.delAllUserSelectGHGL_forRecordList(tag);
                apii.clearXTempUuid(tag);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigoutuihuo_list);
                startActivityWithAnim(CaiGouTuiHuoListActivity.class, true);
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });

    }

    /**
     * Each stored line becomes one row per spec. A row sends unique codes when apii.isWeiyima
     * accepts it, otherwise batches when apii.isPici accepts it, otherwise only the chosen
     * quantity. The chosen unit name and price go with every row.
     */
    private void newCaigouShouhuo(String savetype) {
        if (TextUtils.isEmpty(supplierId)) {
            toast("请选择供应商");
            return;
        }
        showLoad(false);
        List<Bean_ItemList> itemList = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> lineData = apii.getUserSelectRecordList_GHGL2(tag);
        if (lineData != null) {
            for (Bean_DataLine_SearchGood2 item : lineData) {
                int specType = item.specType;//	0：单规

                if (specType == 0) {
                    Bean_ItemList iitem = new Bean_ItemList();
                    iitem.itemId = item.itemId;
                    iitem.specId = item.specId;
                    iitem.specName = item.specName;
                    iitem.unit = item.userSelectUnitName;
                    iitem.purchasePrice = item.userSelectPrice;//采购是单价

                    if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                        iitem.barcodes = item.uiqCodeList;
                        iitem.quantity = item.uiqCodeList.size();
                    }
                    //--------------------------------批次
                    else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                        // For return drafts, batch quantities come from the userSelectQuantity
                        // values that countGoods seeded from the saved quantities.
                        iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                        for (BeanPdaPici iitemP : iitem.batchList) {
                            iitemP.quantity = iitemP.userSelectQuantity;
                        }
                        iitem.quantity = item.userSelectQuantity;
                    } else {
                        iitem.quantity = item.userSelectQuantity;
                    }

                    itemList.add(iitem);
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                    for (Bean_DataLine_SearchGood2 iitem0 : xGGiList) {
                        Bean_ItemList iitem = new Bean_ItemList();
                        iitem.itemId = iitem0.itemId;
                        iitem.specId = iitem0.specId;
                        iitem.specName = iitem0.specName;
                        iitem.unit = iitem0.userSelectUnitName;
                        iitem.purchasePrice = iitem0.userSelectPrice;//采购是单价

                        if (apii.isWeiyima(tag, iitem0, isCangkuEnableUniqueCode)) {
                            iitem.barcodes = iitem0.uiqCodeList;

                            iitem.quantity = iitem0.uiqCodeList.size();
                        }
                        //--------------------------------批次
                        else if (apii.isPici(tag, iitem0, isCangkuEnablePici)) {
                            iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(iitem0.batchList), BeanPdaPici.class);
                            for (BeanPdaPici iitemP : iitem.batchList) {
                                iitemP.quantity = iitemP.userSelectQuantity;
                            }
                            iitem.quantity = iitem0.userSelectQuantity;
                        } else {
                            iitem.quantity = iitem0.userSelectQuantity;
                        }

                        itemList.add(iitem);
                    }
                }
            }
        }

        // After the shared per-tag cleanup, the receipt list is refreshed and opened.
        apii.addCaigouShouHuoOrder(activity, supplierId, remark, purchaseType, itemList, savetype, orderId, new XResponseListener<Response_addCaigouShouhuoOrder>() {
            @Override
            public void succeed(Response_addCaigouShouhuoOrder response_addCaigouOrder) {
                hideLoad();
                apii.saveSupplierId(tag, null);
                apii.saveSupplierName(tag, null);
                apii.delAllUserSelectGHGL_forRecordList(tag);
                apii.clearXTempUuid(tag);

                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigoushouhuo_list);
                startActivityWithAnim(CaiGouShouHuoListActivity.class, true);
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });

    }

    /**
     * Sends the itemId/specId pairs of the stored selection to get settlement prices for the given
     * supplier, expanding multi-spec lines into one pair per entry. The parameter hides the field
     * of the same name, so callers pass the id they want priced.
     */
    private void changeGYS(String supplierId) {
        showLoad();
        List<Bean_Datas_changeGYS_good_re> datas = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> chooseGoodList = apii.getUserSelectRecordList_GHGL2(tag);

        if (chooseGoodList != null) {
            for (Bean_DataLine_SearchGood2 item : chooseGoodList) {
                int specType = item.specType;//	0：单规

                if (specType == 0) {
                    Bean_Datas_changeGYS_good_re iitem = new Bean_Datas_changeGYS_good_re();
                    iitem.itemId = item.itemId;
                    iitem.specId = item.specId;
                    datas.add(iitem);
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                    for (Bean_DataLine_SearchGood2 iitem0 : xGGiList) {
                        Bean_Datas_changeGYS_good_re iitem = new Bean_Datas_changeGYS_good_re();
                        iitem.itemId = iitem0.itemId;
                        iitem.specId = iitem0.specId;
                        datas.add(iitem);
                    }
                }
            }
        }

        apii.changeGYS(activity, supplierId, LoginManager.getCompanyId(), datas, new XResponseListener<Response_changeGYS>() {
            @Override
            public void succeed(Response_changeGYS response) {
                hideLoad();

                // The stored list is read again inside the callback, and the updated prices are
                // saved back as a whole with saveAllUserSelectGHGL_forRecordList.
                List<Bean_DataLine_changeGYS_goods> DataLine = response.DataLine;
                List<Bean_DataLine_SearchGood2> chooseGoodList = apii.getUserSelectRecordList_GHGL2(tag);
                if (DataLine != null && chooseGoodList != null) {
                    for (Bean_DataLine_changeGYS_goods ritem : DataLine) {
                        for (Bean_DataLine_SearchGood2 item : chooseGoodList) {
                            // Each returned row is matched to the first stored line whose
                            // top-level itemId and specId are equal. For a multi-spec match, the
                            // same dealPrice is written to every entry of its xGGiList. The break
                            // then moves on to the next returned row, and lines with no returned
                            // row keep their prices.
                            if (ritem.itemId.equals(item.itemId) && ritem.specId.equals(item.specId)) {
                                int specType = item.specType;// 0：单规

                                if (specType == 0) {
                                    // Example: dealPrice 8.5 with isResetCaigouPrice true sets
                                    // both dealPrice and userSelectPrice to 8.5; with it false, a
                                    // chosen price of 9 stays 9.
                                    item.dealPrice = ritem.dealPrice;//dealPrice	结算价

                                    if (isResetCaigouPrice) {//是否重置了采购价格
                                        item.userSelectPrice = item.dealPrice;
                                    }
                                    break;
                                } else {
                                    List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                                    for (Bean_DataLine_SearchGood2 iitem0 : xGGiList) {
                                        iitem0.dealPrice = ritem.dealPrice;//dealPrice	结算价

                                        if (isResetCaigouPrice) {//是否重置了采购价格
                                            iitem0.userSelectPrice = iitem0.dealPrice;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    apii.saveAllUserSelectGHGL_forRecordList(tag, chooseGoodList);
                }
                // Totals are recounted even when nothing matched or DataLine was null.
                uiUpdateBottombar();
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Recomputes the bottom bar from the stored selection. The count adds chosen quantities as
     * entered, while the money multiplies quantity by unit rate and price: quantity 2 of a unit
     * with rate 12 at price 1.5 adds 2 to the count and 36 to the money.
     */
    private void uiUpdateBottombar() {
        double sumSL = 0;
        double sumPrice = 0;
        List<Bean_DataLine_SearchGood2> chooseGoodList = apii.getUserSelectRecordList_GHGL2(tag);
        if (chooseGoodList != null) {
            for (Bean_DataLine_SearchGood2 iitem : chooseGoodList) {
                if (iitem.specType == 0) {
//                    采购数量
                    double count = XNumberUtils.mul(iitem.userSelectQuantity, iitem.userSelectUnitRate);
//                    本次总金额
                    double money = XNumberUtils.mul(count, iitem.userSelectPrice);

                    sumSL += iitem.userSelectQuantity;
                    sumPrice += money;

                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    for (Bean_DataLine_SearchGood2 iitem0 : xGGiList) {
//                        采购数量
                        double count = XNumberUtils.mul(iitem0.userSelectQuantity, iitem0.userSelectUnitRate);
//                    本次总金额
                        double money = XNumberUtils.mul(count, iitem0.userSelectPrice);

                        sumSL += iitem0.userSelectQuantity;
                        sumPrice += money;
                    }
                }
            }
        }
        setTextView(R.id.tv_number, XNumberUtils.formatDoubleX(sumSL));

        // Both money views get the same two-decimal value, or "***" when prices are hidden; the
        // count is shown either way.
        if (isShowGoodItemPrice) {
            setTextView(R.id.tv_moneyCount, XNumberUtils.formatDouble(2, sumPrice));
            setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, sumPrice));
        } else {
            setTextView(R.id.tv_moneyCount, "***");
            setTextView(R.id.tv_money, "***");
        }

        // A total of zero hides the controls, even when lines are stored with zero quantities.
        if (sumSL == 0) {
            setVisibility(R.id.layout_bottombar_ctr, View.GONE);
        } else {
            setVisibility(R.id.layout_bottombar_ctr, View.VISIBLE);
        }
    }

    /**
     * The parameter is the list key, such as PurchaseType, and hides the activity's tag field
     * inside this method. For drafts, if the response arrives after setView shows the draft's type
     * name, that text is replaced by the first entry.
     */
    private void getDefaultType(String tag) {

        showLoad();
        apii.selectList(activity, tag, new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList response) {
                hideLoad();
                List<Bean_DataLine_SelectList> DataLine = response.DataLine;
                if (DataLine == null || DataLine.size() == 0) {
                    return;
                }
                // The first entry becomes the default; a null or empty list leaves purchaseType
                // and the type label unchanged.
                purchaseType = DataLine.get(0).code;
                purchaseTypeName = DataLine.get(0).content;
                setTextView(R.id.tv_type, DataLine.get(0).content);
                String extvalue2 = DataLine.get(0).extvalue2;
                // Only the exact string "1" enables the flag here, unlike the numeric parse used
                // for request 666.
                if ("1".equals(extvalue2)) {
                    apii.setEnbaleShouli(true);
                } else {
                    apii.setEnbaleShouli(false);
                }
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    //--------------------------------------------------变更时不用更新整个页面
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //验证接收信息
            String action = intent.getAction();
            // This is the one action passed in registerBroadcastReceiver; on it the bar is
            // recounted from the stored selection.
            if (action.equals(App.BroadcastReceiver_Action_update_submitCaigouOrder)) {
                uiUpdateBottombar();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration at the start of setView.
        super.onDestroy();
        unregisterReceiver();//销毁广播
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_submitCaigouOrder);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Fetches the first page of warehouses and adopts the first entry flagged "Y" as whsId and as
     * the warehouse label; if none is flagged, whsId keeps the preference value. Only new-document
     * tags start it, while drafts use the draft's warehouse.
     */
    private class LoaclWhsTask extends AsyncHttpTask<PurchaseStockResponse> {

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            // The loader shown here is hidden in onFinish.
            showLoad();
        }

        @Override
        public void onNormal(PurchaseStockResponse res) {
            super.onNormal(res);


            List<PurchaseStockBean> list = res.getDataLine();
            if (list != null) {
                for (PurchaseStockBean iitem : list) {
                    // equalsIgnoreCase means "y" also counts, and return stops at the first match.
                    if (iitem.isDefault.equalsIgnoreCase("Y")) {
                        whsId = iitem.getId();
                        setTextView(R.id.tv_cangku, iitem.getWhsName());
                        return;
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideLoad();
        }
    }
}
