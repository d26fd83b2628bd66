/*
 * Handles Bluetooth printing for the app through one broadcast receiver, registered when the
 * service initializes and unregistered on destroy. It listens for three actions, each built as app
 * name plus version code plus a constant from App: connect the saved printer, print a shift
 * handover, and print a delivery or pickup slip. Enabling Bluetooth, connecting and printing are
 * posted to xWorkHandler instead of running in onReceive. The slip path never connects by itself:
 * without an open socket it sends the connect broadcast back to this same receiver.
 */
package com.talvonia.tryshopping.x_ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.x_ui.base.XBaseService;
import com.talvonia.tryshopping.x_ui.mine.setting.PrinterSettingActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_confirm_jiaoban;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

public class ConnectPrinterService extends XBaseService {

    @Override
    public void initialize() {
        registerBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        // Senders must build the same strings; because the version code is part of each action, a
        // broadcast built with another version code does not arrive here.
        api.registerBroadcastReceiver(myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Print_jiaoban_message,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Print_orderDetail_peisongTihuo_end);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer)) {
                xWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // After switching Bluetooth on, the thread waits a fixed two seconds
                            // before checking the socket, giving the adapter time to start.
                            if (!bluetooth_Socket_api.isEnableBluetooth()) {
                                bluetooth_Socket_api.enableBluetooth();
                                L.sdk("open bluetooth sleep 2s.");
                                Thread.sleep(2000);
                            }
                            // A connected socket is left alone, so repeated connect broadcasts do
                            // not reconnect.
                            if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
                                L.sdk("打印机已连接...");
                            } else {
                                // An empty or missing saved address means no printer was chosen,
                                // and no connection is attempted.
                                String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                                if (TextUtils.isEmpty(deviceAddress)) {
                                    L.sdk("没有设置打印机...");
                                } else {
                                    L.sdk("打印机未连接,正在尝试连接...");
                                    bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception, including an interrupted sleep or a failed connect,
                            // is only logged.
                            L.sdk(e);
                        }
                    }
                });

            } else if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Print_jiaoban_message)) {//打印交班
                // The handover result comes as JSON in extra "0" and is parsed on the worker, not
                // in onReceive.
                final String Response_confirm_jiaoban_Json = intent.getStringExtra("0");
                xWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Response_confirm_jiaoban item = XJsonUtils.json2Obj(Response_confirm_jiaoban_Json, Response_confirm_jiaoban.class);
                        apii.printJiaoBanMessage(item);
                    }
                });

            } else if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Print_orderDetail_peisongTihuo_end)) {//打印配送单

                final String Response_Json = intent.getStringExtra("0");
                // Extra "1" is the copy count, 1 by default; 0 or less makes the loop below print
                // nothing. Extra "2" is an optional Base64 image.
                final int printTimes = intent.getIntExtra("1", 1);
                final String img64 = intent.getStringExtra("2");

                // Unlike the other actions, parsing and building the print bean happen inside
                // onReceive, before the job is posted.
                DeliveryDetailResponse res = XJsonUtils.json2Obj(Response_Json, DeliveryDetailResponse.class);
                final PrintMessageBean peisongTihuoPrintMessageBean = apii.handlePeisongTihuoPrint(service, res);

                // The image is decoded only for a non-empty string; otherwise printImg keeps
                // whatever handlePeisongTihuoPrint set.
                if (!TextUtils.isEmpty(img64)) {
                    peisongTihuoPrintMessageBean.printImg = XBitmapUtils.getBitmapFromBase64(img64);
                }

                xWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With Bluetooth off the job ends after a toast; it is not switched on
                        // here, unlike in the connect path.
                        if (!bluetooth_Socket_api.isEnableBluetooth()) {
                            api.toast("蓝牙未打开.");
                            return;
                        }

                        if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
                            L.sdk("打印机已连接...");

                            final PrintMessageOfPayment printMessageOfPayment = new PrintMessageOfPayment(service);
                            // One PrintMessageOfPayment serves all copies, so printTimes 2 sends
                            // the same bean twice.
                            for (int k = 0; k < printTimes; k++) {
                                printMessageOfPayment.printByXPrintApi(peisongTihuoPrintMessageBean);
                            }

                        } else {
                            // The print path reads its address from the "xsdk_bluetooth_socket_device_0"
                            // preference. When it is empty, the user is sent to printer settings.
                            String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                            if (TextUtils.isEmpty(deviceAddress)) {
                                L.sdk("没有设置打印机...");
                                api.toast("没有设置打印机.");
                                api.startActivityNewTaskSerializable(PrinterSettingActivity.class);
                            } else {
                                L.sdk("打印机未连接,正在尝试连接...");
                                api.toast("打印机未连接,正在尝试连接...");
                                // This only asks for a connection; the bean built for this job is
                                // not kept, so the slip prints only when the print broadcast is
                                // sent again.
                                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer);
                            }
                        }
                    }
                });
            }
        }
    };


}
