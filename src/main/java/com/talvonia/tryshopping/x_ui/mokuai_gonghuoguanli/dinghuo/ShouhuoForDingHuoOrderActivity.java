/*
 * Shows the goods of one supply order for receipt, lets the user set a received count per row, and
 * posts those counts with a remark. setView reads the order JSON, the flags and the warehouse from
 * the intent, builds the row list, the unit popups and the zero-count dialog, and then fills the
 * shared list either from scanned records or from the order detail, depending on tag. Row clicks
 * set currentItem, and popup choices and onActivityResult results are written to that item, so
 * each result belongs to the row last clicked. On submit, list is turned into request lines, a
 * dialog confirms any zero count, and submitItem posts them and opens the order list on success.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_Lines_shouhuofordinghuo_re;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_OrderInfo_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_shouhuo_bom;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_shouhuoForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fields such as api, apii, activity and the view helpers are not declared here, so they come from
 * XBaseActivity; the layout and the clickable ids come from the two overrides below.
 */
public class ShouhuoForDingHuoOrderActivity extends XBaseActivity {

    /** tag参数 */
    String tag, orderId;
    /**
     * Unit pickers built in initUnitPop; popUnit is shown as a drop-down under the tapped unit
     * text of a row and lists the units of currentItem.
     */
    PopupWindow popUnit, popUnit_bom;
    /**
     * adapter_listView drives the main rows over list, and adapterUnit renders listUnit in
     * popUnit. Each accepted edit in this class ends with adapter_listView.notifyDataSetChanged,
     * so the row text, the totals and the nested component lists are bound again from the beans.
     */
    X1Adapter_ListView adapterUnit, adapterUnit_bom, adapter_listView;
    /**
     * Shown by onClick when any line about to be sent has a count of zero; only its positive
     * button goes on to submitItem.
     */
    AlertDialog selectZeroDialog;
    /**
     * Rows on screen and the source for submission, cleared and refilled by update. Its entries
     * are the order or record beans themselves, so writing the userSelect fields changes those
     * beans in place.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Backing list for popUnit, refilled from currentItem.unitList each time a row's unit text is
     * tapped.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    List<Bean_UnitList_searchGood> listUnit_bom = new ArrayList<>();
    /**
     * Row last clicked in the main list. Unit popup choices and the results for request codes 301,
     * 555 and 822 are written to it, so onItemClick must set it before any of those screens is
     * opened.
     */
    Bean_DataLine_SearchGood2 currentItem;
    /**
     * Parsed from the JSON in intent extra "2"; its items drive loadDataForOrderDetail and its
     * remark fills et_remark.
     */
    Bean_OrderInfo_dinghuoOrderDetail dinghuoOrderDetail;
    /** 不允许修改数量 0允许，1不允许 */
    String notAllowModifyReceiptQty;
    /** 默认数量 0代表0  1代表剩余未收数量  */
    String receivingDefaultQty;
    /** 是否需要显示订单中的单价 */
    boolean isShowGoodItemPrice;
    /**
     * Optional Serializable extra "5"; when it is absent, whsId stays null and both warehouse
     * flags stay false, so the isPici and isWeiyima checks receive false.
     */
    Bean_Data_cangku warehouse;
    /** 仓库ID */
    String whsId;
    /** 仓库是否启用唯一码 */
    boolean isCangkuEnableUniqueCode;
    /** 仓库是否启用批次 */
    boolean isCangkuEnablePici;

    /**
     * Request lines, rebuilt from list on each submit press and read by submitItem, both on a
     * direct submit and after the zero-count dialog is confirmed.
     */
    List<Bean_Lines_shouhuofordinghuo_re> lines=new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.a_activity_shouhuo_dinghuoorder;
    }

    /**
     * Reads the intent extras by the keys "0" to "5": tag, order id, order JSON, the no-modify
     * flag, the default-count mode and the warehouse. initListview must run before update, because
     * the loaders finish by calling notifyDataSetChanged on adapter_listView, which initListview
     * creates; initDialog must also run before any submit can show selectZeroDialog.
     */
    @Override
    public void setView() {
        // The price flag is read once when the screen is set up and is used by both the main rows
        // and the nested component rows.
        isShowGoodItemPrice=XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        tag = getIntent().getStringExtra("0");
        orderId = getIntent().getStringExtra("1");
        String json = getIntent().getStringExtra("2");
        // The remark is read from dinghuoOrderDetail right after parsing with no null check, so
        // extra "2" must parse into an order object.
        dinghuoOrderDetail = XJsonUtils.json2Obj(json, Bean_OrderInfo_dinghuoOrderDetail.class);
        L.sdk("----json=" + json);

        setEditText(R.id.et_remark, dinghuoOrderDetail.remark);

        // notAllowModifyReceiptQty equal to "1" blocks count changes and greys the buttons; any
        // other value, null included, allows them, since each check calls equals on the literal.
        notAllowModifyReceiptQty = getIntent().getStringExtra("3");
        // receivingDefaultQty equal to "1" makes loadDataForOrderDetail fill in the unreceived
        // remainder as the starting count; any other value, null included, starts qualifying rows
        // at 0.
        receivingDefaultQty = getIntent().getStringExtra("4");
        warehouse = (Bean_Data_cangku) getIntent().getSerializableExtra("5");
        if(warehouse!=null){
            whsId = warehouse.id;
            // Any non-zero isUniqueCode or isBatch counts as enabled; these two flags are passed
            // to apii.isWeiyima and apii.isPici in every per-row check.
            isCangkuEnableUniqueCode = warehouse.isUniqueCode==0?false:true;
            isCangkuEnablePici = warehouse.isBatch==0?false:true;
        }

        setXTitleBar_CenterText("确认收货");
        setTextView(R.id.tv_cangku, LoginManager.getCompanyName());
        setTextView(R.id.tv_userName, LoginManager.getUserName());

        initListview();
        initUnitPop();
        initDialog();
        update();
    }

    /**
     * The listener reads selectZeroDialog as a field, which has been assigned by the time a button
     * can be clicked. The negative button only dismisses and leaves the built lines and the screen
     * editable; the positive button dismisses and then posts the lines already built by onClick.
     */
    private void initDialog() {
        selectZeroDialog = api.createAlertDialog(activity, "存在现收数量为0的商品，提交后当前行商品将不能继续收货，是否继续？", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    selectZeroDialog.dismiss();
                    return;
                }
                selectZeroDialog.dismiss();
                submitItem();
            }
        });
    }

    /**
     * Walks the order items and appends to list each one that still has something to receive,
     * giving every kept bean a selected unit, a rate and a starting userSelectQuantity. An entry
     * qualifies when baseDeQuantity is 0 or baseReQuantity is below it: ordered 10 and received 10
     * is skipped, ordered 10 and received 4 is kept. Items with component 1 are added whole when
     * at least one of their bmItems qualifies; other items are added alone; the entries of
     * giveItems of either kind become their own rows after their parent.
     */
    private void loadDataForOrderDetail() {
        List<Bean_DataLine_SearchGood2> items = dinghuoOrderDetail.items;
        L.sdk("---items="+XJsonUtils.obj2String(items));
        // A null items list adds no rows, but the notify at the end still runs.
        if (items!=null) {
            for (Bean_DataLine_SearchGood2 iiitem: items) {
                int component = iiitem.component;//1固定物料 0非固定物料
                if(component==1){
                    L.sdk("---固定物料");
                    List<Bean_DataLine_SearchGood2> bmItems = iiitem.bmItems;
                    if(bmItems!=null){
                        // isAdd turns true once any component qualifies; the loop still visits
                        // every entry so that each qualifying component gets its defaults.
                        boolean isAdd=false;
                        for (Bean_DataLine_SearchGood2 bIt:bmItems) {
                            L.sdk("----Bean_DataLine_SearchGood2="+bIt.baseReQuantity+","+bIt.baseDeQuantity);
                            // Components that fail this test are not removed here: they stay in
                            // bmItems with their userSelectQuantity as received, so they still
                            // appear in the nested list and are still sent on submit.
                            if(bIt.baseDeQuantity==0||bIt.baseReQuantity<bIt.baseDeQuantity){
                                isAdd=true;
                                //单位列表
                                List<Bean_UnitList_searchGood> unitList = bIt.unitList;
                                // The first entry of unitList becomes the selected unit and rate;
                                // without a unit list the base unit with rate 1 is used.
                                if(unitList != null && unitList.size() != 0){
                                    bIt.userSelectUnitName = unitList.get(0).unitName;
                                    bIt.userSelectUnitRate =  unitList.get(0).unitRate;
                                }else
                                {
                                    bIt.userSelectUnitName = bIt.unit;
                                    bIt.userSelectUnitRate =  1;
                                }
                                // A unit rate of 0 from the unit list is replaced by 1. The
                                // rate-based limit checks would otherwise always pass.
                                if(bIt.userSelectUnitRate==0){
                                    bIt.userSelectUnitRate =  1;
                                }
                                // An ordered quantity of 0 starts at 0. With receivingDefaultQty
                                // "1" the start is the remainder, unless apii.isWeiyima or
                                // apii.isPici reports the row, in which case it starts at 0 and is
                                // set later by the result for request 301 or 822. Any other mode
                                // starts at 0.
                                if(bIt.baseDeQuantity==0){
                                    bIt.userSelectQuantity = 0;
                                }
                                else if ("1".equals(receivingDefaultQty)) {
                                    if(apii.isWeiyima(tag,bIt,isCangkuEnableUniqueCode)||apii.isPici(tag,bIt,isCangkuEnablePici)){
                                        bIt.userSelectQuantity = 0;
                                    }
                                    else{
                                        // The default quantity is the remaining unreceived base
                                        // quantity. Components are shown, limited and submitted in
                                        // their base unit. For example, ordered 24 and received 6
                                        // give 24 - 6 = 18.
                                        bIt.userSelectQuantity = bIt.baseDeQuantity-bIt.baseReQuantity;
                                    }
                                }
                                else{
                                    bIt.userSelectQuantity = 0;
                                }
                            }
                        }
                        if(isAdd){
                            L.sdk("----存在要添加的bom物料");
                            // The whole component item is added as one row, not its components;
                            // the nested adapter in initListview draws the components from its
                            // bmItems.
                            list.add(iiitem);
                        }
                    }
                    // Gifts are read from iiitem.giveItems whether or not iiitem itself was added
                    // above.
                    List<Bean_DataLine_SearchGood2> giveItems = iiitem.giveItems;
                    L.sdk("---giveItems="+XJsonUtils.obj2String(giveItems));
                    if(giveItems!=null){
                        for (Bean_DataLine_SearchGood2 gitem:giveItems) {
                            // A gift with component 1 is handled like a component item: it becomes
                            // a row only when at least one of its bmItems qualifies.
                            if(gitem.component==1){
                                List<Bean_DataLine_SearchGood2> bmItems2 = gitem.bmItems;
                                if(bmItems2!=null){
                                    boolean isAdd=false;
                                    for (Bean_DataLine_SearchGood2 bIt:bmItems2) {
                                        if(bIt.baseDeQuantity==0||bIt.baseReQuantity<bIt.baseDeQuantity){
                                            isAdd=true;
                                            List<Bean_UnitList_searchGood> unitList = bIt.unitList;
                                            if(unitList != null && unitList.size() != 0){
                                                bIt.userSelectUnitName = unitList.get(0).unitName;
                                                bIt.userSelectUnitRate =  unitList.get(0).unitRate;
                                            }else
                                            {
                                                bIt.userSelectUnitName = bIt.unit;
                                                bIt.userSelectUnitRate =  1;
                                            }
                                            if(bIt.userSelectUnitRate==0){
                                                bIt.userSelectUnitRate =  1;
                                            }
                                            if(bIt.baseDeQuantity==0){
                                                bIt.userSelectQuantity = 0;
                                            }
                                            else if ("1".equals(receivingDefaultQty)) {
                                                if(apii.isWeiyima(tag,bIt,isCangkuEnableUniqueCode)||apii.isPici(tag,bIt,isCangkuEnablePici)){
                                                    bIt.userSelectQuantity = 0;
                                                }
                                                else{
                                                    // As in the first component loop, the remainder
                                                    // stays in base units and is not divided by the
                                                    // rate.
                                                    bIt.userSelectQuantity = bIt.baseDeQuantity-bIt.baseReQuantity;
                                                }
                                            }
                                            else{
                                                bIt.userSelectQuantity = 0;
                                            }
                                        }
                                    }
                                    if(isAdd){
                                        L.sdk("----存在要添加的赠品bom物料");
                                        list.add(gitem);
                                    }
                                }
                            }
                            else{
                                // A plain gift uses the same qualifying test and unit defaults as
                                // a plain item and becomes its own row.
                                if(gitem.baseDeQuantity==0||gitem.baseReQuantity<gitem.baseDeQuantity){
                                    List<Bean_UnitList_searchGood> unitList = gitem.unitList;

                                    if(unitList != null && unitList.size() != 0){
                                        gitem.userSelectUnitName = unitList.get(0).unitName;
                                        gitem.userSelectUnitRate =  unitList.get(0).unitRate;
                                    }else
                                    {
                                        gitem.userSelectUnitName = gitem.unit;
                                        gitem.userSelectUnitRate =  1;
                                    }

                                    if(gitem.userSelectUnitRate==0){
                                        gitem.userSelectUnitRate =  1;
                                    }

                                    if(gitem.baseDeQuantity==0){
                                        gitem.userSelectQuantity = 0;
                                    }
                                    else if ("1".equals(receivingDefaultQty)) {
                                        if(apii.isWeiyima(tag,gitem,isCangkuEnableUniqueCode)||apii.isPici(tag,gitem,isCangkuEnablePici)){
                                            gitem.userSelectQuantity = 0;
                                        }
                                        else{
                                            // The base-unit remainder is turned into a count of
                                            // the selected unit by dividing by its rate, which the
                                            // guard above keeps non-zero. Ordered 24, received 6
                                            // and a first unit of rate 6 give (24 - 6) / 6 = 3.
                                            gitem.userSelectQuantity = (gitem.baseDeQuantity-gitem.baseReQuantity)/gitem.userSelectUnitRate;
                                        }
                                    }
                                    else{
                                        gitem.userSelectQuantity = 0;
                                    }
                                    // Plain gifts are appended right after the rows already added
                                    // for this order item.
                                    list.add(gitem);
                                }
                            }
                        }
                    }
                }
                else{
                    L.sdk("---非固定物料");
                    //非固定物料
                    if(iiitem.baseDeQuantity==0||iiitem.baseReQuantity<iiitem.baseDeQuantity){
                        List<Bean_UnitList_searchGood> unitList = iiitem.unitList;
                        if(unitList != null && unitList.size() != 0){
                            iiitem.userSelectUnitName = unitList.get(0).unitName;
                            iiitem.userSelectUnitRate =  unitList.get(0).unitRate;
                        }else
                        {
                            iiitem.userSelectUnitName = iiitem.unit;
                            iiitem.userSelectUnitRate =  1;
                        }
                        if(iiitem.userSelectUnitRate==0){
                            iiitem.userSelectUnitRate =  1;
                        }
                        if(iiitem.baseDeQuantity==0){
                            iiitem.userSelectQuantity = 0;
                        }
                        else if ("1".equals(receivingDefaultQty)) {
                            if(apii.isWeiyima(tag,iiitem,isCangkuEnableUniqueCode)||apii.isPici(tag,iiitem,isCangkuEnablePici)){
                                iiitem.userSelectQuantity = 0;
                            }
                            else{
                                // Same conversion as for plain gifts: ordered 12, received 0 and a
                                // first unit of rate 12 give a starting count of 1.
                                iiitem.userSelectQuantity = (iiitem.baseDeQuantity-iiitem.baseReQuantity)/iiitem.userSelectUnitRate;
                            }
                        }
                        else{
                            iiitem.userSelectQuantity = 0;
                        }
                        list.add(iiitem);
                    }

                    L.sdk("---其赠品");
                    //其赠品
                    List<Bean_DataLine_SearchGood2> giveItems = iiitem.giveItems;
                    if(giveItems!=null){
                        for (Bean_DataLine_SearchGood2 gitem:giveItems) {
                            if(gitem.component==1){
                                List<Bean_DataLine_SearchGood2> bmItems = gitem.bmItems;
                                L.sdk("---赠品,bmItems");
                                if(bmItems!=null){
                                    boolean isAdd=false;
                                    // An explicit Iterator is used so that fully received
                                    // components can be dropped from gitem.bmItems during the
                                    // loop. In this branch they are removed, so neither the nested
                                    // list nor the submitted bomItems contain them.
                                    for(Iterator<Bean_DataLine_SearchGood2> bIterator= bmItems.iterator(); bIterator.hasNext();){
                                        Bean_DataLine_SearchGood2 bIt = bIterator.next();
                                        // This is the negation of the qualifying test: a non-zero
                                        // ordered quantity with a received quantity at or above
                                        // it. Ordered 5 and received 5 is removed; ordered 0 is
                                        // kept.
                                        if(bIt.baseDeQuantity!=0&&!(bIt.baseReQuantity<bIt.baseDeQuantity)){
                                            bIterator.remove();
                                        }
                                        else{
                                            isAdd=true;

                                            List<Bean_UnitList_searchGood> unitList = bIt.unitList;
                                            if(unitList != null && unitList.size() != 0){
                                                bIt.userSelectUnitName = unitList.get(0).unitName;
                                                bIt.userSelectUnitRate =  unitList.get(0).unitRate;
                                            }else
                                            {
                                                bIt.userSelectUnitName = bIt.unit;
                                                bIt.userSelectUnitRate =  1;
                                            }

                                            if(bIt.userSelectUnitRate==0){
                                                bIt.userSelectUnitRate =  1;
                                            }

                                            if(bIt.baseDeQuantity==0){
                                                bIt.userSelectQuantity = 0;
                                            }
                                            else if ("1".equals(receivingDefaultQty)) {
                                                if(apii.isWeiyima(tag,bIt,isCangkuEnableUniqueCode)||apii.isPici(tag,bIt,isCangkuEnablePici)){
                                                    bIt.userSelectQuantity = 0;
                                                }
                                                else{
                                                    bIt.userSelectQuantity = bIt.baseDeQuantity-bIt.baseReQuantity;
                                                }
                                            }
                                            else{
                                                bIt.userSelectQuantity = 0;
                                            }
                                        }

                                    }

                                    // If every component was removed, bmItems is left empty and
                                    // the gift is not added as a row.
                                    if(isAdd){
                                        list.add(gitem);
                                    }
                                }

                            }
                            else{
                                if(gitem.baseDeQuantity==0||gitem.baseReQuantity<gitem.baseDeQuantity){
                                    List<Bean_UnitList_searchGood> unitList = gitem.unitList;
                                    if(unitList != null && unitList.size() != 0){
                                        gitem.userSelectUnitName = unitList.get(0).unitName;
                                        gitem.userSelectUnitRate =  unitList.get(0).unitRate;
                                    }else
                                    {
                                        gitem.userSelectUnitName = gitem.unit;
                                        gitem.userSelectUnitRate =  1;
                                    }

                                    if(gitem.userSelectUnitRate==0){
                                        gitem.userSelectUnitRate =  1;
                                    }

                                    if(gitem.baseDeQuantity==0){
                                        gitem.userSelectQuantity = 0;
                                    }
                                    else if ("1".equals(receivingDefaultQty)) {
                                        if(apii.isWeiyima(tag,gitem,isCangkuEnableUniqueCode)||apii.isPici(tag,gitem,isCangkuEnablePici)){
                                            gitem.userSelectQuantity = 0;
                                        }
                                        else{
                                            gitem.userSelectQuantity = (gitem.baseDeQuantity-gitem.baseReQuantity)/gitem.userSelectUnitRate;
                                        }
                                    }
                                    else{
                                        gitem.userSelectQuantity = 0;
                                    }
                                    list.add(gitem);
                                }
                            }
                        }
                    }
                }
            }
        }
        L.sdk("------allList="+XJsonUtils.obj2String(list));
        // A single notify after the whole walk draws all rows appended above.
        adapter_listView.notifyDataSetChanged();
    }

    /** 扫码 */
    private void loadDataForScan() {
        // Rows come from the records apii.getUserSelectRecordList_GHGL2 returns for this tag, not
        // from dinghuoOrderDetail, and no defaults are computed here: the unit, count, codes and
        // batches of each record are used as they arrive. A null result adds nothing and skips the
        // notify.
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        L.sdk("------loadDataForScan="+XJsonUtils.obj2String(recordList));
        L.sdk("------loadDataForScan="+XJsonUtils.obj2String(dinghuoOrderDetail));

        if(recordList!=null){
            for (Bean_DataLine_SearchGood2 iitem: recordList) {
                int specType = iitem.specType;
                // A record with a non-empty xGGiList is replaced by its entries, each becoming its
                // own row, and the record itself is not shown; otherwise the record is one row.
                if(iitem.xGGiList!=null&&iitem.xGGiList.size()!=0){
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    list.addAll(xGGiList);
                }
                else{
                    list.add(iitem);
                }
            }
            L.sdk("------allList="+XJsonUtils.obj2String(list));
            adapter_listView.notifyDataSetChanged();
        }
    }

    /**
     * Clears list first so that a repeated call does not duplicate rows, then picks the loader by
     * tag: the exact string "TAG_Detail_Order_dinghuo_ScanShouhuo" selects the scanned records,
     * and any other value selects the order detail. tag must be non-null, since equals is called
     * on it.
     */
    private void update() {
        list.clear();
        L.sdk("---tag=" + tag);
        if (tag.equals("TAG_Detail_Order_dinghuo_ScanShouhuo")) {
            loadDataForScan();
        } else {
            L.sdk("----订货详情直接收货");
            loadDataForOrderDetail();
        }
    }

    /**
     * Builds the main adapter over list. The ids passed in the int array are the ones onItemClick
     * switches on, and onItemClick receives the row position used to pick currentItem.
     */
    private void initListview() {
        XFixHeightListView itemlistview = (XFixHeightListView) getItemView(R.id.itemlistview);
        itemlistview.setDividerHeight(0);
        itemlistview.setAdapter(adapter_listView = new X1Adapter_ListView(R.layout.d_listview_zjgl_shouhuo_item, list, new int[]{R.id.tv_userUnit, R.id.iv_del, R.id.iv_add, R.id.tv_count}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                // item is final so that the nested component adapter created below can read
                // item.bmItems during its own binds and clicks.
                final Bean_DataLine_SearchGood2 item = list.get(i);

                // The divider is hidden under the last row only; both branches set the visibility
                // because row views are bound again for other positions.
                if(i==list.size()-1){
                    x1BaseViewHolder.setVisibility(R.id.iv_dline,View.GONE);
                }else{
                    x1BaseViewHolder.setVisibility(R.id.iv_dline,View.VISIBLE);
                }


                String productTypeName = item.productTypeName;
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                // Rows whose productTypeName is empty or the literal "商品" show the plain name; any
                // other type name is drawn as a tag in front of the name. A non-empty skuBarcode
                // is appended in brackets, giving "name [barcode]".
                if (!TextUtils.isEmpty(productTypeName) && !"商品".equals(productTypeName)) {
                    List<String> tags=new ArrayList<>();
                    tags.add(productTypeName);
                    tv_name.setTextAndTags(tags,R.layout.c_layout_tags_text_type,item.itemName+(!TextUtils.isEmpty(item.skuBarcode) ? String.format(" [%s]", item.skuBarcode) : ""));
                } else {
                    tv_name.setText(item.itemName+(!TextUtils.isEmpty(item.skuBarcode) ? String.format(" [%s]", item.skuBarcode) : ""));
                }
                XGlideUtils.loadImage(activity, item.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                // With the price flag off, the amount is masked as "***" but the unit is still
                // shown. Main rows show realPrice, while the component list shows salePrice.
                if(isShowGoodItemPrice){
                    x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, item.realPrice) + " /" + item.unit);
                }else{
                    x1BaseViewHolder.setTextView(R.id.tv_price, "*** /" + item.unit);
                }

                // Only the icons change here; the block on editing is enforced in the click
                // handlers.
                if ("1".equals(notAllowModifyReceiptQty)) {
                    x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                    x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                } else {
                    x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia);
                    x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                }

                // The ordered and received quantities are shown in the base unit, while tv_count
                // shows userSelectQuantity in the selected unit.
                x1BaseViewHolder.setTextView(R.id.tv_YfNum, XNumberUtils.formatDoubleX2(item.baseDeQuantity)+item.unit);
                x1BaseViewHolder.setTextView(R.id.tv_YsNum, XNumberUtils.formatDoubleX2(item.baseReQuantity)+item.unit);

                x1BaseViewHolder.setTextView(R.id.tv_userUnit, item.userSelectUnitName);
                x1BaseViewHolder.setTextView(R.id.tv_count,  XNumberUtils.formatDoubleX2(item.userSelectQuantity));

                // Component items with any bomType other than 2 hide the count controls and total
                // and list their components instead; a component item with bomType 2 falls to the
                // else branch and is drawn and edited like a plain row.
                if (item.component == 1 && item.bomType != 2) {//固定物料，显示子件物料列表
                    x1BaseViewHolder.setVisibility(R.id.layout_changeCount, View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                    x1BaseViewHolder.setVisibility(R.id.tv_item_total, View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.layout_sfCont, View.GONE);
                    XFixHeightListView listview_bomitem = (XFixHeightListView) x1BaseViewHolder.getItemView(R.id.list_bmItems);
                    listview_bomitem.setDividerHeight(0);
                    // A new nested adapter is created on every bind over item.bmItems, and the ids
                    // array lists the views its onItemClick handles. Its edits call
                    // adapter_listView.notifyDataSetChanged, which binds this parent row again and
                    // so rebuilds this adapter with the new values.
                    X1Adapter_ListView adapter_bomItem = new X1Adapter_ListView(R.layout.d_listview_zjgl_shouhuo_item_bom, item.bmItems, new int[]{R.id.tv_userUnit,R.id.iv_del, R.id.iv_add}, new X1BaseListener() {
                        @Override
                        public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                            Bean_DataLine_SearchGood2 bomItem = item.bmItems.get(i);

                            // Components load headImageFull, while parent rows load imageUrl.
                            XGlideUtils.loadImage(activity, bomItem.headImageFull, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                            x1BaseViewHolder.setTextView(R.id.tv_name, bomItem.itemName + (TextUtils.isEmpty(bomItem.skuBarcode) ? "" : String.format(" [%s]", bomItem.skuBarcode)));
                            x1BaseViewHolder.setTextView(R.id.tv_spec, bomItem.specName);
                            if(isShowGoodItemPrice){
                                x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, bomItem.salePrice) + " /" + bomItem.unit);
                            }else{
                                x1BaseViewHolder.setTextView(R.id.tv_price, "*** /" + bomItem.unit);
                            }

                            if ("1".equals(notAllowModifyReceiptQty)) {
                                x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                                x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                            } else {
                                x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia);
                                x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                            }

                            x1BaseViewHolder.setTextView(R.id.tv_YfNum, XNumberUtils.formatDoubleX2(bomItem.baseDeQuantity)+bomItem.unit);
                            x1BaseViewHolder.setTextView(R.id.tv_YsNum, XNumberUtils.formatDoubleX2(bomItem.baseReQuantity)+bomItem.unit);

                            // Components always show their base unit, matching the base-unit
                            // counts set in loadDataForOrderDetail; they have no unit picker.
                            x1BaseViewHolder.setTextView(R.id.tv_userUnit, bomItem.unit);
                            x1BaseViewHolder.setTextView(R.id.tv_count,  XNumberUtils.formatDoubleX2(bomItem.userSelectQuantity));
                            x1BaseViewHolder.setVisibility(R.id.layout_changeCount, View.VISIBLE);
                        }

                        @Override
                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                            // The component is looked up by index in item.bmItems of the row bound
                            // when this adapter was made.
                            Bean_DataLine_SearchGood2 bomItem = item.bmItems.get(i);

                            if ("1".equals(notAllowModifyReceiptQty)) {
                                toast("不允许修改数量");
                                return;
                            }

                            switch (view.getId()) {
                                case R.id.iv_add:
                                    // The limit is the base-unit remainder, compared directly with
                                    // the count because components are counted in base units.
                                    // Ordered 24, received 6 and count 18 give 18 + 1 = 19 > 18,
                                    // so the over-limit warning shows and the count stays 18.
                                    final double kContAdd = bomItem.baseDeQuantity - bomItem.baseReQuantity;

                                    double sNewCount = bomItem.userSelectQuantity + 1.0;

                                    if (sNewCount <= kContAdd) {
                                        bomItem.userSelectQuantity += 1.0;
                                        adapter_listView.notifyDataSetChanged();
                                    } else {
                                        toast("已超过可收货数量.");
                                    }

                                    break;
                                case R.id.iv_del:
                                    // Counts between 0 and 1 drop to 0 instead of going negative,
                                    // so 0.5 becomes 0. A count still above the remainder after
                                    // the step only gets the warning and keeps the lowered value;
                                    // nothing is redrawn when the count is already 0.
                                    if (bomItem.userSelectQuantity > 0) {
                                        if (bomItem.userSelectQuantity < 1) {
                                            bomItem.userSelectQuantity = 0;
                                        } else {
                                            bomItem.userSelectQuantity -= 1.0;

                                            final double kCont = bomItem.baseDeQuantity - bomItem.baseReQuantity;

                                            if (bomItem.userSelectQuantity > kCont) {
                                                toast("已超过可收货数量.");
                                            }
                                        }

                                        adapter_listView.notifyDataSetChanged();
                                    }
                                    break;

                            }
                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                        }
                    });
                    listview_bomitem.setAdapter(adapter_bomItem);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.layout_changeCount, View.VISIBLE);
                    x1BaseViewHolder.setVisibility(R.id.list_bmItems, View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.tv_item_total, View.VISIBLE);
                    x1BaseViewHolder.setVisibility(R.id.layout_sfCont, View.VISIBLE);

                    // The total in base units is the count times the rate of the unit in unitList
                    // whose name equals userSelectUnitName; with no match, or a null unitList, the
                    // rate is 1. The local named userSelectQuantity holds that rate, not a count.
                    // For example a count of 3 in a unit of rate 6 shows "总数 18" followed by the
                    // base unit.
                    List<Bean_UnitList_searchGood> itemunitList = item.unitList;

                    double userSelectQuantity = 1;

                    if(itemunitList!=null){
                        for(Bean_UnitList_searchGood itu : itemunitList){
                            if(TextUtils.equals(item.userSelectUnitName, itu.unitName)){
                                userSelectQuantity = itu.unitRate;
                                break;
                            }
                        }
                    }

                    x1BaseViewHolder.setTextView(R.id.tv_item_total, "总数 " + XNumberUtils.formatDoubleX2(item.userSelectQuantity * userSelectQuantity) + item.unit);
                }

            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // currentItem is set before the switch so that the popup, the launched screens and
                // onActivityResult all act on this row.
                currentItem = list.get(i);

                switch (view.getId()) {
                    case R.id.tv_userUnit:
                        // listUnit is refilled from this row's unitList; a row without one opens
                        // an empty popup.
                        listUnit.clear();
                        List<Bean_UnitList_searchGood> unitList = currentItem.unitList;
                        if(unitList!=null){
                            listUnit.addAll(unitList);
                        }
                        adapterUnit.notifyDataSetChanged();
                        popUnit.showAsDropDown(view);
                        break;
                    case R.id.iv_add:
                        // For rows reported by apii.isPici or apii.isWeiyima, the add, remove and
                        // count views never change the count directly; they open
                        // ItemEditPiciActivity under request 822 or AddUniqueCodeActivity under
                        // request 301, whose results set the count. This check comes before the
                        // no-modify flag, so those screens open even when changes are not allowed.
                        if(apii.isPici(tag,currentItem,isCangkuEnablePici)){
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,tag,null,null, XJsonUtils.obj2String(currentItem),orderId);
                            return;
                        }
                        else if(apii.isWeiyima(tag,currentItem,isCangkuEnableUniqueCode)){
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity,tag, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList),currentItem), 301);
                            return;
                        }

                        if ("1".equals(notAllowModifyReceiptQty)) {
                            toast("不允许修改数量");
                            return;
                        }

                        // kCount is the remainder in base units, and the new count is converted
                        // with the selected unit's rate before the comparison. Remainder 18, rate
                        // 6 and count 2 give (2 + 1) * 6 = 18, which is accepted; at count 3 it
                        // gives 24, so only the warning shows.
                        final double kCount = currentItem.baseDeQuantity - currentItem.baseReQuantity;

                        double userSelectQuantity = 1;

                        List<Bean_UnitList_searchGood> itemunitList = currentItem.unitList;

                        if(itemunitList!=null){
                            for(Bean_UnitList_searchGood itu : itemunitList){
                                if(TextUtils.equals(currentItem.userSelectUnitName, itu.unitName)){
                                    userSelectQuantity = itu.unitRate;
                                    break;
                                }
                            }
                        }

                        double sNewCount = (currentItem.userSelectQuantity + 1.0) * userSelectQuantity;

                        if (sNewCount <= kCount) {
                            // Only the count in the selected unit is stored; the base-unit total
                            // is recomputed from it on each bind.
                            currentItem.userSelectQuantity += 1.0;
                            adapter_listView.notifyDataSetChanged();
                        } else {
                            toast("已超过可收货数量.");
                        }
                        break;
                    case R.id.iv_del:
                        if(apii.isPici(tag,currentItem,isCangkuEnablePici)){
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,tag,null,null, XJsonUtils.obj2String(currentItem),orderId);
                            return;
                        }
                        else if(apii.isWeiyima(tag,currentItem,isCangkuEnableUniqueCode)){
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity,tag, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList),currentItem), 301);
                            return;
                        }

                        if ("1".equals(notAllowModifyReceiptQty)) {
                            toast("不允许修改数量");
                            return;
                        }

                        // Same step-down rule as for components, but the warning compares the
                        // lowered count times the unit rate with the remainder: count 5 at rate 6
                        // lowered to 4 gives 24 > 18 and warns while keeping 4.
                        if (currentItem.userSelectQuantity > 0) {
                            if (currentItem.userSelectQuantity < 1) {
                                currentItem.userSelectQuantity = 0;
                            } else {
                                currentItem.userSelectQuantity -= 1.0;

                                final double kCont = currentItem.baseDeQuantity - currentItem.baseReQuantity;

                                double userSelectQuantity2 = 1;

                                List<Bean_UnitList_searchGood> itemunitList2 = currentItem.unitList;

                                if(itemunitList2!=null){
                                    for(Bean_UnitList_searchGood itu : itemunitList2){
                                        if(TextUtils.equals(currentItem.userSelectUnitName, itu.unitName)){
                                            userSelectQuantity2 = itu.unitRate;
                                            break;
                                        }
                                    }
                                }

                                if (currentItem.userSelectQuantity * userSelectQuantity2 > kCont) {
                                    toast("已超过可收货数量.");
                                }
                            }

                            adapter_listView.notifyDataSetChanged();
                        }
                        break;

                    case R.id.tv_count://数量输入
                        if(apii.isPici(tag,currentItem,isCangkuEnablePici)){
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,tag,null,null,XJsonUtils.obj2String(currentItem),orderId);
                            return;
                        }
                        else if(apii.isWeiyima(tag,currentItem,isCangkuEnableUniqueCode)){
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity,tag, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList),currentItem), 301);
                            return;
                        }

                        if ("1".equals(notAllowModifyReceiptQty)) {
                            toast("不允许修改数量");
                            return;
                        }

                        // ChangeCountActivity receives the count shown in tv_count, parsed back
                        // from its formatted text; the entered value returns under request 555 and
                        // is checked there against the remainder.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out,"",Double.parseDouble(x1BaseViewHolder.getTextView(R.id.tv_count).getText().toString()),-1);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

        }));


    }

    /** 初始化单位弹框 */
    private void initUnitPop() {
        // Both popups use the same layout, a width of dp2px(60) and a transparent background.
        // Picking a unit changes only the unit name: the count keeps its number, so its meaning in
        // base units changes, and a result above the remainder only warns. For example a count of
        // 3 switched from rate 1 to rate 6 now means 18 base units.
        View unitpopView = api.getView(activity, R.layout.c_pop_listview_dinghuo_unit);
        XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_11, listUnit, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name, itemUnit.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(i);

                currentItem.userSelectUnitName = itemUnit.unitName;

                final double kCount = currentItem.baseDeQuantity - currentItem.baseReQuantity;

                double userSelectQuantity = 1;

                List<Bean_UnitList_searchGood> itemunitList = currentItem.unitList;

                if(itemunitList!=null){
                    for(Bean_UnitList_searchGood itu : itemunitList){
                        // equals is called on userSelectUnitName, which was just set from the
                        // chosen entry's name.
                        if(currentItem.userSelectUnitName.equals(itu.unitName)){
                            userSelectQuantity = itu.unitRate;
                            break;
                        }
                    }
                }

                // The chosen unit is kept even when the warning shows; the add button and the
                // count entry are what enforce the limit afterwards.
                if (currentItem.userSelectQuantity * userSelectQuantity > kCount) {
                    toast("已超过可收货数量.");
                }

                popUnit.dismiss();
                adapter_listView.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }
        }));
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(60), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), true, true);



        View unitpopView_bom = api.getView(activity, R.layout.c_pop_listview_dinghuo_unit);
        XFixHeightListView unitListView_bom = (XFixHeightListView) unitpopView_bom.findViewById(R.id.poplistview);
        unitListView_bom.setAdapter(adapterUnit_bom = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_11, listUnit_bom, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name, itemUnit.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                Bean_UnitList_searchGood itemUnit = listUnit.get(i);

                currentItem.userSelectUnitName = itemUnit.unitName;

                final double kCount = currentItem.baseDeQuantity - currentItem.baseReQuantity;

                double userSelectQuantity = 1;

                List<Bean_UnitList_searchGood> itemunitList = currentItem.unitList;

                if(itemunitList!=null){
                    for(Bean_UnitList_searchGood itu : itemunitList){
                        if(currentItem.userSelectUnitName.equals(itu.unitName)){
                            userSelectQuantity = itu.unitRate;
                            break;
                        }
                    }
                }

                if (currentItem.userSelectQuantity * userSelectQuantity > kCount) {
                    toast("已超过可收货数量.");
                }

                popUnit.dismiss();
                adapter_listView.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }
        }));
        popUnit_bom = api.createPopupWindow(unitpopView_bom, api.dp2px(60), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Only tv_submit is registered for this activity's onClick; the row and component buttons
        // are handled by the adapters.
        return new int[]{R.id.tv_submit};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                /*
                固定物料（component=1）, 提交其子件物料
                其他, 按行提交（有规格列表时按规格逐个提交）
                */
                lines.clear();
                // lines is cleared just before this loop, so each press rebuilds the request from
                // the current list, including edits made after a cancelled zero-count dialog.
                for (Bean_DataLine_SearchGood2 iitem: list) {
                    int component = iitem.component;

                    if(component==1){
                        // bmItems is iterated without a null check; in the order-detail path,
                        // component rows are only added when their bmItems is non-null.
                        List<Bean_DataLine_SearchGood2> bmItems = iitem.bmItems;
                        // One request line per component item carries its orderItemId and the list
                        // of components; each component sends its recordId as bomItemId, its
                        // base-unit count, and its own code and batch lists.
                        Bean_Lines_shouhuofordinghuo_re reItem=new Bean_Lines_shouhuofordinghuo_re();
                        reItem.orderItemId=iitem.orderItemId;

                        List<Bean_shouhuo_bom> bomItems=new ArrayList<>();
                        for (Bean_DataLine_SearchGood2 bit:bmItems) {
                            Bean_shouhuo_bom bit2=new Bean_shouhuo_bom();
                            bit2.bomItemId=bit.recordId;
                            bit2.bomQuantity=bit.userSelectQuantity;
                            bit2.barcodeList=bit.barcodeList;
                            bit2.batchList=bit.batchList;
                            bit2.orderItemId=bit.orderItemId;

                            // Each batch's quantity is overwritten with its userSelectQuantity;
                            // this changes the BeanPdaPici objects held by the row, and the same
                            // assignment repeats on each press.
                            if(bit2.batchList!=null){
                                for (BeanPdaPici pici:bit2.batchList) {
                                    pici.quantity=pici.userSelectQuantity;
                                }
                            }

                            bomItems.add(bit2);
                        }
                        reItem.bomItems=bomItems;
                        lines.add(reItem);
                    }
                    else{
                        // A row with a non-empty xGGiList sends one line per entry, each with its
                        // own unit and count, while the row's own count is not sent.
                        List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                        if(xGGiList!=null&&xGGiList.size()!=0){
                            for (Bean_DataLine_SearchGood2 ggItem:xGGiList) {
                                Bean_Lines_shouhuofordinghuo_re reItem=new Bean_Lines_shouhuofordinghuo_re();

                                // barCodes stays null when there are no codes rather than becoming
                                // an empty list; the plain code strings and the full barcodeList
                                // objects are both sent.
                                List<String> barCodes=null;
                                if(ggItem.barcodeList!=null&&ggItem.barcodeList.size()!=0){
                                    barCodes=new ArrayList<>();
                                    for (Bean_Items_detail_uniqueCode uImte:ggItem.barcodeList) {
                                        barCodes.add(uImte.barcode);
                                    }
                                }
                                reItem.orderItemId=ggItem.orderItemId;
                                reItem.quantity=ggItem.userSelectQuantity;
                                reItem.unit=ggItem.userSelectUnitName;
                                reItem.skuBarcode=ggItem.skuBarcode;
                                reItem.barCodes=barCodes;
                                reItem.barcodeList = ggItem.barcodeList;
                                reItem.batchList=ggItem.batchList;
                                reItem.traceSourceBarcode=ggItem.regularFullCode;

                                if(reItem.batchList!=null){
                                    for (BeanPdaPici pici:reItem.batchList) {
                                        pici.quantity=pici.userSelectQuantity;
                                    }
                                }

                                lines.add(reItem);
                            }
                        }
                        else{
                            Bean_Lines_shouhuofordinghuo_re reItem=new Bean_Lines_shouhuofordinghuo_re();

                            List<String> barCodes=null;
                            if(iitem.barcodeList!=null&&iitem.barcodeList.size()!=0){
                                barCodes=new ArrayList<>();
                                for (Bean_Items_detail_uniqueCode uImte:iitem.barcodeList) {
                                    barCodes.add(uImte.barcode);
                                }
                            }
                            reItem.orderItemId=iitem.orderItemId;
                            reItem.quantity=iitem.userSelectQuantity;
                            reItem.unit=iitem.userSelectUnitName;
                            reItem.skuBarcode=iitem.skuBarcode;
                            reItem.barCodes=barCodes;
                            reItem.barcodeList = iitem.barcodeList;
                            reItem.batchList=iitem.batchList;
                            reItem.traceSourceBarcode=iitem.regularFullCode;

                            if(reItem.batchList!=null){
                                for (BeanPdaPici pici:reItem.batchList) {
                                    pici.quantity=pici.userSelectQuantity;
                                }
                            }

                            lines.add(reItem);
                        }
                    }
                }

                // One zero anywhere is enough: component lines are checked on each bomQuantity and
                // other lines on quantity. The inner break leaves only the component loop, so the
                // second check after it is needed to stop the outer loop too.
                boolean isHasZeroItem=false;
                for (Bean_Lines_shouhuofordinghuo_re upItem:lines) {
                    // Component lines are told apart by a non-null bomItems, which the loop above
                    // always sets for them.
                    if(upItem.bomItems!=null){
                        for (Bean_shouhuo_bom upBomItem:upItem.bomItems) {
                            if(upBomItem.bomQuantity==0){
                                isHasZeroItem=true;
                                break;
                            }
                        }
                        if(isHasZeroItem){
                            break;
                        }
                    }
                    else{
                        if(upItem.quantity==0){
                            isHasZeroItem=true;
                            break;
                        }
                    }
                }

                // A zero count pauses the submit and hands over to selectZeroDialog; lines stays
                // built so that the dialog's positive button can post it unchanged.
                if(isHasZeroItem){
                    selectZeroDialog.show();
                    return;
                }

                L.sdk("---lines="+XJsonUtils.obj2String(lines));
                // With no zero counts the request is posted directly, without the dialog.
                submitItem();
                break;
        }
    }

    /**
     * Posts orderId, lines and the current remark text, with showLoad and hideLoad around the call
     * on both outcomes. On success the order list is told to refresh through the App broadcast
     * action, and DingHuoOrderListActivity is started with the flag true; on failure the message s
     * is shown and the screen stays as it was, so the user can submit again.
     */
    private void submitItem() {
        showLoad();
        apii.shouhuoForDingHuo(activity, orderId, lines, getStringByEditText(R.id.et_remark), new XResponseListener<Response_shouhuoForDinghuo>() {
            @Override
            public void succeed(Response_shouhuoForDinghuo response_shouhuoForDinghuo) {
                hideLoad();
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_dinghuoOrder_list);
                startActivityWithAnim(DingHuoOrderListActivity.class,true);
            }

            @Override
            public void failed(int i, String s) {
                hideLoad();
                toast(s);
            }
        });
    }

    /**
     * Only RESULT_OK is handled, and each case writes into currentItem, the row clicked before the
     * screen opened; other request codes and cancelled results leave the row unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.activity;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 301:
                    // The codes returned in extra "0" replace barcodeList, and the count becomes
                    // the number of codes, so three codes give 3. No remainder check is made on
                    // this path.
                    String jsonList = data.getStringExtra("0");
                    List<Bean_Items_detail_uniqueCode> unicodeList= XJsonUtils.jsonToListX(jsonList,Bean_Items_detail_uniqueCode.class);
                    List<String> list1 = new ArrayList<>();
                    for (Bean_Items_detail_uniqueCode iitem:unicodeList) {
                        list1.add(iitem.barcode);
                    }
                    currentItem.barcodeList = unicodeList;
                    currentItem.userSelectQuantity = currentItem.barcodeList.size();
                    adapter_listView.notifyDataSetChanged();
                    break;
                case 555:

                    // A missing extra "0" reads as 0. The entered count is kept only if it times
                    // the selected unit's rate fits the base remainder: remainder 18 and rate 6
                    // accept an entry of 3, which gives 18, while 4 gives 24 and only warns,
                    // leaving the old count.
                    double count = data.getDoubleExtra("0", 0);

                    final double kCount = currentItem.baseDeQuantity - currentItem.baseReQuantity;

                    double userSelectQuantity = 1;

                    List<Bean_UnitList_searchGood> itemunitList = currentItem.unitList;

                    if(itemunitList!=null){
                        for(Bean_UnitList_searchGood itu : itemunitList){
                            if(TextUtils.equals(currentItem.userSelectUnitName, itu.unitName)){
                                userSelectQuantity = itu.unitRate;
                                break;
                            }
                        }
                    }

                    double sNewCount = count * userSelectQuantity;

                    if (sNewCount <= kCount) {
                        currentItem.userSelectQuantity = count;
                        adapter_listView.notifyDataSetChanged();
                    } else {
                        toast("已超过可收货数量.");
                    }

                    break;
                case 822:
                    // The batch list in extra "0" replaces batchList, and the count becomes the
                    // sum of each batch's userSelectQuantity, added with XNumberUtils.add; batches
                    // of 2 and 1.5 give 3.5. As with request 301, no remainder check is made.
                    String json_piciList = data.getStringExtra("0");
                    currentItem.batchList = XJsonUtils.jsonToListX(json_piciList,BeanPdaPici.class);

                    double totalPiciCount=0;
                    for (BeanPdaPici pici : currentItem.batchList) {
                        totalPiciCount=XNumberUtils.add(totalPiciCount,pici.userSelectQuantity);
                    }
                    currentItem.userSelectQuantity = totalPiciCount;
                    adapter_listView.notifyDataSetChanged();
                    break;
            }
        }
    }





}
