/*
 * Runs a Bluetooth printer service for up to two printers, whose addresses are read from shared
 * preferences under xsdk_bluetooth_socket_device_0 and xsdk_bluetooth_socket_device_1. A broadcast
 * receiver registered in initialize turns app-scoped action strings into print, connect and scan
 * jobs. Every job is posted to xWorkHandler, so jobs run in post order rather than inside
 * onReceive, and all of them share the single bluetooth_Socket_api socket. A print job writes only
 * when that socket is connected to its printer's stored address; otherwise it broadcasts a connect
 * action back to this same receiver, whose connect job closes a socket held by another device
 * before opening one to the stored address. Scan results collect in
 * Bluetooth_Socket_API.scanBluetoothDeviceList, and scan start and stop are announced by
 * broadcast.
 */
package hyl.xsdk.sdk.api.android.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.service.XServiceBinder;

/**蓝牙服务*/
public class XBluetoothSocketDeviceService extends XService_for_Bluetooth_Socket_API {
    /**
     * Registers the receiver that drives every job here; without this call no print, connect or
     * scan action reaches the service.
     */
    @Override
    public void initialize() {
        //注册蓝牙服务事件
        registerBroadcastReceiver_bluetoothSocketDevice();
    }

    /**
     * Adds a scanned device to the shared scan list when it has a name and is either unpaired or
     * paired; devices still bonding are only logged, and the contains checks keep one entry per
     * device as judged by equals.
     */
    @Override
    public void notifyScanCallBackDevice(final BluetoothDevice bluetoothDevice) {
        //检查设备的类型
        String deviceName = bluetoothDevice.getName();
        int deviceType = bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
        int deviceType2 = bluetoothDevice.getBluetoothClass().getDeviceClass();

        // A nameless device returns here, after its class values are read for the log, and never
        // enters the list.
        if (deviceName == null) {
            return;
        }
        L.sdk("添加发现蓝牙设备 deviceName="+deviceName+",deviceType="+deviceType+",deviceType2="+deviceType2);
        int bindState = bluetoothDevice.getBondState();
        if (bindState == BluetoothDevice.BOND_NONE) {
            L.sdk(deviceName+"没配对.");
            if (!Bluetooth_Socket_API.scanBluetoothDeviceList.contains(bluetoothDevice)) {
                Bluetooth_Socket_API.scanBluetoothDeviceList.add(bluetoothDevice);
            }
        } else if (bindState == BluetoothDevice.BOND_BONDING) {
            L.sdk(deviceName+"正在配对中.");
        } else if (bindState == BluetoothDevice.BOND_BONDED) {
            L.sdk(deviceName+"已配对.");
            if (!Bluetooth_Socket_API.scanBluetoothDeviceList.contains(bluetoothDevice)) {
                Bluetooth_Socket_API.scanBluetoothDeviceList.add(bluetoothDevice);
            }
        }
    }

    @Override
    public void notifyStartScanDevice() {
        // Announces scan start under the app-scoped action name, so only listeners built with the
        // same app name and version code prefix receive it.
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_notifyStartScanDevice_by_Service");
    }

    @Override
    public void notifyStopScanDevice() {
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_notifyStopScanDevice_by_Service");
    }

    @Override
    public XServiceBinder getXServiceBinder() {
        // Returns null, so this service hands out no binder; callers reach it only through the
        // broadcasts registered below.
        return null;
    }

    /**
     * Decides whether the shared socket may be used for the printer whose address is stored under
     * deviceKey: false when there is no socket or it is not connected, true when no address is
     * stored, otherwise true only when socketDevice has that address, compared ignoring letter
     * case.
     */
    private boolean isSocketConnectedTo(String deviceKey){
        if (bluetooth_Socket_api.socket == null || !bluetooth_Socket_api.socket.isConnected()) {
            return false;
        }
        String address = api.getStringBySharedPreferences(deviceKey,1);
        return TextUtils.isEmpty(address) || (bluetooth_Socket_api.socketDevice != null && address.equalsIgnoreCase(bluetooth_Socket_api.socketDevice.getAddress()));
    }

    /**
     * Posts a text print for printer 1; the checks and the write run later on xWorkHandler, and
     * any exception is logged rather than thrown back to the broadcast caller.
     */
    private void printer1PrintMessage(final String str){
        xWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // With Bluetooth off the job only shows a toast and ends; unlike the connect
                    // and scan jobs, it does not switch Bluetooth on.
                    if (!bluetooth_Socket_api.isEnableBluetooth()) {
                        L.sdk("蓝牙未打开...");
                        api.toast("蓝牙未打开");
                        return;
                    }
                    // Printer 1 and printer 2 both write through the same
                    // bluetooth_Socket_api.socket, so the connected device is checked against the
                    // address stored for this printer before writing.
                    if (isSocketConnectedTo("xsdk_bluetooth_socket_device_0")){
                        L.sdk("打印机蓝牙已连接,正在打印...");
                        // A newline is appended so each message prints on its own line; a null str
                        // becomes the text null followed by a newline.
                        String myStr = str + "\n";
                        bluetooth_Socket_api.writeStringForPrinter(myStr);
                    }else {
                        L.sdk("打印机蓝牙未连接,正在尝试连接...");
                        // Instead of connecting here, the job asks this same receiver to run
                        // connectBluetoothDevice1; the message is not kept, so it is not printed
                        // once the connection is made and must be sent again.
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_connect_bluetooth_device1_by_Service");
                    }
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        });
    }

    /**
     * Same flow as printer1PrintMessage but for raw bytes: the bytes are written as given and a
     * separate newline string is written after them.
     */
    private void printer1PrintBytes(final byte[] bytestr){
        xWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!bluetooth_Socket_api.isEnableBluetooth()) {
                        L.sdk("蓝牙未打开...");
                        api.toast("蓝牙未打开");
                        return;
                    }
                    if (isSocketConnectedTo("xsdk_bluetooth_socket_device_0")){
                        L.sdk("打印机蓝牙已连接,正在打印...");
                        String str = "\n";
                        bluetooth_Socket_api.writeBytesForPrinter(bytestr);
                        bluetooth_Socket_api.writeStringForPrinter(str);
                    }else {
                        L.sdk("打印机蓝牙未连接,正在尝试连接...");
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_connect_bluetooth_device1_by_Service");
                    }
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        });
    }

    /**
     * Bitmap variant for printer 1; the bitmap goes straight to printBitmapForPrinter with no
     * newline added here.
     */
    private void printer1PrintBitmap(final Bitmap bitmap){
        xWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!bluetooth_Socket_api.isEnableBluetooth()) {
                        L.sdk("蓝牙未打开...");
                        api.toast("蓝牙未打开");
                        return;
                    }
                    if (isSocketConnectedTo("xsdk_bluetooth_socket_device_0")){
                        L.sdk("打印机蓝牙已连接,正在打印...");
                        bluetooth_Socket_api.printBitmapForPrinter(bitmap);
                    }else {
                        L.sdk("打印机蓝牙未连接,正在尝试连接...");
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_connect_bluetooth_device1_by_Service");
                    }
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        });
    }


    /**
     * Printer 2 text path; it differs from printer 1 only in the preference key it checks and the
     * connect action it broadcasts when that check fails.
     */
    private void printer2PrintMessage(final String str){
        xWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!bluetooth_Socket_api.isEnableBluetooth()) {
                        L.sdk("蓝牙未打开...");
                        api.toast("蓝牙未打开");
                        return;
                    }
                    if (isSocketConnectedTo("xsdk_bluetooth_socket_device_1")){
                        L.sdk("打印机蓝牙已连接,正在打印...");
                        String myStr = str + "\n";
                        bluetooth_Socket_api.writeStringForPrinter(myStr);
                    }else {
                        L.sdk("打印机蓝牙未连接,正在尝试连接...");
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_connect_bluetooth_device2_by_Service");
                    }
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        });
    }

    /**
     * Bitmap path for printer 2, checked against xsdk_bluetooth_socket_device_1 and falling back
     * to the device 2 connect action.
     */
    private void printer2PrintBitmap(final Bitmap bitmap){
        xWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!bluetooth_Socket_api.isEnableBluetooth()) {
                        L.sdk("蓝牙未打开...");
                        api.toast("蓝牙未打开");
                        return;
                    }
                    if (isSocketConnectedTo("xsdk_bluetooth_socket_device_1")){
                        L.sdk("打印机蓝牙已连接,正在打印...");
                        bluetooth_Socket_api.printBitmapForPrinter(bitmap);
                    }else {
                        L.sdk("打印机蓝牙未连接,正在尝试连接...");
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_connect_bluetooth_device2_by_Service");
                    }
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        });
    }

    /**
     * Brings the shared socket onto printer 1's stored address: switches Bluetooth on if needed,
     * connects when no socket is open, does nothing when the open socket already reaches that
     * address, and otherwise closes it and connects anew.
     */
    private void connectBluetoothDevice1(){
        xWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!bluetooth_Socket_api.isEnableBluetooth()) {
                        bluetooth_Socket_api.enableBluetooth(); //打开蓝牙
                        L.sdk("正在打开蓝牙,等待2秒...");
                        // The fixed 2000 ms pause gives the adapter time to come on before
                        // connecting; it blocks xWorkHandler, so later posted jobs wait as well.
                        Thread.sleep(2000);
                    }
                    String myStr = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0",1);
                    //对比已经连接的蓝牙设备是否和指定设备一样
                    //如果一样就直接返回,如果不一样的就重新连接
                    if (bluetooth_Socket_api.socket == null || !bluetooth_Socket_api.socket.isConnected()) {
                        // An empty stored address cannot be connected to, so the job only logs and
                        // toasts it.
                        if (TextUtils.isEmpty(myStr)){
                            L.sdk("未设置蓝牙设备...");
                            api.toast("未设置蓝牙设备");
                        }else {
                            L.sdk("正在连接蓝牙设备...");
                            bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(myStr);
                        }
                    }else {
                        if (TextUtils.isEmpty(myStr)){
                            L.sdk("未设置蓝牙设备...");
                            api.toast("未设置蓝牙设备");
                        }else {
                            // This match uses the socket's remote device, while
                            // isSocketConnectedTo uses socketDevice; both compare ignoring letter
                            // case.
                            if (myStr.equalsIgnoreCase(bluetooth_Socket_api.socket.getRemoteDevice().getAddress())) {
                                L.sdk("蓝牙设备已经连接...");
                            }else {
                                L.sdk("当前连接的不是指定的蓝牙设备,正在断开已有连接...");
                                // The old connection is closed and given 1000 ms before
                                // connecting, since both printers share one socket field and it
                                // holds one device at a time.
                                bluetooth_Socket_api.closeBluetoothSocket();
                                Thread.sleep(1000);
                                L.sdk("重新连接指定蓝牙设备...");
                                bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(myStr);
                            }
                        }
                    }
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        });
    }

    /**
     * Same steps as connectBluetoothDevice1 for the address under xsdk_bluetooth_socket_device_1;
     * running either one moves the shared socket away from the other printer, so alternating
     * prints between two stored printers triggers a reconnect each time.
     */
    private void connectBluetoothDevice2(){
        xWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!bluetooth_Socket_api.isEnableBluetooth()) {
                        bluetooth_Socket_api.enableBluetooth(); //打开蓝牙
                        L.sdk("正在打开蓝牙,等待2秒...");
                        Thread.sleep(2000);
                    }
                    String myStr = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_1",1);
                    //对比已经连接的蓝牙设备是否和指定设备一样
                    //如果一样就直接返回,如果不一样的就重新连接
                    if (bluetooth_Socket_api.socket == null || !bluetooth_Socket_api.socket.isConnected()) {
                        if (TextUtils.isEmpty(myStr)){
                            L.sdk("未设置蓝牙设备...");
                            api.toast("未设置蓝牙设备");
                        }else {
                            L.sdk("正在连接蓝牙设备...");
                            bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(myStr);
                        }
                    }else {
                        if (TextUtils.isEmpty(myStr)){
                            L.sdk("未设置蓝牙设备...");
                            api.toast("未设置蓝牙设备");
                        }else {
                            if (myStr.equalsIgnoreCase(bluetooth_Socket_api.socket.getRemoteDevice().getAddress())) {
                                L.sdk("蓝牙设备已经连接...");
                            }else {
                                L.sdk("当前连接的不是指定的蓝牙设备,正在断开已有连接...");
                                bluetooth_Socket_api.closeBluetoothSocket();
                                Thread.sleep(1000);
                                L.sdk("重新连接指定蓝牙设备...");
                                bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(myStr);
                            }
                        }
                    }
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        });
    }

    /**
     * Posts a scan; Bluetooth is switched on first with the same 2-second wait, then scanDevice
     * runs with true and the reset time in milliseconds taken from the broadcast.
     */
    private void scanBluetoothDevice(final long resetScanStatus_ms){
        xWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!bluetooth_Socket_api.isEnableBluetooth()) {
                        bluetooth_Socket_api.enableBluetooth(); //打开蓝牙
                        L.sdk("正在打开蓝牙,等待2秒...");
                        Thread.sleep(2000);
                    }
                    bluetooth_Socket_api.scanDevice(true,resetScanStatus_ms);
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        });
    }

    /**
     * Unregisters the receiver before the superclass teardown so no further broadcast posts a job;
     * jobs already posted to xWorkHandler are not removed here.
     */
    @Override
    public void onDestroy() {
        unregisterBroadcastReceiver_bluetoothSocketDevice();    //注销服务事件
        super.onDestroy();
    }
    /**
     * Dispatches on the action string; each action is compared with app name plus version code
     * plus a fixed suffix, any payload travels in the extra named 0, and unmatched actions are
     * ignored.
     */
    private BroadcastReceiver broadcastReceiver_bluetoothSocket_Service = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ((api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer1_To_Print_Message").equals(action)) {
                L.sdk("---接收打印机1输出内容...");
                String str = intent.getStringExtra("0");
                // The string extra is passed on as read; a missing extra reaches
                // printer1PrintMessage as null.
                printer1PrintMessage(str);
            }else if ((api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer1_To_Print_bytes").equals(action)) {
                L.sdk("---接收打印机1输出bytes...");
                byte[] strBytes = intent.getByteArrayExtra("0");
                printer1PrintBytes(strBytes);
            }else if ((api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer2_To_Print_Message").equals(action)) {
                L.sdk("---接收打印机2输出内容...");
                String str = intent.getStringExtra("0");
                printer2PrintMessage(str);
            }else if ((api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer1_To_Print_Image_Bitmap").equals(action)) {
                L.sdk("---接收打印机1输出图片...");
                // The bitmap arrives as a Parcelable extra; a missing extra gives null, which is
                // passed on unchanged.
                Bitmap bitmap = intent.getParcelableExtra("0");
                printer1PrintBitmap(bitmap);
            }else if ((api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer2_To_Print_Image_Bitmap").equals(action)) {
                L.sdk("---接收打印机2输出图片...");
                Bitmap bitmap = intent.getParcelableExtra("0");
                printer2PrintBitmap(bitmap);
            }else if ((api.getAppName()+api.getAppVersionCode()+"BroadcastReceiver_connect_bluetooth_device1_by_Service").equals(action)) {
                connectBluetoothDevice1();
            }else if ((api.getAppName()+api.getAppVersionCode()+"BroadcastReceiver_connect_bluetooth_device2_by_Service").equals(action)) {
                connectBluetoothDevice2();
            }else if ((api.getAppName()+api.getAppVersionCode()+"BroadcastReceiver_scan_bluetooth_device_by_Service").equals(action)) {
                // A missing or non-positive reset time falls back to 5000 ms: no extra gives 0, so
                // 0 becomes 5000, while a sent 3000 is used as is.
                long resetScanStatus_ms = intent.getLongExtra("0",0);
                if(resetScanStatus_ms<=0){
                    resetScanStatus_ms = 5000;  //默认5秒
                }
                scanBluetoothDevice(resetScanStatus_ms);
            }
        }
    };
    /**
     * The eight actions listed here must match the branches in onReceive; an action added to only
     * one side is either never delivered or silently ignored.
     */
    private void registerBroadcastReceiver_bluetoothSocketDevice(){
        api.registerBroadcastReceiver(broadcastReceiver_bluetoothSocket_Service,
                api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer1_To_Print_Message",
                api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer1_To_Print_bytes",
                api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer2_To_Print_Message",
                api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer1_To_Print_Image_Bitmap",
                api.getAppName()+api.getAppVersionCode()+"Broadcast_Action_Printer2_To_Print_Image_Bitmap",
                api.getAppName()+api.getAppVersionCode()+"BroadcastReceiver_connect_bluetooth_device1_by_Service",
                api.getAppName()+api.getAppVersionCode()+"BroadcastReceiver_connect_bluetooth_device2_by_Service",
                api.getAppName()+api.getAppVersionCode()+"BroadcastReceiver_scan_bluetooth_device_by_Service");
    }
    private void unregisterBroadcastReceiver_bluetoothSocketDevice(){
        // Must receive the same receiver instance registered above, which is why it is held in a
        // field.
        api.unregisterReceiver(broadcastReceiver_bluetoothSocket_Service);
    }
}
