/*
 * Base BLE service that turns three custom broadcast actions into abstract callbacks for
 * subclasses. init obtains the BLE helper through getInstance(this), registers the single shared
 * receiver, and only then calls initialize(). The receiver inspects each intent's action and
 * extra, then calls the notify method that matches. onDestroy unregisters that same receiver
 * before the parent teardown, so registration and removal are paired across the service's
 * lifetime.
 */
package hyl.xsdk.sdk.api.android.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyl.xsdk.sdk.framework.service.XService;

/**关于蓝牙BLE方面的操作，服务端实现，只保留简单的设备连接和设备传递。（1：扫描设备，2：连接设备，3：断开连接，4：发现服务）
 *
 */
public abstract class XService_for_Bluetooth_BLE_API extends XService{

    /**
     * Assigned in init, so it is null until init has run.
     */
    public Bluetooth_BLE_API bluetooth_ble_api;

    /**
     * The receiver is registered before initialize(), so broadcasts set off by subclass setup
     * already have a listener.
     */
    @Override
    public void init() {
        //获取对蓝牙设备的操作类
        bluetooth_ble_api=Bluetooth_BLE_API.getInstance(this);
        //注册用于通信的广播接收者
        registerBaseBroadcastReceiver();
        //让其子类去实现的初始化
        initialize();
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in init, so no callbacks reach the service after it is
        // destroyed.
        unRegisterBaseBroadcastReceiver();
        super.onDestroy();
    }

    //注册默认的广播接收者,注册了BluetoothGatt状态相关的广播接收者
    public void registerBaseBroadcastReceiver(){
        // These action strings must match exactly the ones compared in onReceive, or the
        // broadcasts are never dispatched.
        api.registerBroadcastReceiver(baseBroadcastReceiver,//注册用于蓝牙通信的广播接收者
                "Broadcast_Action_ScanCallBack_With_BluetoothDevice",//蓝牙返回设备信息
                "Broadcast_Action_Gatt_CONNECT_STATE",//蓝牙连接状态信息
                "Broadcast_Action_Gatt_Connected_To_DiscoverServices_STATE"//连接到Gatt后发现服务的状态广播
        );

    }

    public void unRegisterBaseBroadcastReceiver(){
        api.unregisterReceiver(baseBroadcastReceiver);
    }

    public BroadcastReceiver baseBroadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if (action.equals("Broadcast_Action_ScanCallBack_With_BluetoothDevice")){
                // The device comes from the extra keyed "Parcelable"; a broadcast without it is
                // dropped and no callback fires.
                BluetoothDevice device=intent.getParcelableExtra("Parcelable");
                if (device==null)return;
                notifyScanCallBackDevice(device);//由子类去实现这个回调
            }else if (action.equals("Broadcast_Action_Gatt_CONNECT_STATE")){
                // The state is read from the extra keyed "0", with -1 as the default. A value of 1
                // reports a disconnect and 2 a failed connect; any other value, including a
                // missing extra, is ignored.
                int gattConnectState=intent.getIntExtra("0",-1);
                if (gattConnectState==1){
                    notifyDisconnectGatt();//由子类去实现这个回调
                }else if (gattConnectState==2){
                    notifyFailToConnectGatt();//由子类去实现这个回调
                }
            }else if (action.equals("Broadcast_Action_Gatt_Connected_To_DiscoverServices_STATE")){
                int discoverServicesState=intent.getIntExtra("0",-1);
                // Only 0 counts as success. Any other value, including the default -1 when the
                // extra is absent, is reported as a discovery failure.
                if (discoverServicesState==0){
                    notifySuccessDiscoverService();//由子类去实现这个回调
                }else {
                    notifyFailToDiscoverService();//由子类去实现这个回调
                }
            }
        }
    };



    //此处是让其子类去实现的初始化
    public  abstract void initialize();
    //用于请求扫描回调----这里的设备，还没启动在Gatt,仅仅是BluetoothDevice.
    public abstract void notifyScanCallBackDevice(BluetoothDevice device);
    //连接到Gatt后---发现服务成功的回调
    public abstract void notifySuccessDiscoverService();
    //连接远程蓝牙设备到Gatt失败------
    public  abstract void notifyFailToConnectGatt();
    //连接到Gatt后---发现服务失败的回调
    public  abstract void notifyFailToDiscoverService();
    //断开远程蓝牙设备与Gatt的连接------
    public abstract void notifyDisconnectGatt();


}
