/*
 * Gives a service the Bluetooth singleton and turns the system's discovery broadcasts into
 * abstract callbacks that subclasses implement. init fetches the shared API with the service as
 * context and registers a receiver for the discovery started, device found and discovery finished
 * actions. Only after that does it call the subclass's initialize. The receiver logs each event
 * and forwards it to the matching callback, and onDestroy unregisters the receiver before the base
 * service shuts down.
 */
package hyl.xsdk.sdk.api.android.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelUuid;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.XService;

/**
 * 蓝牙,通用连接API度
 *
 * <br>
 *
 */
public abstract class XService_for_Bluetooth_bluetoothSocket_API extends XService {
    /**
     * s01__XService初始化
     */

    public Bluetooth_bluetoothSocket_API bluetooth_bluetoothSocket_api;
    /**
     * The receiver is registered before initialize, so a scan that a subclass starts from
     * initialize still has its start, found and finish events delivered.
     */
    @Override
    public void init() {
        bluetooth_bluetoothSocket_api = Bluetooth_bluetoothSocket_API.getInstance(this);
        registerBaseBroadcastReceiver();
        initialize();
    }

    /**
     * 子类方法,处理对象声明
     */
    public abstract void initialize();


    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy runs the base teardown.
        unRegisterBaseBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * s2_注册基本的广播
     */
    public BroadcastReceiver baseBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are matched by their literal strings, which are the values of the adapter
            // and device constants registered below.
            String action = intent.getAction();

            //开始扫描
            if (action.equals("android.bluetooth.adapter.action.DISCOVERY_STARTED")) {
                L.sdk("成功开始扫描,正在扫描...");
                notifyStartScanDevice();
            } //结束扫描
            else if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                L.sdk("停止扫描.");
                notifyStopScanDevice();
            } //扫描到设备
            else if (action.equals("android.bluetooth.device.action.FOUND")) {
                // EXTRA_RSSI is read into rssi, but it is not passed to the callback.
                BluetoothDevice scanDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Bundle bundle = intent.getExtras();
                short rssi = bundle.getShort(BluetoothDevice.EXTRA_RSSI);

                // A FOUND broadcast without a device is ignored, and no callback is made.
                if (scanDevice != null) {
                    String deviceName = scanDevice.getName();
                    if (deviceName == null) {
                        L.sdk("deviceName=null");
                    } else {
                        L.sdk("deviceName=" + deviceName);
                    }

                    String deviceAddress = scanDevice.getAddress();
                    if (deviceAddress == null) {
                        L.sdk("device address=null");
                    } else {
                        L.sdk("device address=" + deviceAddress);
                    }

                    // getUuids can return null when the device's service records are unknown, so
                    // the loop is guarded.
                    ParcelUuid[] uuids = scanDevice.getUuids();
                    if (uuids != null) {
                        for (int i = 0; i < uuids.length; i++) {
                            L.sdk("uuid=" + uuids[i].getUuid().toString());
                        }
                    }
                    L.sdk("---------------------------------------");

                    // Each FOUND broadcast is forwarded once. A device reported several times
                    // reaches the callback several times.
                    notifyScanCallBackDevice(scanDevice);
                }
            }

        }

    };

    public void registerBaseBroadcastReceiver() {
        // The receiver is registered only for the three actions that onReceive handles.
        api.registerBroadcastReceiver(baseBroadcastReceiver,
                BluetoothAdapter.ACTION_DISCOVERY_STARTED,
                BluetoothDevice.ACTION_FOUND,
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    }

    public void unRegisterBaseBroadcastReceiver() {
        api.unregisterReceiver(baseBroadcastReceiver);
    }

    /**
     * s5_扫描后回调device,for自己在这个类重写使用
     */
    public abstract void notifyScanCallBackDevice(BluetoothDevice device);
    /**
     * s5b_开始扫描时,回调
     */
    public abstract void notifyStartScanDevice();

    /**
     * s5c_结束扫描时,回调
     */
    public abstract void notifyStopScanDevice();

}
