/*
 * Shows the outcome of a checkout and offers the follow-up actions. initView reads the extras
 * packed by createIntent, fills in the title, amounts and change, and then, depending on type,
 * either starts an automatic receipt print or hides printing and the member row. Printing runs as
 * a chain: getPrintInfo loads the SalesOrder print settings into printInfo, OrderDetailTask
 * fetches the order, an optional header image is downloaded, and handlerOrderDetailResponse fills
 * the shared printMessageBean and sends it to the Bluetooth printer printTimes times. onClick
 * routes the bound views to navigation, printing, cash-drawer and change-transfer actions. The
 * back key and the return icon both lead to NavActivity.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.PayTypeItemBean;
import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.ui.member.StoreListActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.member.MemberQuanyiMXListActivity;
import com.talvonia.tryshopping.x_ui.member.NewMemberActivity;
import com.talvonia.tryshopping.x_ui.member.cardbag.MemberCardbagMXActivity;
import com.talvonia.tryshopping.x_ui.member.depositOrder.DepositOrderListActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.shexiao_jiesuan.SellOnCreditDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_mealinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.List;

public class PayResultActivity extends BaseActivity {

    /**
     * Selects the follow-up flow. initView switches on it to set up the screen, and onClick uses
     * it in the ll_orderDetail branch to choose a detail screen. A value such as jifenGood matters
     * only in onClick, because initView has no case for it.
     */
    private String type;

    @Override
    protected int getContentView() {
        return R.layout.a_activity_pay_result;
    }

    /**
     * Read only when type is EntityCard, to open MemberCardbagMXActivity.
     */
    private String cardId;
    /**
     * Passed to the quanyi detail list and to StoreListActivity. It is also used again after
     * request 200 returns, to open MemberDetailActivity.
     */
    private String memberId;
    //支付方式的状态,status
    private String payStatus;
    /**
     * Written into tvPayAmount first. When payment succeeded it is then overwritten with
     * orderTotalPrice, so this value stays visible only on failure.
     */
    private double payAmount;
    private double orderTotalPrice;
    /**
     * Shown in tvPayAmount2 for xianjin payments and printed as userPay.
     */
    private double realpayAmount; //用户已付的
    /**
     * A non-zero value can make tv_zhuancun visible. The value is handed to
     * ZhuanCunZhaoLingActivity and printed as return_change.
     */
    private double change;//找零的金额
    private String orderId; //订单Id
    /**
     * Compared with "xianjin" to decide whether the change row and the open-cash button are shown.
     * It must be non-null, because equals is called on it.
     */
    private String payType;//支付类型的code
    /**
     * One bean is reused for every print. handlerOrderDetailResponse clears its two lists before
     * refilling them, but scalar fields keep their values until overwritten; for example,
     * isPeisong is only ever set to true in this class.
     */
    private PrintMessageBean printMessageBean = new PrintMessageBean();

    /**
     * Packs every argument into one Bundle under the keys that initView reads back. payWay is
     * stored under "payType" and realPayAmount under "realPayAmount", so the keys, not the
     * parameter names, are what must match on both sides.
     */
    public static Intent createIntent(Context context, String status, double payAmount, String orderId, String payWay,
                                      String type, String memberId, double realPayAmount, double change, double orderTotalPrice, SerialNumberDetailResponse res, String cardId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("payAmount", payAmount);
        bundle.putDouble("orderTotalPrice", orderTotalPrice);
        bundle.putDouble("realPayAmount", realPayAmount);
        bundle.putDouble("change", change);
        bundle.putString("status", status);
        bundle.putString("orderId", orderId);
        bundle.putString("payType", payWay);
        bundle.putString("type", type);
        bundle.putString("cardId", cardId);
        bundle.putString("memberId", memberId);
        bundle.putSerializable("SerialNumberDetailResponse", res);
        return new Intent(context, PayResultActivity.class).putExtras(bundle);
    }

    @Override
    protected void initView() {
        //重置默认
        apii.resetDefaultShouYinOrderType();
        StockUtil.clearProportion("proportion");
        PreferenceUtil.setString("PENDID", null);

        // Must be created before any print is triggered, because the OrderDetailTask started
        // further down ends in printByXPrintApi on this object.
        printMessageOfPayment = new PrintMessageOfPayment(activity);
        payStatus = getIntent().getStringExtra("status");
        payAmount = getIntent().getDoubleExtra("payAmount", 0.0);
        orderTotalPrice = getIntent().getDoubleExtra("orderTotalPrice", 0.0);
        realpayAmount = getIntent().getDoubleExtra("realPayAmount", 0.0);
        change = getIntent().getDoubleExtra("change", 0.0);
        orderId = getIntent().getStringExtra("orderId");
        payType = getIntent().getStringExtra("payType");
        type = getIntent().getStringExtra("type");
        cardId = getIntent().getStringExtra("cardId");
        L.sdk("----type=" + type);
        memberId = getIntent().getStringExtra("memberId");
        res = (SerialNumberDetailResponse) getIntent().getSerializableExtra("SerialNumberDetailResponse");
        tvPayAmount.setText(String.format("￥%s", Utils.MoneyFormat(payAmount)));
        if (payStatus.equals("Y")) {
            tvTitle.setText("支付成功");
            tvPayAmount.setText(String.format("￥%s", Utils.MoneyFormat(orderTotalPrice)));
            tvPayAmount1.setText(Utils.MoneyFormat(orderTotalPrice));
        } else {
            tvTitle.setText("支付失败");
            // Failure swaps only the icon, title and status label. Success keeps the layout's own
            // defaults for them.
            ivPayStatus.setBackgroundResource(R.mipmap.shibai); //失败
            tvPayStatus.setText("失败");
        }
        // 现金支付
        if (payType.equals("xianjin")) {
            llChange.setVisibility(View.VISIBLE);
            llOpenCash.setVisibility(View.VISIBLE);
            // Repeats what the success branch sets, so the cash rows are filled in even when
            // payment failed.
            tvPayAmount1.setText(Utils.MoneyFormat(orderTotalPrice));
            tvPayAmount2.setText(Utils.MoneyFormat(realpayAmount));
            tvChange.setText(Utils.MoneyFormat(change));
            // Reads the member that was stored in preferences. onDestroy clears that entry.
            MemberItemBean mem= (MemberItemBean) PreferenceUtil.getObject("member");
            // tv_zhuancun becomes visible only when all three conditions hold: change is non-zero,
            // a member is stored, and res has isRedeposit equal to 1. For example, change of 3.5
            // with a stored member but a null res keeps the button hidden.
            if(change!=0&&mem!=null){
                if(res!=null){
                    if(res.isRedeposit==1){
                        tv_zhuancun.setVisibility(View.VISIBLE);
                    }
                }
            }
            if(mem==null){
                L.sdk("mem==null");
            }
            if(res==null){
                L.sdk("res==null");
            }else{
                L.sdk("res!=null,res.isRedeposit="+res.isRedeposit);
            }
            // The auto-open flag is stored per user, by prefixing the key with the user code, so
            // each login has its own setting.
            boolean isAutoQianXiang = XSharePreferencesUtils.getBoolean(LoginManager.getUserCode() + "_isAutoQianXiang");
            if (isAutoQianXiang) {
                // 自动打开钱箱
                if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
                    App.printer_api.printer1PrintMessage_by_Service(App.printer_api.getPrintCommand("PrintCommand_openCash"));
                } else {
                    toast("没有成功连接打印机,不能自动弹出钱箱.");
                }
            }
        }
        // type must be non-null here, because switching on a null String throws. Any type not
        // listed keeps the layout's defaults.
        switch (type) {
            case "shouyin":
            case "TAG_Add_New_XiaDan_XiaoShou":
            case "TAG_Detail_Order_xiaoshou":
            case "TAG_Add_New_Quick_Pay":
                //收银
                //下单销售
                //查看详情
                //二维码收款
                tvType.setText("查看订单详情");
                // Loading covers the print-settings request. OrderDetailTask then shows its own
                // loading while it fetches the order.
                showLoading();
                apii.getPrintInfo(activity, "SalesOrder", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
                    @Override
                    public void succeed(Response_printInfo ri) {
                        dismissLoading();
                        if (ri.printSet != null) {
                            printInfo = ri.printSet;
                            // quantity becomes the number of automatic copies, and isPrint equal
                            // to 1 turns automatic printing on. For example, quantity 2 prints the
                            // receipt twice once the order detail arrives. If printSet is missing,
                            // nothing prints and printInfo keeps its earlier value.
                            int printTimes = printInfo.quantity;
                            if (printInfo.isPrint == 1) {
                                //需要打印
                                new OrderDetailTask(printTimes).send();
                            }
                        }
                    }

                    @Override
                    public void failed(int errorCode, String msg) {
                        dismissLoading();
                        toast(msg);
                    }
                });
                break;
            // The card, quanyi, deposit and credit cases all hide printing and the add-member row
            // and add 56 dp of right padding to the title. They differ only in the text of the
            // detail label.
            case "ShoppingCard":
                //购物卡
                tvPrint.setVisibility(View.GONE);
                tvTitle.setPadding(0, 0, DisplayUtil.dip2px(56f), 0);
                tvType.setText("查看储值详情");
                llAddMember.setVisibility(View.GONE);
                break;
            case "ServiceCard":
                //服务卡
                tvPrint.setVisibility(View.GONE);
                tvTitle.setPadding(0, 0, DisplayUtil.dip2px(56f), 0);
                tvType.setText("查看储值详情");
                llAddMember.setVisibility(View.GONE);
                break;
            case "EntityCard":
                //实体卡
                tvPrint.setVisibility(View.GONE);
                tvTitle.setPadding(0, 0, DisplayUtil.dip2px(56f), 0);
                tvType.setText("查看交易记录");
                llAddMember.setVisibility(View.GONE);
                break;
            case "quanyi":
                //权益卡
                tvPrint.setVisibility(View.GONE);
                tvTitle.setPadding(0, 0, DisplayUtil.dip2px(56f), 0);
                tvType.setText("查看权益详情");
                llAddMember.setVisibility(View.GONE);
                break;
            case "TAG_Member_deposit_order":
            case "TAG_Add_Sell_On_Credit":
                //赊销支付
                tvPrint.setVisibility(View.GONE);
                tvTitle.setPadding(0, 0, DisplayUtil.dip2px(56f), 0);
                tvType.setText("查看订单详情");
                llAddMember.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Taken from the SerialNumberDetailResponse extra and may be null. Its isRedeposit value
     * decides whether tv_zhuancun is shown, and it is passed on to ZhuanCunZhaoLingActivity.
     */
    SerialNumberDetailResponse res;

    /**
     * Request code 200 is the one used when the ll_orderDetail branch falls through to
     * StoreListActivity. On RESULT_OK the member detail screen opens for memberId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    startActivity(MemberDetailActivity.createIntentClearTop(activity, memberId));
                    break;
            }
        }
    }

    /**
     * Called from the debounced listeners that the view binder attaches, and dispatches by view
     * id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                // Makes the same call as onKeyDown, so the return icon and the back key behave
                // alike.
                api.startActivitySerializable(activity, NavActivity.class, true);
                break;
            case R.id.ll_addMember:
                api.startActivityForResultSerializable(activity, NewMemberActivity.class, 201, "其他");
                break;
            case R.id.ll_orderDetail:
                // Sale-like types and jifenGood open OrderDetailActivity with orderId. A type
                // matched by no branch, including ShoppingCard and ServiceCard, ends in the
                // StoreListActivity branch. type must be non-null, because equals is called on it.
                if (type.equals("shouyin") || "TAG_Add_New_XiaDan_XiaoShou".equalsIgnoreCase(type) || "TAG_Detail_Order_xiaoshou".equalsIgnoreCase(type) || "TAG_Add_New_Quick_Pay".equalsIgnoreCase(type) || type.equals("jifenGood")) {
                    //收银，下单销售，详情，二维码收款，积分换购
                    api.startActivitySerializable(activity, OrderDetailActivity.class, false, orderId);
                } else if ("quanyi".equals(type)) {
                    //权益卡
                    api.startActivitySerializable(activity, MemberQuanyiMXListActivity.class, false, "TAG_Member_quanyi_MX", memberId);
                } else if ("EntityCard".equals(type)) {
                    //实体卡
                    api.startActivitySerializable(activity, MemberCardbagMXActivity.class, false, cardId);
                } else if ("TAG_Member_deposit_order".equals(type)) {
                    api.startActivitySerializable(activity, DepositOrderListActivity.class, false);
                } else if ("TAG_Add_Sell_On_Credit".equals(type)) {
                    //赊销购物
                    api.startActivitySerializable(activity, SellOnCreditDetailActivity.class, false, orderId);
                } else {
                    // Started with request code 200, so onActivityResult can follow up with the
                    // member detail screen.
                    startActivityForResult(StoreListActivity.createIntent(activity, memberId), 200);
                }
                break;
            case R.id.tv_print:
                // A manual print always asks for one copy, whatever quantity is configured. It
                // also ignores isPrint, which only gates the automatic print in initView.
                if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
                    L.sdk("开始打印....");
                    showLoading();
                    apii.getPrintInfo(activity, "SalesOrder", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
                        @Override
                        public void succeed(Response_printInfo ri) {
                            dismissLoading();
                            if (ri.printSet != null) {
                                printInfo = ri.printSet;
                                new OrderDetailTask(1).send();
                            }
                        }

                        @Override
                        public void failed(int errorCode, String msg) {
                            dismissLoading();
                            toast(msg);
                        }
                    });
                } else {
                    // When the printer is not connected, the device saved under the
                    // shared-preference key is reconnected. If none is saved, the scan list opens
                    // instead. The print itself is not retried here, so the user taps again once
                    // the printer is connected.
                    toast("正在连接蓝牙打印机...");
                    String xsdk_bluetooth_socket_device_0 = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                    if (TextUtils.isEmpty(xsdk_bluetooth_socket_device_0)) {
                        api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                    } else {
                        App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(xsdk_bluetooth_socket_device_0);
                    }
                }
                break;
            case R.id.tv_zhuancun:
                // Passes res and the change amount. This button can only become visible in the
                // xianjin branch of initView.
                api.startActivitySerializable(activity, ZhuanCunZhaoLingActivity.class, false, res, change);
                break;
            case R.id.ll_openCash:
                // Unlike the automatic open in initView, this path also starts a reconnect when no
                // socket is connected.
                if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
                    App.printer_api.printer1PrintMessage_by_Service(App.printer_api.getPrintCommand("PrintCommand_openCash"));
                } else {
                    toast("正在连接蓝牙打印机...");
                    String xsdk_bluetooth_socket_device_0 = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                    if (TextUtils.isEmpty(xsdk_bluetooth_socket_device_0)) {
                        api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                    } else {
                        App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(xsdk_bluetooth_socket_device_0);
                    }
                }
                break;
        }
    }

    /**
     * These fields are filled in by PayResultActivity$$ViewBinder and set back to null by its
     * unbind, so they hold views only between those two calls.
     */
    ImageView ivPayStatus;
    TextView tvPayStatus;
    TextView tvPayAmount;
    ImageView ivReturn;
    TextView tvTitle;
    TextView tvType;
    LinearLayout llAddMember;
    TextView tvPrint;
    TextView tvPayAmount1;
    TextView tvPayAmount2;
    TextView tvChange;
    TextView tv_zhuancun;
    //现金时才有找零
    LinearLayout llChange;
    LinearLayout llOpenCash;

    /**
     * 显示订单详情
     */
    public class OrderDetailTask extends AsyncHttpTask<OrderDetailResponse> {
        /**
         * Number of copies passed on to handlerOrderDetailResponse. It is the configured quantity
         * for automatic prints and 1 for manual prints.
         */
        int printTimes;

        public OrderDetailTask(int printTimes) {
            this.printTimes = printTimes;
        }

        @Override
        protected BaseRequest getRequest() {
            // Uses orderId as it stands when the request is built.
            return new OrderDetailRequest(orderId);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(final OrderDetailResponse res) {
            super.onNormal(res);
            String printImg = null;
            if (printInfo != null) {
                printImg = printInfo.imageUrlFull;
            }
            if (!(printInfo.isPrintImage == 0 || TextUtils.isEmpty(printImg))) {
                //需要打印图片
                XGlideUtils.downLoadSingleImageToFile(activity, printImg, new XGlideUtils.ImageDownLoadListener() {
                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                        // The downloaded bitmap is encoded to JPEG at quality 100, and those bytes
                        // go through compressBitmap with 240, 240 and RGB_565 before the image is
                        // used.
                        byte[] bytes = XBitmapUtils.toByteFromBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100);
                        bitmap = XBitmapUtils.compressBitmap(bytes, 240, 240, Bitmap.Config.RGB_565);
                        // The listener captures the task's printTimes field, so the copy count
                        // survives the asynchronous download.
                        handlerOrderDetailResponse(res, bitmap, printTimes);
                    }
                });
            } else {
                handlerOrderDetailResponse(res, null, printTimes);
            }

        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Shared state. The getPrintInfo callbacks set it, and OrderDetailTask and
     * handlerOrderDetailResponse read templateId, imageUrlFull and isPrintImage from it. It holds
     * whatever settings were fetched last.
     */
    Bean_PrintSet_printinfo printInfo;

    //处理打印
    private void handlerOrderDetailResponse(OrderDetailResponse res, Bitmap printImg, int printTimes) {
        // Without a template id the receipt cannot be laid out, so the method returns before
        // touching printMessageBean.
        if (printInfo == null || TextUtils.isEmpty(printInfo.templateId)) {
            toast("系统没有配置打印模板.");
            return;
        }
        printMessageBean.printImg = printImg;
        printMessageBean.printType = "order";
        printMessageBean.receiptTemplate = printInfo.templateId;
        printMessageBean.groudName = LoginManager.getGroupName();
        printMessageBean.remark_print = res.getReceiptRemark();
        printMessageBean.remark = res.order.remark;
        printMessageBean.printDate = res.getPrintDate();
        printMessageBean.service_tel =
                res.getCompanyBaseInfo() != null ? res.getCompanyBaseInfo().getPhone() : "-----";
        // 创建支付对象集合
        List<PaymentBean> paymentBeanList = res.getPayment();
        // Cleared first because the bean is reused. Without this, a second print would repeat the
        // previous payment lines.
        printMessageBean.payItemList.clear();
        if (paymentBeanList != null) {
            for (PaymentBean l : paymentBeanList) {
                PayTypeItemBean item = new PayTypeItemBean();
                item.type = l.getPayTypeName();
                item.money = XNumberUtils.formatDouble(2, l.getPayAmount());
                item.internalAccounting = l.internalAccounting;
                printMessageBean.payItemList.add(item);
            }
        }
        if (res.getMember() != null) {
            printMessageBean.member =
                    StringUtil.isNotEmpty(res.getMember().getMemberName()) ? res.getMember().getMemberName() :
                            "零售会员";
            printMessageBean.member_card =
                    StringUtil.isNotEmpty(res.getMember().getCardNo()) ? res.getMember().getCardNo() : "-----";
            printMessageBean.memberPhone =
                    StringUtil.isNotEmpty(res.getMember().phone) ? res.getMember().phone : "-----";
            printMessageBean.remainIntegral = res.getMember().getIntegral();
        }
        if (res.getOrder() != null) {
            printMessageBean.sale_time = res.getOrder().getOrderDate();
            printMessageBean.store_name = res.getOrder().getCompanyName();
            printMessageBean.mode_of_payment = res.getOrder().getPayTypeName();
            printMessageBean.total_price = res.getOrder().getTotalMoney();
            printMessageBean.member_discount = res.getOrder().getMdiscountMoney();
            printMessageBean.not_count = res.getOrder().getDiscountMoney();
            printMessageBean.coupon = res.getOrder().getCouponMoney();
            printMessageBean.deductMoney = res.getOrder().getDeductMoney();
            printMessageBean.expressFee = res.getOrder().getExpressFee();
            printMessageBean.orderNo = res.getOrder().getOrderNo();
            printMessageBean.thisIntegral = res.getOrder().orderIntegral;
            printMessageBean.totalQuanlity = res.getOrder().getTotalQuantity();
            printMessageBean.orderDate = res.getOrder().getOrderDate();
            printMessageBean.billDay = res.getOrder().getBillDay();
            printMessageBean.takeCardNo = res.getOrder().takeCardNo;
            // Worked example: preferentialMoney 5 and realMoney 100, with one internalAccounting
            // payment of 20, give order_discount 25 and payment 80. Payments with any other
            // internalAccounting value leave both totals unchanged.
            double order_discount = res.order.preferentialMoney;
            //订单不优惠的金额
            double not_count = res.order.realMoney;
            List<PaymentBean> payment_tmp = res.getPayment();
            if (payment_tmp != null) {
                for (PaymentBean item : payment_tmp) {
                    //是内部转账,就减
                    if (item.internalAccounting == 1) {
                        order_discount = order_discount + item.payAmount;
                        not_count = not_count - item.payAmount;
                    }
                }
            }
            // 总优惠金额=促销优惠金额+内部转账抵现的金额
            printMessageBean.order_discount = order_discount;
            //不优惠的金额= 订单金额-内部转账抵现的金额
            printMessageBean.payment = not_count;
            // For meal orders, delivery details come from mealInfo unless mealWayName equals "自取".
            // Otherwise they come from getSend when the delivery type is shsm. The meal check is
            // tested first, so a meal order never reads getSend.
            if ("meal".equalsIgnoreCase(res.getOrder().businessType)) {
                Bean_mealinfo meaInfo = res.mealInfo;
                if (meaInfo != null) {
                    String mealWayName = meaInfo.mealWayName;
                    if (!"自取".equals(mealWayName)) {
                        printMessageBean.isPeisong = true;
                        printMessageBean.shouhuoren = meaInfo.mealConsignee;
                        printMessageBean.shouhuorenPhone = meaInfo.phone;
                        printMessageBean.shouhuorenAddress = meaInfo.mealAddress;
                    }
                }
            } else if ("shsm".equalsIgnoreCase(res.getOrder().getDeliveryType())) {
                // getSend is used without a null check, so an shsm order must carry it.
                MakeMember send = res.getSend();
                printMessageBean.isPeisong = true;
                printMessageBean.shouhuoren = send.getConsignee();
                printMessageBean.shouhuorenPhone = send.getPhone();
                printMessageBean.shouhuorenAddress = send.getAddress();
            }
        }
        String oldDaogou = null;
        boolean isSameDaogou = true;
        // Cleared for the same reason as payItemList.
        printMessageBean.lists.clear();
        // Builds one print line per order item. Alongside that, it tracks in isSameDaogou whether
        // all items share one staffName.
        for (int i = 0; i < res.getOrderItem().size(); i++) {
            PrintMessage_orders_Bean orderItem = new PrintMessage_orders_Bean();
            Bean_DataLine_SearchGood2 singleOrderProductItem = res.getOrderItem().get(i);
            orderItem.name = singleOrderProductItem.itemName;
            orderItem.specName = singleOrderProductItem.specName;
            // Items whose productType is MItem print listPrice. Every other type prints dealPrice.
            if (!"MItem".equals(singleOrderProductItem.productType)) {
                orderItem.price = singleOrderProductItem.dealPrice + "";
            } else {
                orderItem.price = singleOrderProductItem.listPrice + "";
            }
            orderItem.realPrice = singleOrderProductItem.realPrice + "";
            orderItem.memberPrice = singleOrderProductItem.memberPrice + "";
            orderItem.quantity = XNumberUtils.formatDoubleX2(singleOrderProductItem.quantity);
            orderItem.skuBarcode = singleOrderProductItem.skuBarcode;
            orderItem.basePrice = singleOrderProductItem.basePrice + "";
            // skuBarcode must be non-null, because its length is read.
            orderItem.barcode_length = singleOrderProductItem.skuBarcode.length();
            orderItem.sum = singleOrderProductItem.totalMoney + "";
            orderItem.productType = singleOrderProductItem.productType;
            orderItem.ytNum = singleOrderProductItem.deliveryQuantity + "";
            // For example, quantity 3 with deliveryQuantity 1 gives a dtNum of 2.
            orderItem.dtNum = (singleOrderProductItem.quantity - singleOrderProductItem.deliveryQuantity) + "";
            orderItem.docType = res.getOrder().getDocType();
            orderItem.promotionTag = singleOrderProductItem.promotionTag;
            orderItem.isPromotion = singleOrderProductItem.isPromotion;
            orderItem.promotionPrice = singleOrderProductItem.promotionPrice + "";
            orderItem.promotionTotal = singleOrderProductItem.promotionTotal + "";
            orderItem.labels = singleOrderProductItem.labels;
            orderItem.bmItems = singleOrderProductItem.bmItems;
            orderItem.daogou = singleOrderProductItem.staffName;
            orderItem.daogouCode = singleOrderProductItem.staffCode;
            printMessageBean.lists.add(orderItem);
            // When the first name is null, any later line with a non-null name clears the flag.
            if (i == 0) {
                oldDaogou = orderItem.daogou;
            } else if (i == res.getOrderItem().size() - 1) {
                //最后一次
                if (isSameDaogou) {
                    if (oldDaogou == null && orderItem.daogou != null) {
                        isSameDaogou = false;
                    } else if (oldDaogou != null && !oldDaogou.equals(orderItem.daogou)) {
                        isSameDaogou = false;
                    }
                }
            } else {
                if (isSameDaogou) {
                    // Middle items are compared with the null-safe TextUtils.equals, so two null
                    // names count as the same.
                    if (!TextUtils.equals(oldDaogou, orderItem.daogou)) {
                        isSameDaogou = false;
                    }
                }
            }
        }
        printMessageBean.isSameDaoGou = isSameDaogou;
        // userPay and return_change come from the intent extras, not from the order response.
        printMessageBean.userPay = realpayAmount;
        printMessageBean.return_change = change;
        // Both print paths sit inside this check, so when getGuideInfo is null nothing is sent to
        // the printer.
        if (res.getGuideInfo() != null) {
            printMessageBean.cashier = StringUtil.isNotEmpty(res.getGuideInfo().getStaffName()) ?
                    res.getGuideInfo().getStaffName() : "-----";
            printMessageBean.dedicated_service =
                    StringUtil.isNotEmpty(res.getGuideInfo().getUserName()) ? res.getGuideInfo().getUserName()
                            : "-----";
            // Without a QR code URL the bean is printed at once. Otherwise printing waits for the
            // QR bitmap download and happens in its callback.
            if (TextUtils.isEmpty(res.getGuideInfo().getQrCodeUrl())) {
                //没有二维码
                if (App.bluetooth_Socket_api.socket != null && App.bluetooth_Socket_api.socket.isConnected()) {
                    L.sdk("开始打印....");
                    // Sends printTimes copies. For example, a configured quantity of 2 prints
                    // twice, and 0 prints nothing.
                    for (int a = 0; a < printTimes; a++) {
                        printMessageOfPayment.printByXPrintApi(printMessageBean);
                    }
                } else {
                    toast("没有成功连接打印机,不能自动打印.");
                }
            } else {
                //有二维码
                XGlideUtils.downLoadSingleImageToFile(activity, res.getGuideInfo().getQrCodeUrl(),
                        new XGlideUtils.ImageDownLoadListener() {
                            @Override
                            public void onDownLoadSuccess(Bitmap bitmap) {
                                printMessageBean.qrCodeBitmap = bitmap;
                                if (App.bluetooth_Socket_api.socket != null && App.bluetooth_Socket_api.socket.isConnected()) {
                                    L.sdk("开始打印....");
                                    for (int a = 0; a < printTimes; a++) {
                                        printMessageOfPayment.printByXPrintApi(printMessageBean);
                                    }
                                } else {
                                    toast("没有成功连接打印机,不能自动打印.");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Created in initView and used only by handlerOrderDetailResponse.
     */
    private PrintMessageOfPayment printMessageOfPayment;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                api.startActivitySerializable(activity, NavActivity.class, true);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Clears the stored member that initView's xianjin branch reads, before the activity is
        // destroyed.
        PreferenceUtil.setObject("member", null);
        super.onDestroy();
    }

}
