/*
 * A background service that connects to a BLE printer whose advertised name is exactly "BLU58" and
 * prints text delivered by broadcast. The broadcast action is built from the app name, the app
 * version code and a fixed suffix, so a sender must build the same string. The message is read
 * from the extra named "0", encoded as GBK and written to a fixed service and characteristic. The
 * GATT callbacks set XTempData.isConnectPrinter to true only after services are discovered, and to
 * false on disconnect, on a failed connect or on a failed discovery. The receiver is registered in
 * initialize and unregistered in onDestroy.
 */
package hyl.xsdk.sdk.api.android.other_api.printer.demo_bt58s;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.bluetooth.XService_for_Bluetooth_BLE_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.operation.base.XTempData;
import hyl.xsdk.sdk.framework.service.XServiceBinder;

import java.util.UUID;

/*
 * 需求: 连接打印机BT-58s(PRO)
 *
 * Bluetooth:BLE的Service Callback模式
 *
 * */
public class Demo_Service_for_BT58S_PRO_by_BLE extends XService_for_Bluetooth_BLE_API {

    @Override
    public void initialize() {
        /**初始化,这里添加代码**/
        registerBroadcastReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.sdk("Demo_Service_for_BT58S_PRO_by_BLE onStartCommand()");
        //返回START_NOT_STICKY: 服务被异常kill掉后,系统不会自动重启该服务
        return START_NOT_STICKY;
    }

    @Override
    public XServiceBinder getXServiceBinder() {
        return null;
    }

    @Override
    public void onDestroy() {
        /**内存回收清理,这里添加代码**/
        unregisterBroadcastReceiver();
        super.onDestroy();
    }

    // ************************************  Bluetooth_BLE 操作 start  *****************************************//
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到广播执行此回调
            String action = intent.getAction();
            // This must be the same string that registerBroadcastReceiver builds; otherwise the
            // broadcast would be delivered but ignored here.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + "Broadcast_Action_Printer1_To_Print_Message")) {
                L.sdk("Demo_Service_for_BT58S_PRO_by_BLE:接收通知开始执行打印输出内容...");
                // A missing or empty message is ignored inside printMessage, so it produces no
                // write.
                String PRINT_MESSAGE = intent.getStringExtra("0");
                printMessage(PRINT_MESSAGE);
            }
        }
    };


    /**
     * 通知:发现蓝牙设备
     *
     * @param device 蓝牙设备
     */
    @Override
    public void notifyScanCallBackDevice(BluetoothDevice device) {
        //蓝牙设备名
        String deviceName = device.getName();
        if (deviceName == null) {
            L.sdk("Demo_Service_for_BT58S_PRO_by_BLE:" + "deviceName=null");
        } else {
            L.sdk("Demo_Service_for_BT58S_PRO_by_BLE" + " 发现蓝牙设备名称=" + deviceName);
            // The match is exact and case-sensitive; any other name is only logged and is not
            // connected to.
            if (deviceName.equals("BLU58")) {
                L.sdk("Demo_Service_for_BT58S_PRO_by_BLE:发现符合条件蓝牙设备.");
                //连接扫描到的设备
                bluetooth_ble_api.handlerScanResultToConnectDeivceByMode2(device);
            } else {
                L.sdk("Demo_Service_for_BT58S_PRO_by_BLE:没有发现符合条件的蓝牙设备.");
            }
        }
    }

    //断开GATT连接,就会回调这个方法.
    @Override
    public void notifyDisconnectGatt() {
        XTempData.isConnectPrinter = false;
    }

    //连接失败,就会回调这个方法.
    @Override
    public void notifyFailToConnectGatt() {
        XTempData.isConnectPrinter = false;
    }

    //成功发现蓝牙设备服务
    @Override
    public void notifySuccessDiscoverService() {
        // This is the only callback that marks the printer as connected, because the
        // characteristic can be written only after service discovery succeeds.
        XTempData.isConnectPrinter = true;
    }

    //没有发现蓝牙设备服务
    @Override
    public void notifyFailToDiscoverService() {
        XTempData.isConnectPrinter = false;
    }

    // ************************************  Bluetooth_BLE 操作 end *****************************************//


    // ************************************  功能代码法 start  *****************************************//
    private void printMessage(String PRINT_MESSAGE) {
        /**蓝牙BLE打印机输出**/
        if (!TextUtils.isEmpty(PRINT_MESSAGE)) {
            //使用GBK编码,避免中文乱码
            byte[] bytes = XStringUtils.stringToBytesGBK(PRINT_MESSAGE);
            UUID UUID_Service = UUID.fromString("e7810a71-73ae-499d-8c15-faa9aef0c3f2");
            UUID UUID_Characteristic = UUID.fromString("bef8d6c9-9c21-4c9e-b632-bd58c1009f9f");
            // The bytes go to the printer through this one service and characteristic pair;
            // XTempData.isConnectPrinter is not checked before the write.
            bluetooth_ble_api.writeCharacteristic(UUID_Service, UUID_Characteristic, bytes);
        }
    }

    // ************************************  功能代码法 end  *****************************************//

    private void registerBroadcastReceiver() {
        //注册广播
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + "Broadcast_Action_Printer1_To_Print_Message");
    }

    /**
     * Called from onDestroy before super.onDestroy, pairing with the registration made in
     * initialize.
     */
    private void unregisterBroadcastReceiver() {
        //注销广播
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
