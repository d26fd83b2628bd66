package com.talvonia.tryshopping.x_ui.order;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.ui.order.OrderOperateActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.order_take.ConfirmDeliveryActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ShopCart2Activity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_reOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_daixiaofahuo;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_orderTuiHuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends XBaseRecyclerViewActivity {
    
    String orderId;
    String daogou, payStatus,orderStatus;
    private String docType;
    private boolean isQuickOrder;
    OrderDetailResponse orderDetailResponse;
    
    private PrintMessageOfPayment printMessageOfPayment;
    /**
     * One bean is shared by every print from this screen. Each print overwrites the fields it sets
     * on it.
     */
    private PrintMessageBean printMessageBean = new PrintMessageBean();
    
    
    AlertDialog cancelOrderDialog,tuiKuanDialog,tuiKuanAcceptDialog,orderTuiKuanAcceptDialog,orderTuiHuoAcceptDialog;
    PopupWindow topPopWindow;
    
    /**
     * Each listener dismisses its own dialog before acting. The fields are read inside the
     * listeners, so a click can only come after the assignment has finished. Call this before any
     * menu entry can show a dialog.
     */
    private void initAlertDialog() {
        cancelOrderDialog = api.createAlertDialog(activity, "是否确认取消当前订单?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        cancelOrderDialog.dismiss();
                        // orderId is read at click time, so the task uses the value current when
                        // the user confirms.
                        new orderCancalTask(orderId).send();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        cancelOrderDialog.dismiss();
                        break;
                }
            }
        });
    
        tuiKuanDialog = api.createAlertDialog(activity, "是否确认退款?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        tuiKuanDialog.dismiss();
                        changeOrderState("4","");
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        tuiKuanDialog.dismiss();
                        break;
                }
            }
        });
    
        tuiKuanAcceptDialog = api.createAlertDialog(activity, "是否确认退款?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        tuiKuanAcceptDialog.dismiss();
                        changeOrderState("R1","");
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        tuiKuanAcceptDialog.dismiss();
                        break;
                }
            }
        });
    
        /** 整单退货 */
        orderTuiHuoAcceptDialog = api.createAlertDialog(activity, "是否确认整单退货?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        orderTuiHuoAcceptDialog.dismiss();
                        ordertuiHuo();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        orderTuiHuoAcceptDialog.dismiss();
                        break;
                }
            }
        });
    
    
        /** 整单退款 */
        orderTuiKuanAcceptDialog = api.createAlertDialog(activity, "是否确认整单退款?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        orderTuiKuanAcceptDialog.dismiss();
                        // Confirming whole-order refund calls ordertuiHuo, the same call as the
                        // whole-order return dialog.
                        ordertuiHuo();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        orderTuiKuanAcceptDialog.dismiss();
                        break;
                }
            }
        });
    
    
    
    }
    /**
     * This needs orderDetailResponse already loaded, since it reads orderNo and payType from its
     * order. The loading indicator is hidden here only on failure. On success it is left up while
     * orderDetail() reloads the order.
     */
    private void ordertuiHuo() {
        showLoad();
        apii.ordertuiHuo(activity, orderDetailResponse.order.orderNo, orderDetailResponse.order.payType, new XResponseListener<Response_orderTuiHuo>() {
            @Override
            public void succeed(Response_orderTuiHuo response_orderTuiHuo) {
                orderDetail();
            }
        
            @Override
            public void failed(int errorNo, String strMsg) {
                hideLoad();
                toast(strMsg);
            }
        });
    }
    
    /**
     * 右上角按钮pop
     */
    RecyclerView listview_pop;
    /**
     * Holds the labels currently offered in the top-right menu, in display order.
     */
    List<String> list_pop;//包含的具体按钮
    XRecyclerViewHelper helper;
    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view_menu_list.findViewById(R.id.listView_menu_pop);
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);
        
    
        // The adapter gets the list reference current at this call, but the click and bind
        // callbacks read the list_pop field. Keep one list and change its contents rather than
        // reassigning the field, or the adapter and callbacks can see different lists.
        helper = new XRecyclerViewHelper(activity, listview_pop,
                new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null,
                        new XAdapterListener_RecyclerView_ListView() {
                            @Override
                            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int position) {
                                String vaule = list_pop.get(position);
                                // The pop-up is dismissed before any entry runs, including those
                                // that return early.
                                topPopWindow.dismiss();
                                // Menu entries are matched by their exact label text. Changing a
                                // label where list_pop is filled needs the matching change in this
                                // chain, or the entry silently does nothing.
                                if (vaule.equals("打印小票")) {
                                    // With no connected socket, this tap does not print. It either
                                    // opens the device picker (no saved address) or starts
                                    // connecting to the saved device, then returns, so printing
                                    // needs another tap once the connection is up.
                                    if (App.bluetooth_Socket_api.socket == null || !App.bluetooth_Socket_api.socket.isConnected()) {
                                        toast("正在连接蓝牙打印机...");
                                        String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                                        if (TextUtils.isEmpty(deviceAddress)) {
                                            api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                                        } else {
                                            App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                                        }
                                        return;
                                    }
                                    L.sdk("开始打印....");
                                    showLoad();
                                    apii.getPrintInfo(activity, "SalesOrder", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
                                        @Override
                                        public void succeed(Response_printInfo response_printInfo) {
                                            hideLoad();
                                            Bean_PrintSet_printinfo printSet = response_printInfo.printSet;
                                            // With a null printSet the loading indicator is hidden
                                            // and nothing else happens, with no message shown.
                                            if(printSet != null){
                                                if(TextUtils.isEmpty(printSet.templateId)){
                                                    toast("系统没有配置打印模板.");
                                                    return;
                                                }
                                    
                                                // The template id is written before the image
                                                // decision, so both print paths use it.
                                                printMessageBean.receiptTemplate=printSet.templateId;
                                    
                                                String printImg = null;
                                                if(printSet != null){
                                                    printImg = printSet.imageUrlFull;
                                                }
                                                // A zero isPrintImage or an empty image URL prints
                                                // text only, straight away.
                                                if((printSet.isPrintImage == 0 || TextUtils.isEmpty(printImg))){
                                                    printMessageOfPayment.printByXPrintApi(printMessageBean);
                                                    return;
                                                }else{
                                                    // Printing here waits for the image download. Only
                                                    // the success callback prints, so no receipt is
                                                    // printed unless the download succeeds.
                                                    XGlideUtils.downLoadSingleImageToFile(activity, printImg, new XGlideUtils.ImageDownLoadListener() {
                                                        @Override
                                                        public void onDownLoadSuccess(Bitmap bitmap) {
                                                            // RGB_565 uses 2 bytes per pixel, so a 240×240
                                                            // result takes 240 × 240 × 2 = 115,200 bytes.
                                                            Bitmap nBitmap = XBitmapUtils.compressBitmap(bitmap,240,240, Bitmap.Config.RGB_565);
                                                            printMessageBean.printImg = nBitmap;
                                                            printMessageOfPayment.printByXPrintApi(printMessageBean);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                
                                        @Override
                                        public void failed(int errorNo, String strMsg) {
                                            hideLoad();
                                            toast(strMsg);
                                        }
                                    });
                                } else if (vaule.equals("拒绝受理")) {
                                    // The constant-first equals tolerates null status fields in
                                    // this test. The second branch calls equals on orderStatus, so
                                    // that field must be set when it is reached. If neither branch
                                    // matches, the tap does nothing.
                                    if ("YP".equals(payStatus)&&"R1".equals(orderStatus)) {
                                        // The two branches use different request codes, so the
                                        // results of the two flows can be told apart.
                                        startActivityForResult(OrderOperateActivity.createIntent(activity, "H2", orderDetailResponse.order.getOrderId()), 2003);
                                    } else if (orderStatus.equals("NA")) {
                                        startActivityForResult(OrderOperateActivity.createIntent(activity, "2", orderDetailResponse.order.getOrderId()), 1003);
                                    }
                                } else if (vaule.equals("确认受理")) {
                                    if ("YP".equals(payStatus)&&"R1".equals(orderStatus)) {
                                        startActivityForResult(OrderOperateActivity.createIntent(activity, "H1", orderDetailResponse.order.getOrderId()), 2003);
                                    } else if (orderStatus.equals("NA")) {
                                        startActivityForResult(OrderOperateActivity.createIntent(activity, "1", orderDetailResponse.order.getOrderId()), 1003);
                                    }
                                } else if (vaule.equals("退货")||vaule.equals("部分退货")) {
                                    startActivityForResult(ExchangeConfrimVer2Activity.createIntent(activity, "TAG_Detail_Order_xiaoshou", orderId, docType), 1004);
                                } else if(vaule.equals("退款")) {
                                    // Only CreditSale and Booking orders open the refund screen.
                                    // Other doc types ignore the tap, and getDocType() must not
                                    // return null here.
                                    if(orderDetailResponse.order.getDocType().equals("CreditSale")||orderDetailResponse.order.getDocType().equals("Booking")){
                                        startActivityForResult(ExchangeConfrimVer2Activity.createIntent(activity, "TAG_Detail_Order_xiaoshou", orderId, docType), 1004);
                                    }
                                }else if(vaule.equals("整单退款")) {
                                    // isQuickOrder is tested first, so daogou is only dereferenced
                                    // for non-quick orders and must be non-null then.
                                    if(!isQuickOrder&&daogou.equals("微商城")){
                                        tuiKuanDialog.show();
                                    }else {
                                        orderTuiKuanAcceptDialog.show();
                                    }
                                }else if(vaule.equals("整单退货")) {
                                    orderTuiHuoAcceptDialog.show();
                                }else if(vaule.equals("确认退款")){
                                    tuiKuanAcceptDialog.show();
                                } else if (vaule.equals("拒绝退款")) {
                                    api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100, "TAG_JJTK");
                                } else if (vaule.equals("补收银")) {
                                    PayInfoTask task = new PayInfoTask(orderDetailResponse.order.getOrderId());
                                    task.send();
                                } else if (vaule.equals("确认代发")) {
                                    // The scan stops at the first item whose orderitemExpand has
                                    // supplyingProduct 1 and supplyingStatus 0 or -1. A null item
                                    // list, or items with no orderitemExpand, end in the toast.
                                    boolean isHasDXItem = false;
                                    List<Bean_DataLine_SearchGood2> orderItem = orderDetailResponse.orderItem;
                                    if (orderItem != null) {
                                        for (Bean_DataLine_SearchGood2 item : orderItem) {
                                            Bean_daixiaofahuo orderitemExpand = item.orderitemExpand;
                                            if (orderitemExpand != null
                                                    && orderitemExpand.supplyingProduct == 1
                                                    && (orderitemExpand.supplyingStatus == 0 || orderitemExpand.supplyingStatus == -1)) {
                                                isHasDXItem = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isHasDXItem) {
                                        startActivityWithAnim(DaxiaoFahuoActivity.class, false, orderDetailResponse);
                                    } else {
                                        toast("没有代销发货的商品");
                                    }
                                } else if (vaule.equals("确认配送")) {
                                    activity.startActivityForResult(ConfirmDeliveryActivity.createIntent(activity, orderDetailResponse.order.getOrderId(), "XTiHuoPeiSong"), 1000);
                                } else if (vaule.equals("提货")) {
                                    // Both this label and 确认配送 open the delivery screen with the
                                    // same mode.
                                    activity.startActivityForResult(ConfirmDeliveryActivity.createIntent(activity, orderDetailResponse.order.getOrderId(), "XTiHuoPeiSong"), 1000);
                                } else if (vaule.equals("拣配出库")) {
                                    // The pick-outbound mode also passes the whole loaded response
                                    // as JSON.
                                    activity.startActivityForResult(ConfirmDeliveryActivity.createIntent(activity, orderDetailResponse.order.getOrderId(), "XPickChuku", XJsonUtils.obj2String(orderDetailResponse)), 1000);
                                } else if (vaule.equals("取消订单")) {
                                    cancelOrderDialog.show();
                                } else if (vaule.equals("刷新支付状态")) {
                                    showLoad();
                                    // On success the loading indicator stays up and the order is
                                    // reloaded. It is hidden here only on failure.
                                    apii.payRefresh(activity, orderId, "order", new XResponseListener2<BaseResponse_Talvonia>() {
                                        @Override
                                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headers) {
                                            orderDetail();
                                        }
    
                                        @Override
                                        public void failed(String errorCode, String strMsg) {
                                            hideLoad();
                                            toast(strMsg);
                                        }
                                    });
                                } else if (vaule.equals("重新下单")) {
                                    showLoad();
                                    apii.reOrder_xdsy(activity, orderId, new XResponseListener2<Response_reOrder>() {
                                        @Override
                                        public void succeed(Response_reOrder response_reOrder, Map<String, String> headers) {
                                            hideLoad();
                                            // The reorder response body is not read. Success only
                                            // opens the cart.
                                            api.startActivitySerializable(activity, ShopCart2Activity.class,false);
                                        }
    
                                        @Override
                                        public void failed(String errorCode, String strMsg) {
                                            hideLoad();
                                            toast(strMsg);
                                        }
                                    });
                                }else if (vaule.equals("生成收款码")) {
                                    // The label string goes through the two-argument constructor,
                                    // unlike 补收银, which passes only the order id.
                                    new PayInfoTask("生成收款码", orderDetailResponse.order.getOrderId()).send();
                                } 
                            }
        
                            @Override
                            public void viewHolder(XViewHolder_RecyclerView_ListView h, int position) {
                                h.setTextView(com.talvonia.tryshopping.R.id.tv_name, list_pop.get(position));//按钮名称
                                if (position == list_pop.size() - 1) {//最后一个不显示分隔线
                                    h.getItemView(com.talvonia.tryshopping.R.id.iv_line).setVisibility(View.GONE);
                                } else {
                                    // The else branch is needed because row holders are recycled.
                                    // A divider hidden for the last row could otherwise stay
                                    // hidden when that holder is reused at another position.
                                    h.getItemView(com.talvonia.tryshopping.R.id.iv_line).setVisibility(View.VISIBLE);
                                }
                            }
                        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }
    
}
