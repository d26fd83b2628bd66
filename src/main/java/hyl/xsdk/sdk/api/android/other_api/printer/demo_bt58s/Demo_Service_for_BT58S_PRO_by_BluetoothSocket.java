/*
 * Bluetooth-socket service for the BT58S PRO demo whose only active logic is the scan callback.
 * Each reported device is filtered by name and bond state into the shared scan list of
 * Bluetooth_bluetoothSocket_API. When isONE is set, a bonded device instead stops the scan and is
 * connected directly. The other hooks have empty bodies, and getXServiceBinder returns null.
 */
package hyl.xsdk.sdk.api.android.other_api.printer.demo_bt58s;

import android.bluetooth.BluetoothDevice;

import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_bluetoothSocket_API;
import hyl.xsdk.sdk.api.android.bluetooth.XService_for_Bluetooth_bluetoothSocket_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.XServiceBinder;

public class Demo_Service_for_BT58S_PRO_by_BluetoothSocket extends XService_for_Bluetooth_bluetoothSocket_API{

    @Override
    public void initialize() {

    }



    @Override
    public void notifyScanCallBackDevice(BluetoothDevice device) {
        // The Bluetooth class is read before the name check, so it is looked up even for nameless
        // devices, which are then dropped without being stored.
        String deviceName = device.getName();
        //  majorDeviceClass和deviceClass可用于识别其类型，不过厂商一般不自己写，所以仅用于大概判断。
        int deviceTpye = device.getBluetoothClass().getMajorDeviceClass();
        int deviceTpye2 = device.getBluetoothClass().getDeviceClass();

        if (deviceName == null) {
            return;
        } else {
            L.sdk("notifyScanCallBackDevice deviceName=" + deviceName + "deviceTpye=" + deviceTpye + "deviceTpye2=" + deviceTpye2);

            //配对了直接连接，否则再展示
            int state = device.getBondState();
            if (state == BluetoothDevice.BOND_NONE) {//未配对
                L.sdk(deviceName + "没配对.");
                // Same rules as the activity's handlerScanCallBackDevice: unbonded devices are
                // kept only in collecting mode, and contains prevents duplicates.
                if (!bluetooth_bluetoothSocket_api.isONE) {
                    if (!Bluetooth_bluetoothSocket_API.scanBluetoothDeviceList.contains(device)) {
                        Bluetooth_bluetoothSocket_API.scanBluetoothDeviceList.add(device);
                    }
                }
            } else if (state == BluetoothDevice.BOND_BONDING) {//正在配对
                L.sdk(deviceName + "正在配对中.");
            } else if (state == BluetoothDevice.BOND_BONDED) {//已配对
                L.sdk(deviceName + "已配对.");

                if (bluetooth_bluetoothSocket_api.isONE) {//直连
                    // Stopping the scan first and then returning means the first bonded device
                    // reported in direct mode is the one connected.
                    bluetooth_bluetoothSocket_api.scanDevice(false, 0);
                    bluetooth_bluetoothSocket_api.connectDeviceByBluetoothSocket(device);
                    return;
                } else {
                    if (!Bluetooth_bluetoothSocket_API.scanBluetoothDeviceList.contains(device)) {
                        Bluetooth_bluetoothSocket_API.scanBluetoothDeviceList.add(device);
                    }
                }
            }
        }
    }

    @Override
    public void notifyStartScanDevice() {

    }

    @Override
    public void notifyStopScanDevice() {

    }

    @Override
    public XServiceBinder getXServiceBinder() {
        return null;
    }

    /** 打印消息 */
    private void printMessage(String message){
        // A newline is appended so each message ends its own printed line before the text is
        // written to the socket.
        message += "\n";
        bluetooth_bluetoothSocket_api.writeStringForPrinter(message);
    }

}
