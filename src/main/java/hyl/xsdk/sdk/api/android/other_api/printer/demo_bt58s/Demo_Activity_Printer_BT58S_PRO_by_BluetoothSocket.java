/*
 * Demo screen that drives a Bluetooth thermal printer through four buttons: enable Bluetooth, scan
 * for the printer, print a test text, and print a QR code image. The overrides supply the layout
 * and the clickable view ids. initView fetches the Bluetooth socket helper and the printer helper,
 * which onClick then relies on. Text goes out through the printer helper, while the QR code is
 * first downloaded as a bitmap and then sent through the Bluetooth helper.
 */
package hyl.xsdk.sdk.api.android.other_api.printer.demo_bt58s;

import android.graphics.Bitmap;
import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.printer.XPrinter_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.activity.XActivity;

/**
 * 蓝牙热敏打印机 BT-58S PRO
 */
public class Demo_Activity_Printer_BT58S_PRO_by_BluetoothSocket extends XActivity {

    private Bluetooth_Socket_API bluetooth_Socket_api;
    private XPrinter_API printer_api;

    @Override
    public int getContentView() {
        return R.layout.demo_activity_printer_bt58s_pro_by_bluetoothsocket;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // These are the ids that onClick branches on; a new button needs both an entry here and a
        // branch there.
        return new int[]{
                R.id.bt_enable,
                R.id.bt_scan,
                R.id.bt_print,
                R.id.bt_print_qr,
        };
    }

    @Override
    public void initView() {
        setXTitleBar_CenterText("蓝牙热敏打印机BT58S_PRO");
        bluetooth_Socket_api = Bluetooth_Socket_API.getInstance(this);
        printer_api = XPrinter_API.getInstance(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_enable) {//启用蓝牙
            // Asks to enable Bluetooth only when it is currently off.
            if (!bluetooth_Socket_api.isEnableBluetooth()) {
                bluetooth_Socket_api.enableBluetooth();
            }
        } else if (id == R.id.bt_scan) {//扫描设备
            // 10 * 1000L evaluates to 10000 and is passed as a long.
            bluetooth_Socket_api.scanDevice(true, 10 * 1000L);//自动搜索并与打印机连接
        } else if (id == R.id.bt_print) {//测试打印
            String printMessage = printer_api.getTestPrintMessage();
            L.sdk("printMessage=" + printMessage);
            // Text printing uses the printer helper, whereas bitmap printing below goes through
            // the Bluetooth helper.
            printer_api.printMessage_by_Socket(printMessage);
        } else if (id == R.id.bt_print_qr) {//测试打印二维码
            String imageUrl = "http://qr.api.cli.im/qr?data=12&level=H&transparent=false&bgcolor=%23ffffff&forecolor=%23000000&blockpixel=12&marginblock=1&logourl=&size=280&kid=cliim&key=YOUR_CLIIM_KEY";
            L.sdk("imageUrl=" + imageUrl);
            // The bitmap arrives later in the listener, and printing happens only inside its
            // success callback.
            XGlideUtils.downLoadSingleImageToFile(this, imageUrl, new XGlideUtils.ImageDownLoadListener() {
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    L.sdk("bitmap,ok------");
                    bluetooth_Socket_api.printBitmapForPrinter(bitmap);
                }
            });
        }
    }

}
