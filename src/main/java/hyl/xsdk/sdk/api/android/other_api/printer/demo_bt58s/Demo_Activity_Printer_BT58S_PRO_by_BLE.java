/*
 * Demo screen for a BT58S PRO thermal printer over Bluetooth Low Energy. initView gets the BLE
 * helper and starts a printer service under a string tag. onClick then sends typed or test text
 * through that same tag, or turns Bluetooth on and starts a BLE scan.
 */
package hyl.xsdk.sdk.api.android.other_api.printer.demo_bt58s;

import android.text.TextUtils;
import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_BLE_API;
import hyl.xsdk.sdk.api.android.other_api.printer.Printer_API;
import hyl.xsdk.sdk.framework.XActivity;

public class Demo_Activity_Printer_BT58S_PRO_by_BLE extends XActivity {

    Bluetooth_BLE_API bluetooth_ble_api;
    Printer_API printer_api;

    @Override
    public int getContentView() {
        return R.layout.demo_activity_printer_bt58s_pro_by_ble;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{R.id.bt_connect_printer, R.id.bt_print_message, R.id.bt_test1};
    }

    @Override
    public void initView() {
        setXTitleBar_CenterText("BT58S PRO 蓝牙热敏打印机");

        bluetooth_ble_api = Bluetooth_BLE_API.getInstance(this);

        //启动服务
        printer_api = Printer_API.getInstance(this);
        // The same tag string is reused in onClick for every print call.
        printer_api.startPrinterService("Printer_TYPE_BT58S_PRO_by_BLE_startService");

    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.bt_print_message) {
            //打印消息
            String printMessage = getStringByEditText(R.id.et_message);
            // Empty text is dropped here and never reaches the printer service.
            if (TextUtils.isEmpty(printMessage)) return;
            printer_api.printMessage_by_Service("Printer_TYPE_BT58S_PRO_by_BLE_startService", printMessage);
        } else if (id == R.id.bt_test1) {
            //测试
            String testMesaage = printer_api.getTestPrintMessage();
            printer_api.printMessage_by_Service("Printer_TYPE_BT58S_PRO_by_BLE_startService", testMesaage);
        } else if (id == R.id.bt_connect_printer) {
            //连接打印机

            //1.判断是否打开蓝牙
            if (!bluetooth_ble_api.isEnableBluetooth()) {
                // Enabling is requested only when Bluetooth is off. The BLE scan below starts
                // right after, with 10 * 1000 = 10000 as its second argument, and this button only
                // scans; it does not connect to a device itself.
                bluetooth_ble_api.enableBluetooth();
            }

            //2.扫描设备并过滤广播数据
            bluetooth_ble_api.scanBLEDevice(true, 10 * 1000);
        }
    }
}
