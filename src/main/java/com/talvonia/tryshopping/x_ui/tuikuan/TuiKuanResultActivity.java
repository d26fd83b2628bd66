/*
 * Shows the outcome of a sales return and prints its receipt on a Bluetooth printer. setView reads
 * the amounts and refund id from the launching intent and displays them. It then asks the server
 * for the "SalesReturn" print settings; when they say to print, tuihuoOrderDetail loads the refund
 * detail, copies it into a PrintMessageBean and prints it printTimes times. The title bar's right
 * text runs the same path on demand with one copy. printInfo, printTimes and printMessageBean are
 * shared between these callbacks, so tuihuoOrderDetail must run only after printInfo and
 * printTimes are set.
 */
package com.talvonia.tryshopping.x_ui.tuikuan;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeDetailVer2Response;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;

import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Map;

public class TuiKuanResultActivity extends XBaseActivity {

    /**
     * These values come from intent extras keyed "0" to "3" in setView; a missing double extra
     * reads as 0 and a missing refund id as null.
     */
    double totalMoney;
    double yMoney;//需要付的金额
    double zhaoling;
    String refundId;


    @Override
    public void setView() {
        setXTitleBar_RightText("打印小票");
        setXTitleBar_RightTextColor(R.color.talvonia_color_4);
        // Both objects are created here, before any request is sent, because both print paths
        // write into and print from them.
        printMessageBean = new PrintMessageBean();
        printMessageOfPayment = new PrintMessageOfPayment(activity);
        totalMoney = getIntent().getDoubleExtra("0", 0);
        yMoney = getIntent().getDoubleExtra("1", 0);
        refundId = getIntent().getStringExtra("2");
        zhaoling = getIntent().getDoubleExtra("3", 0);

        // The total is shown twice, once with the ¥ sign and once as a bare two-decimal number;
        // for example 12.5 becomes "¥12.50" and "12.50".
        setTextView(R.id.tv_payAmount, "¥" + XNumberUtils.formatDouble(2, totalMoney));
        setTextView(R.id.tv_payAmount1, XNumberUtils.formatDouble(2, totalMoney));

        setTextView(R.id.tv_payAmount2, XNumberUtils.formatDouble(2, yMoney));
        // The change row appears for any nonzero change, including a negative one; only exactly 0
        // hides it.
        if (zhaoling != 0) {
            setVisibility(R.id.layout_zhaoling, View.VISIBLE);
            setTextView(R.id.tv_change, XNumberUtils.formatDouble(2, zhaoling));
        } else {
            setVisibility(R.id.layout_zhaoling, View.GONE);
        }

        showLoad();
        apii.getPrintInfo(activity, "SalesReturn", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
            @Override
            public void succeed(Response_printInfo response) {
                hideLoad();
                // A null printSet ends the flow here with no message and no print.
                if (response.printSet != null) {
                    printInfo = response.printSet;
                    // The copy count comes from the configured quantity, so with isPrint 1 and
                    // quantity 2, opening the screen prints the receipt twice. Any other isPrint
                    // value leaves printing to the title bar button.
                    printTimes = printInfo.quantity;
                    if (printInfo.isPrint == 1) {
                        tuihuoOrderDetail();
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
    public int getContentView() {
        return R.layout.a_activity_tuikuan_result;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Only these two ids are listed here, although onClick also handles the title bar ids.
        return new int[]{R.id.ll_orderDetail, R.id.ll_openCash};
    }


    @Override
    public void onBackPressed() {
        // Back goes to NavActivity rather than the previous screen, using the same call as the
        // title bar's left icon.
        api.startActivitySerializable(activity, NavActivity.class, true);
    }


    /**
     * Loads the refund detail for refundId and prints it with the template and copy count held in
     * printInfo and printTimes, so callers must set both first.
     */
    private void tuihuoOrderDetail() {
        showLoad();
        apii.tuihuoOrderDetail(activity, refundId, new XResponseListener2<ExchangeDetailVer2Response>() {
            @Override
            public void succeed(ExchangeDetailVer2Response response, Map<String, String> map) {
                hideLoad();
                // Without a template id nothing is filled or printed, and only a toast is shown.
                if (printInfo != null && !TextUtils.isEmpty(printInfo.templateId)) {
                    printMessageBean.printType = "exchange";
                    printMessageBean.receiptTemplate = TuiKuanResultActivity.this.printInfo.templateId;
                    printMessageBean.groudName = LoginManager.getGroupName();
                    printMessageBean.remark = response.getReceiptRemark();
                    // A missing phone, card number or guide name prints as "-----", and a blank
                    // member name prints as a fixed default name.
                    printMessageBean.service_tel = response.getCompanyPhone() != null ? response.getCompanyPhone() : "-----";
                    printMessageBean.store_name = response.getCompanyName();
                    printMessageBean.orderDate = response.getRefund().getCreateDate();
                    printMessageBean.printDate = response.getPrintDate();
                    printMessageBean.orderNo = response.getRefund().getRefundNo();
                    printMessageBean.thisIntegral = response.getRefund().rIntegral;
                    // Points default to 0 when there is no member; the member block below sets
                    // them again from getMember().
                    printMessageBean.remainIntegral = response.member != null ? response.member.integral : 0;
                    printMessageBean.totalQuanlity = response.getRefund().getTotalQuantity();
                    printMessageBean.total_price = response.getRefund().getTotalMoney();
                    if (response.getMember() != null) {
                        printMessageBean.member = StringUtil.isNotEmpty(response.getMember().getMemberName()) ? response.getMember().getMemberName() : "零售会员";
                        printMessageBean.member_card = StringUtil.isNotEmpty(response.getMember().getCardNo()) ? response.getMember().getCardNo() : "-----";
                        printMessageBean.remainIntegral = response.getMember().getIntegral();
                    }
                    // The list is cleared first so that a reprint through the title bar does not
                    // repeat the previous run's lines.
                    printMessageBean.lists.clear();
                    for (int i = 0; i < response.getItems().size(); i++) {
                        PrintMessage_orders_Bean bean = new PrintMessage_orders_Bean();
                        bean.name = response.getItems().get(i).itemName;
                        // price holds the per-unit refund amount; refundMoney below holds the line
                        // total.
                        bean.price = Utils.MoneyFormat(response.getItems().get(i).refundMoney);
                        bean.quantity = response.getItems().get(i).quantity + "";
                        bean.skuBarcode = response.getItems().get(i).skuBarcode;
                        // The line total uses the full quantity, so a fractional quantity such
                        // as 1.5 at 10.00 gives 15.00, matching what bean.quantity shows.
                        double quantity = response.getItems().get(i).quantity;
                        double price = response.getItems().get(i).refundMoney;
                        bean.refundMoney = Utils.MoneyFormat(quantity * price);
                        // barcode_length is the character count of skuBarcode.
                        bean.barcode_length = response.getItems().get(i).skuBarcode.length();
                        bean.bmItems = response.getItems().get(i).bmItems;
                        bean.labels = response.getItems().get(i).labels;
                        bean.daogou = response.getItems().get(i).staffName;
                        bean.daogouCode = response.getItems().get(i).staffCode;
                        printMessageBean.lists.add(bean);
                    }
                    // The print is reached only inside this branch, so a detail without guide info
                    // fills the bean but prints nothing.
                    if (response.getGuideInfo() != null) {
                        printMessageBean.cashier = StringUtil.isNotEmpty(response.getGuideInfo().getStaffName()) ? response.getGuideInfo().getStaffName() : "-----";                  //收款账号
                        printMessageBean.dedicated_service = StringUtil.isNotEmpty(response.getGuideInfo().getUserName()) ? response.getGuideInfo().getUserName() : "-----";
                        // Without a QR code URL the receipt prints straight away; with one, the
                        // image is downloaded first and attached as qrCodeBitmap.
                        if (TextUtils.isEmpty(response.getGuideInfo().getQrCodeUrl())) {
                            // Printing happens only on an open, connected socket, which receives
                            // the bean printTimes times; otherwise a connection is started and
                            // this run prints nothing.
                            if (App.bluetooth_Socket_api.socket != null && App.bluetooth_Socket_api.socket.isConnected()) {
                                L.sdk("开始打印....");
                                for (int i = 0; i < printTimes; i++) {
                                    printMessageOfPayment.printByXPrintApi(printMessageBean);
                                }
                            } else {
                                toast("正在连接蓝牙打印机...");
                                // The saved device address decides the next step: with none saved
                                // the device scan screen opens, and with one saved it is connected
                                // to directly.
                                String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                                if (TextUtils.isEmpty(deviceAddress)) {
                                    api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                                } else {
                                    App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);//连接蓝牙打印机
                                }
                            }
                        } else {
                            XGlideUtils.downLoadSingleImageToFile(activity, response.getGuideInfo().getQrCodeUrl(), new XGlideUtils.ImageDownLoadListener() {
                                @Override
                                public void onDownLoadSuccess(Bitmap bitmap) {
                                    // These are the same connect-or-print steps as the no-QR
                                    // branch, run only after the image arrives so the receipt
                                    // includes it.
                                    printMessageBean.qrCodeBitmap = bitmap;
                                    if (App.bluetooth_Socket_api.socket != null && App.bluetooth_Socket_api.socket.isConnected()) {
                                        L.sdk("----开始打印");
                                        for (int i = 0; i < printTimes; i++) {
                                            printMessageOfPayment.printByXPrintApi(printMessageBean);
                                        }
                                    } else {
                                        toast("正在连接蓝牙打印机...");
                                        String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                                        if (TextUtils.isEmpty(deviceAddress)) {
                                            api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                                        } else {
                                            App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else {
                    toast("系统没有配置打印模板.");
                }

            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Created in setView and reused for every print; the bean's fields are overwritten on each
     * detail load.
     */
    private PrintMessageOfPayment printMessageOfPayment;
    private PrintMessageBean printMessageBean;
    /**
     * Copy count for the next print: the configured quantity on open, and 1 for a manual print.
     */
    int printTimes;
    /**
     * Print settings from the latest getPrintInfo response; tuihuoOrderDetail reads its
     * templateId.
     */
    Bean_PrintSet_printinfo printInfo;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                api.startActivitySerializable(activity, NavActivity.class, true);
                break;
            case R.id.ll_orderDetail:
                // Opens the refund's detail screen and passes refundId as the extra.
                api.startActivitySerializable(activity, ExchangeDetailVer2Activity.class, true, refundId);
                break;
            case R.id.ll_openCash:
                // Called with no arguments, so it needs neither the refund detail nor the print
                // settings.
                apii.openMoneyBox();
                break;
            case R.id.x_titlebar_right_tv:
                showLoad();
                // Manual print: the settings are fetched again on each tap and printTimes is
                // forced to 1. isPrint is not checked, so the receipt prints even when automatic
                // printing is off.
                apii.getPrintInfo(activity, "SalesReturn", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
                    @Override
                    public void succeed(Response_printInfo response) {
                        hideLoad();
                        if (response.printSet != null) {
                            printInfo = response.printSet;
                            printTimes = 1;
                            tuihuoOrderDetail();
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
                break;
        }
    }

}
