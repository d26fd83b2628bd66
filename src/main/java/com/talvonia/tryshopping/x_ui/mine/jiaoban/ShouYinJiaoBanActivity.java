/*
 * Runs the cashier shift handover (收银交班) screen. On opening it loads the current shift's summary:
 * header fields plus report rows, where a row may hold nested child rows. A `privatefields`
 * response header can hide money amounts. Tapping the handover button first asks the server for a
 * warning. The server's status and its lists of unpaid and partly paid orders decide between a
 * plain confirm dialog and one that offers to open the order list. Confirming posts the handover,
 * prints the report if the switch is on, and finishes the screen, which sends a local broadcast on
 * destroy.
 */
package com.talvonia.tryshopping.x_ui.mine.jiaoban;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.jiaoban.Bean_BdOrders_jiaobanWarning;
import com.talvonia.tryshopping.xsdkoperation.bean.jiaoban.Bean_Data_jiaobanWarning;
import com.talvonia.tryshopping.xsdkoperation.bean.jiaoban.Response_jiaobanWarning;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_ReportDatas_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_ReportDatas_jiaoban2;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_confirm_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_shouyinjiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.DhData_Bean;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShouYinJiaoBanActivity extends XBaseActivity {
    /**
     * Holds the most recently created dialog. Each click listener dismisses through this field, so
     * each show method assigns it before calling show().
     */
    AlertDialog alertDialog;
    /**
     * Mirrors the print switch. confirmJiaoban reads it to decide whether the handover report goes
     * to the print service.
     */
    boolean isAutoPrint = true;

    @Override
    public int getContentView() {
        return R.layout.a_activity_shouyinjiaoban;
    }

    /**
     * Backs the outer list adapter, which is built on this same instance. update() therefore
     * clears and refills it in place and then notifies the adapter, instead of assigning a new
     * list.
     */
    List<Bean_ReportDatas_jiaoban> list = new ArrayList<>();
    ScrollView scrollView;
    @Override
    public void setView() {
        setXTitleBar_CenterText("收银交班");
        setXTitleBar_RightText("交班记录");setXTitleBar_RightTextColor(R.color.primary_color);
        scrollView=getItemView(R.id.scrollView);
        // Created before update() runs, so the scroll call made after the data loads has a handler
        // to use.
        xHandler=new Handler();
        initListview();
        Switch sw_print=getItemView(R.id.sw_print);
        sw_print.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    isAutoPrint=true;
                else isAutoPrint=false;
            }
        });
        // Checking the switch after the listener is attached keeps the switch and isAutoPrint in
        // agreement, with both starting as on.
        sw_print.setChecked(true);
        // Runs last, so the adapter built by initListview exists by the time the response arrives.
        update();
    }
    X1Adapter_ListView adapter_listView;
    private void initListview() {
        XFixHeightListView listView=(XFixHeightListView)getItemView(R.id.listview);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter_listView=new X1Adapter_ListView(R.layout.d_listview_jiaoban_1, list , null, new X1BaseListener() {
            @Override
            public void viewHolder(final X1BaseViewHolder holder, int position) {
                final Bean_ReportDatas_jiaoban item=list.get(position);
                holder.setTextView(R.id.tv_itemname1,item.title);
               // The order-total row (订单总数) shows a bare number and is never masked. Every other
               // row shows a ¥-prefixed amount, or *** when isShowPrice is false.
               if (item.title.equals("订单总数")){
                   holder.setTextView(R.id.tv_itemvalue1, XNumberUtils.formatDoubleX2(item.value));
               }else{
                  if (isShowPrice){
                      holder.setTextView(R.id.tv_itemvalue1,"¥"+ XNumberUtils.formatDoubleX2(item.value));
                  }else holder.setTextView(R.id.tv_itemvalue1,"***");
               }

                List<Bean_ReportDatas_jiaoban2> children = item.children;
                // Rows are recycled, so a row with null or empty children must hide the nested
                // container explicitly. Otherwise it could show another row's leftovers. A fresh
                // inner adapter is built on each bind.
                if (children != null && children.size() != 0) {
                    holder.setVisibility(R.id.layout_itemList, View.VISIBLE);
                    XFixHeightListView listView_item = holder.getItemView(R.id.listview_item);
                    listView_item.setDividerHeight(0);
                    XAdapter_ListView adapter_listViewItem = new XAdapter_ListView(R.layout.d_listview_jiaoban_2, children, null, new XAdapterListener_RecyclerView_ListView() {
                        @Override
                        public void onItemClick(XViewHolder_RecyclerView_ListView holder1, View itemView, int position) {

                        }

                        @Override
                        public void viewHolder(XViewHolder_RecyclerView_ListView holder1, int position) {
                            Bean_ReportDatas_jiaoban2 iitem=children.get(position);
                            holder1.setTextView(R.id.tv_itemname2,iitem.title);
                            // Unlike the outer rows, this test uses contains, so any child title
                            // that includes the order-total label is shown unmasked and without ¥.
                            if (iitem.title.contains("订单总数")){
                                holder1.setTextView(R.id.tv_itemvalue2, XNumberUtils.formatDoubleX2(iitem.value));
                            }else{
                                if (isShowPrice){
                                    holder1.setTextView(R.id.tv_itemvalue2,"¥"+ XNumberUtils.formatDoubleX2(iitem.value));
                                }else holder1.setTextView(R.id.tv_itemvalue2,"***");
                            }
                        }
                    });
                    listView_item.setAdapter(adapter_listViewItem);
                }else holder.setVisibility(R.id.layout_itemList, View.GONE);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View itemView, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View itemView, int position) {

            }
        }));
    }

    private void update() {
        showLoad();
        apii.shouyinJiaoban(activity, new XResponseListener2<Response_shouyinjiaoban>() {
            @Override
            public void succeed(Response_shouyinjiaoban response, Map<String, String> headMap) {
                hideLoad();
                // The header value is parsed as a JSON list of field names. If the list contains
                // "businessTotal", amounts are masked. Nothing in this class sets isShowPrice back
                // to true, so once masked it stays masked while this screen lives.
                String privatefields=headMap.get("privatefields");
                if (!TextUtils.isEmpty(privatefields)){
                    List<String> list= XJsonUtils.jsonToList(privatefields);
                    if (list!=null){
                        for (String item:list) {
                            if ("businessTotal".equals(item)){
                                isShowPrice=false;
                                break;
                            }
                        }
                    }
                }
                // The flag is saved whatever its value, so a later unmasked load also overwrites
                // an earlier masked one.
                XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemPriceForJiaoBan",isShowPrice);
                DhData_Bean dhData = response.dhData;
                if (dhData != null) {
                    setTextView(R.id.tv_banci_name, dhData.name);
                    setTextView(R.id.tv_user_name, dhData.cashierName);
                    // The standby money is turned into text by string concatenation, with no
                    // number formatting applied.
                    setTextView(R.id.tv_money, ""+dhData.standbyMoney);
                    setTextView(R.id.tv_starttime, dhData.startTimeStr);
                }
                // Clearing happens even when reportDatas is null, so a response without rows
                // empties the list instead of leaving stale rows.
                list.clear();
                List<Bean_ReportDatas_jiaoban> reportDatas = response.reportDatas;
                if (reportDatas!=null)
                    list.addAll(reportDatas);
                adapter_listView.notifyDataSetChanged();
                // Scrolls the ScrollView back to its top after the list content changes height.
                api.scrollToScreenPosition2(scrollView,xHandler,0,0, false);
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }
    /**
     * Plain confirmation: 确定 dismisses and runs confirmJiaoban, and 取消 only dismisses.
     */
    private void showAlertDialog(String text){
        alertDialog = api.createAlertDialog(this, text, "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE://取消
                        alertDialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:// 确定
                        alertDialog.dismiss();
                        confirmJiaoban();
                        break;
                }
            }
        });
        alertDialog.setTitle("温馨提示");
        alertDialog.show();
    }
    /**
     * Warning variant: 前往处理 opens OrderListActivity with the label "交班" and the two order flags
     * set in onClick. 继续交班 goes ahead with the handover, and any other button only dismisses.
     */
    private void showAlertDialog2(String text){
        alertDialog = api.createAlertDialog(this, text, "前往处理", "继续交班", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE://继续交班
                        alertDialog.dismiss();
                        confirmJiaoban();
                        break;
                    case DialogInterface.BUTTON_POSITIVE://前往处理
                        alertDialog.dismiss();
                        startActivityWithAnim(OrderListActivity.class,false,null,"交班",isHasNpOrders,isHasBdOrders);
                        break;
                    default:
                        alertDialog.dismiss();
                        break;
                }
            }
        });
        alertDialog.setTitle("温馨提示");
        alertDialog.show();
    }


    /**
     * On success with auto print on, it stamps the store name from LoginManager onto dhData when
     * that is present. It also copies isShowPrice into the response so the printout masks the same
     * way the screen does. On failure it toasts the error and leaves the screen open.
     */
    private void confirmJiaoban() {
        showLoad();
        apii.confirmJiaoban(this,new XResponseListener<Response_confirm_jiaoban>() {
            @Override
            public void succeed(Response_confirm_jiaoban response) {
                hideLoad();
               //打印交班单
                if (isAutoPrint){
                    DhData_Bean dhData = response.dhData;
                    if (dhData != null)
                        dhData.storeName= LoginManager.getCompanyName();
                    response.isShowPrice=isShowPrice;

                    apii.printJiaoBanDetailMessageByService(response);
                }
                // finish runs whether or not printing was requested, so onDestroy's broadcast
                // follows every successful handover.
                finish();
            }
            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_jiaoban};
    }
    @Override
    public void onDestroy() {
        // Sent on every destroy, whether after a handover or after leaving through back or the
        // title bar.
        Intent intent = new Intent(App.BroadcastReceiver_Action_getJiaoBanState);
        AppBridge.sendLocalBroadcast(intent);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back starts NavActivity with the true flag instead of the default back behaviour; the
        // title bar's left icon does the same.
        startActivityWithAnim(NavActivity.class,true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class,true);
                break;
            case R.id.x_titlebar_right_tv:
                startActivityWithAnim(JiaoBanNotesListActivity.class,false);
                break;
            case R.id.tv_jiaoban:
                // Handover starts with a warning check rather than posting directly. The dialog
                // shown depends on the server's answer.
                showLoad();
                apii.jiaobanWarning(activity, new XResponseListener2<Response_jiaobanWarning>() {
                    @Override
                    public void succeed(Response_jiaobanWarning response, Map<String, String> headMap) {
                        hideLoad();
                        // Reset before each check, so a previous result cannot leak into the
                        // navigation extras.
                        isHasNpOrders=false;isHasBdOrders=false;
                        Bean_Data_jiaobanWarning data=response.data;
                        if (data!=null){
                            // Status 1 means the handover is unaffected, so the plain confirmation
                            // is shown. If data is null, the loader is hidden and nothing else
                            // happens.
                            if (data.status==1){//交班不受影响,可以直接交班
                                showAlertDialog("是否确认交班?");
                            }else{
                                List<Bean_BdOrders_jiaobanWarning> npOrders=data.npOrders;
                                List<Bean_BdOrders_jiaobanWarning> bdOrders=data.bdOrders;
                                // Example: npOrders has 2 entries and bdOrders is empty. This test
                                // fails, the next one passes, and only isHasNpOrders is set, with
                                // the unpaid-orders message. If both lists are null or empty, the
                                // plain confirmation is shown even though status is not 1.
                                if ((npOrders!=null && bdOrders!=null) && (npOrders.size()!=0 && bdOrders.size()!=0)){
                                    isHasNpOrders=true;isHasBdOrders=true;
                                    showAlertDialog2("当前班次存在未收银、部分收银的订单，是否继续交班？");
                                }else
                                    if (npOrders!=null && npOrders.size()!=0){
                                        isHasNpOrders=true;
                                        showAlertDialog2("当前班次存在未收银的订单，是否继续交班？");
                                    }else
                                        if (bdOrders!=null && bdOrders.size()!=0){
                                            isHasBdOrders=true;
                                            showAlertDialog2("当前班次存在部分收银的订单，是否继续交班？");
                                        }else showAlertDialog("是否确认交班?");
                            }
                        }
                    }
                    @Override
                    public void failed(String code, String message) {
                        hideLoad();
                        toast(message);
                    }
                });
                break;
        }
    }

    /**
     * Set by the warning check and passed to OrderListActivity so it knows which kinds of pending
     * orders exist.
     */
    boolean isHasNpOrders,isHasBdOrders;

    /**
     * Starts true, and update() may turn it false from the response header. The list rows and the
     * printed report both read it.
     */
    boolean isShowPrice=true;
}
