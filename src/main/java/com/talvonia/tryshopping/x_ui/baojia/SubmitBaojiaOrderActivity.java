/*
 * Confirms and submits a quote order built from the user's selected goods, identified by the tag
 * in extra "0". uiGoods reads the selection for that tag, totals money and piece counts, and
 * groups money by supplier for the supplier list. getInfo loads the default address and computes
 * the delivery date. Submitting requires an address, then a confirmation dialog turns the
 * selection into order lines and calls addBaojiaOrder; on success the selection is cleared and
 * NavActivity opens. totalPayMoney (from uiGoods), jiaohuoDay (from getInfo) and addressInfo (from
 * getInfo or the address picker) are the shared state read at submit time. A receiver registered
 * in setView and unregistered in onDestroy reruns uiGoods on its update action.
 */
package com.talvonia.tryshopping.x_ui.baojia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.UserSelectRecordList_TuiHuoBaojiaActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_Items_addBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_addBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_getGYSInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SubmitBaojiaOrderActivity extends XBaseActivity {


    /**
     * The tag is the key for the user's selection record list. It is passed to the record-list
     * screen and used to clear the selection after a successful order.
     */
    String tag;
    @Override
    public int getContentView() {
        return R.layout.a_activity_baojia_submit;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_edit, R.id.layout_items};
    }


    Switch sw_ZheGou;
    /**
     * Mirrors the switch; the order call sends "0" when it is on and "1" when it is off.
     */
    boolean isZheGou = false;
    TextView tv_price;
    X1Adapter_ListView adapter_gys;
    /**
     * Per-supplier money totals, rebuilt by uiGoods; supplierNames is the supplier list's backing
     * list, filled from this map's keys, so row order follows HashMap iteration order.
     */
    HashMap<String, Double> supplierMoney = new HashMap<>();
    List<String> supplierNames = new ArrayList<>();

    @Override
    public void setView() {
        registerBroadcastReceiver();
        tag = getIntent().getStringExtra("0");

        setXTitleBar_CenterText("订单确认");

        View bottombar = api.getView(activity, R.layout.b_fragment_record_bottombar);
        tv_price = (TextView) bottombar.findViewById(R.id.tv_price);
        View tv_submit = bottombar.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        layout_xFooterBar.addView(bottombar);

        // The dialog is built once here and shown from onClick only after an address is present.
        submitDialog = api.createAlertDialog(activity, "确认订单?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        submitDialog.dismiss();

                        // The selection is read again at confirmation time, so the order matches
                        // the stored selection at that moment rather than what uiGoods last
                        // displayed.
                        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
                        if (recordList == null || recordList.size() == 0) {
                            toast("请选择商品.");
                            return;
                        }

                        List<Bean_Items_addBaojiaOrder> items = new ArrayList<>();

                        for (Bean_DataLine_SearchGood2 item : recordList) {

                            // specType 0 means a plain item that becomes one order line. Any other
                            // value sends one line per sub-item in xGGiList, and the parent's own
                            // quantity is not sent.
                            int specType = item.specType;
                            if (specType == 0) {
                                Bean_Items_addBaojiaOrder iitem = new Bean_Items_addBaojiaOrder();
                                iitem.specId = item.specId;
                                // A unit the user picked overrides the item's default unitId; an
                                // empty pick falls back to the default.
                                if (TextUtils.isEmpty(item.userSelectUnitId)) {
                                    iitem.unitId = item.unitId;
                                } else {
                                    iitem.unitId = item.userSelectUnitId;
                                }
                                iitem.quantity = item.userSelectQuantity;
                                items.add(iitem);
                            } else {
                                List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                                for (Bean_DataLine_SearchGood2 gItem : xGGiList) {
                                    Bean_Items_addBaojiaOrder iitem = new Bean_Items_addBaojiaOrder();
                                    iitem.specId = gItem.specId;
                                    if (TextUtils.isEmpty(gItem.userSelectUnitId)) {
                                        iitem.unitId = gItem.unitId;
                                    } else {
                                        iitem.unitId = gItem.userSelectUnitId;
                                    }
                                    iitem.quantity = gItem.userSelectQuantity;
                                    items.add(iitem);
                                }
                            }
                        }

                        showLoad();
                        // jiaohuoDay is set only after getInfo succeeds. The address is sent as
                        // province, city, region and street address joined with no separator.
                        apii.addBaojiaOrder(activity, isZheGou ? "0" : "1", jiaohuoDay, totalPayMoney, addressInfo.consignee, addressInfo.consiPhone, addressInfo.provinceName + addressInfo.cityName + addressInfo.regionName + addressInfo.conAddress, getStringByEditText(R.id.et_remark), items, new XResponseListener<Response_addBaojiaOrder>() {
                            @Override
                            public void succeed(Response_addBaojiaOrder response_addBaojiaOrder) {
                                hideLoad();
                                // After a successful order, the stored selection for this tag is
                                // removed before leaving for NavActivity.
                                apii.delAllUserSelectGHGL_forRecordList(tag);
                                startActivityWithAnim(NavActivity.class,true);
                            }

                            @Override
                            public void failed(int i, String s) {
                                hideLoad();
                                toast(s);
                            }
                        });
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        submitDialog.dismiss();
                        break;
                }
            }
        });


        sw_ZheGou = (Switch) getItemView(R.id.sw_ZheGou);
        // The switch starts off with the supplier section visible; turning it on hides that
        // section.
        isZheGou = false;
        sw_ZheGou.setChecked(false);
        setVisibility(R.id.layout_supperInfo, View.VISIBLE);
        sw_ZheGou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isZheGou = isChecked;

                if (isZheGou) {
                    setVisibility(R.id.layout_supperInfo, View.GONE);
                } else {
                    setVisibility(R.id.layout_supperInfo, View.VISIBLE);
                }
            }
        });

        // The adapter must exist before uiGoods, which calls adapter_gys.notifyDataSetChanged.
        initListView();

        uiGoods();
        getInfo();
    }


    private void initListView() {
        XFixHeightListView listview_supperInfo = (XFixHeightListView) getItemView(R.id.listview_supperInfo);
        listview_supperInfo.setDividerHeight(0);
        listview_supperInfo.setAdapter(adapter_gys = new X1Adapter_ListView(R.layout.d_listview_item_baojia_submit, supplierNames, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                String name = supplierNames.get(position);
                holder.setTextView(R.id.tv_name, name);
                // The supplier's Double total is concatenated as-is, unrounded, so 36 shows as "¥
                // 36.0".
                holder.setTextView(R.id.tv_money, "¥ " + supplierMoney.get(name));
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        }));

    }


    AlertDialog submitDialog;

    private void uiGoods() {

        // Clearing both collections lets a rerun triggered by the broadcast rebuild the supplier
        // list instead of adding to it.
        supplierMoney.clear();
        supplierNames.clear();

        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        if (recordList != null) {
            double totalGoodsMoney = 0;
            int totalCount = 0;
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                if (iitem.specType == 0) {
                    // Same formula as the sub-item branch: quantity × unit rate × deal price. For
                    // example, 3 × 10 × 2.5 = 75.
                    double money = XNumberUtils.mul(XNumberUtils.mul(iitem.userSelectQuantity, iitem.userSelectUnitRate), Double.valueOf(iitem.dealPrice));
                    totalGoodsMoney += money;
                    // The piece count adds selected quantities as entered, without the unit rate.
                    totalCount += iitem.userSelectQuantity;

                    String supplierName = iitem.supplierName;
                    if(TextUtils.isEmpty(supplierName)){
                        // Goods with no supplier name are grouped under "其他".
                        supplierName = "其他";
                    }
                    // The first item of a supplier starts its total; later items add to it, so
                    // suppliers A:10 and A:5 give A:15.
                    Double SMoney = supplierMoney.get(supplierName);
                    if(SMoney==null){
                        supplierMoney.put(supplierName,money);
                    }else{
                        supplierMoney.put(supplierName, SMoney + money);
                    }

                } else {
                    for (Bean_DataLine_SearchGood2 sItemap : iitem.xGGiList) {
                        double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                        double money = XNumberUtils.mul(count, Double.valueOf(sItemap.dealPrice));
                        totalGoodsMoney += money;
                        totalCount += sItemap.userSelectQuantity;

                        String supplierName = sItemap.supplierName;
                        if (TextUtils.isEmpty(supplierName)) {
                            supplierName = "其他";
                        }
                        Double SMoney = supplierMoney.get(supplierName);
                        if (SMoney == null) {
                            supplierMoney.put(supplierName, money);
                        } else {
                            supplierMoney.put(supplierName, SMoney + money);
                        }
                    }
                }
            }
            // This rounded two-decimal value is both what is displayed and what addBaojiaOrder
            // submits.
            totalPayMoney = XNumberUtils.doubleByBigDecimal(2, totalGoodsMoney);
            tv_price.setText(XNumberUtils.formatDouble(2, totalPayMoney));

            setTextView(R.id.tv_totalMoney, XNumberUtils.formatDouble(2, totalPayMoney));
            // tv_zhong counts top-level selection records, while tv_jian counts pieces including
            // sub-items.
            getTextView(R.id.tv_zhong).setText(recordList == null ? "0" : "" + recordList.size());
            getTextView(R.id.tv_jian).setText(totalCount + "");


            // The names are copied only after all totals are known, so every row finds its money
            // in supplierMoney.
            supplierNames.addAll(supplierMoney.keySet());
            adapter_gys.notifyDataSetChanged();
        }
    }

    double totalPayMoney;

    /**
     * Hardware back sends the same two goods-list update broadcasts as the title-bar back before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        finish();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                finish();
                break;
            case R.id.tv_edit:
                // Request code 501 is the one onActivityResult treats as an address pick.
                api.startActivityForResultSerializable(activity, BaojiaAddressListActivity.class, 501);
                break;
            case R.id.tv_submit:

                // No order can be confirmed until getInfo or the address picker has set
                // addressInfo.
                if (addressInfo == null) {
                    toast("请选择地址.");
                    return;
                }

                submitDialog.show();
                break;
            case R.id.layout_items:

                // The tag is passed so the record-list screen shows this same selection.
                startActivityWithAnim(UserSelectRecordList_TuiHuoBaojiaActivity.class, false, tag);

                break;
        }
    }

    String jiaohuoDay;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful 501 result is handled; a null address in the result leaves the
        // screen's fields unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == 501) {
                // The assignment happens before the null check, so a null result clears
                // addressInfo and blocks submit until another address is chosen.
                addressInfo = (Bean_AddressInfo_GYS) data.getSerializableExtra("0");
                if(addressInfo!=null){
                    setTextView(R.id.tv_consignee, addressInfo.consignee);
                    setTextView(R.id.tv_consiPhone, addressInfo.consiPhone);
                    setTextView(R.id.tv_conAddress, addressInfo.conAddress);
                }
            }
        }
    }

    Bean_AddressInfo_GYS addressInfo;
    List<Bean_AddressInfo_GYS> addressInfos;

    private void getInfo() {
        // The loading indicator is hidden on both success and failure.
        showLoad();

        apii.getGYSInfoForBaojiaOrder(activity, new XResponseListener<Response_getGYSInfo>() {
            @Override
            public void succeed(Response_getGYSInfo response) {
                hideLoad();
                addressInfo = response.addressInfo;
                addressInfos = response.addressInfos;


                int expectedDays = response.expectedDays;
                Date today = new Date();
                // The delivery date is today plus expectedDays, formatted yyyy-MM-dd; with
                // expectedDays 3, an order made today shows the date three days later.
                jiaohuoDay = XDateUtils.getStringOfDate(XDateUtils.addDay(today, expectedDays), "yyyy-MM-dd");
                setTextView(R.id.tv_date, jiaohuoDay);

                // The server's address may be null, in which case the address fields stay empty
                // and submit asks for an address.
                if (addressInfo != null) {
                    setTextView(R.id.tv_consignee, addressInfo.consignee);
                    setTextView(R.id.tv_consiPhone, addressInfo.consiPhone);
                    setTextView(R.id.tv_conAddress, addressInfo.conAddress);

                }
            }

            @Override
            public void failed(int i, String s) {
                hideLoad();
                toast(s);
            }
        });
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in setView.
        unregisterReceiver();
    }


    public void registerBroadcastReceiver() {
        // The receiver's action is built from the app name, version code and the update constant;
        // onReceive compares against the same concatenation.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submit_baojia_order);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // A matching broadcast reruns uiGoods, recomputing totals and the supplier list from
            // the stored selection.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submit_baojia_order)) {
                uiGoods();
            }
        }
    };
}
