/*
 * Base classic-Bluetooth service that reacts to the platform's discovery broadcasts and forwards
 * them to abstract callbacks. init registers one receiver for discovery started, device found and
 * discovery finished, then obtains the socket helper, then calls initialize(). For each found
 * device the receiver logs its name, address, type, RSSI and any cached UUIDs before handing it to
 * notifyScanCallBackDevice. onDestroy unregisters the receiver before the parent teardown.
 */
package hyl.xsdk.sdk.api.android.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.service.XService;

/**关于经典蓝牙Socket方面的操作，服务端实现，处理设备扫描的开始、结束和扫描到的设备。
 *
 */
public abstract class XService_for_Bluetooth_Socket_API extends XService{

    public Bluetooth_Socket_API bluetooth_Socket_api;

    @Override
    public void init() {
        // Registering first means a discovery that initialize() starts already has its start and
        // found broadcasts caught.
        registerBaseBroadcastReceiver_base();
        bluetooth_Socket_api=Bluetooth_Socket_API.getInstance(this);//获取对蓝牙设备的操作类
        initialize();
    }

    @Override
    public void onDestroy() {
        unRegisterBaseBroadcastReceiver_base();
        super.onDestroy();
    }

    //注册默认的广播接收者,注册了蓝牙扫描相关的广播接收者
    public void registerBaseBroadcastReceiver_base(){
        api.registerBroadcastReceiver(baseBroadcastReceiver,//注册用于蓝牙通信的广播接收者
                BluetoothAdapter.ACTION_DISCOVERY_STARTED,//蓝牙开始扫描设备
                BluetoothDevice.ACTION_FOUND,//蓝牙返回设备信息
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED//蓝牙结束扫描设备
        );

    }

    public void unRegisterBaseBroadcastReceiver_base(){
        api.unregisterReceiver(baseBroadcastReceiver);
    }

    public BroadcastReceiver baseBroadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)){
                L.sdk("开始扫描蓝牙设备...");
                notifyStartScanDevice();
            }else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)){
                L.sdk("停止扫描蓝牙设备");
                notifyStopScanDevice();
            }
            else if (action.equals(BluetoothDevice.ACTION_FOUND)){
                // The platform supplies RSSI as a short extra; it is widened to int and used here
                // only for logging.
                BluetoothDevice mBluetoothDevice=intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int rssi=intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                // A found broadcast without a device is skipped entirely: nothing is logged and no
                // callback fires.
                if (mBluetoothDevice!=null){
                    String deviceName = mBluetoothDevice.getName();//获取蓝牙设备名
                    String address = mBluetoothDevice.getAddress();//获取蓝牙设备地址
                    L.sdk("发现蓝牙设备deviceName="+deviceName+",address="+address+",type="+mBluetoothDevice.getType()+",rssi="+rssi);
                    // getUuids can return null when no UUIDs are cached, so the loop runs only
                    // when a list is present.
                    ParcelUuid[] list=mBluetoothDevice.getUuids();
                    if (list!=null){
                        for (int i=0;i<list.length;i++){
                            L.sdk("uuid="+list[i].getUuid().toString());
                        }
                    }
                    L.sdk("---------------------------------------");
                    //通知
                    notifyScanCallBackDevice(mBluetoothDevice);
                }
            }
        }
    };



    //此处是让其子类去实现的初始化
    public  abstract void initialize();
    //扫描到设备的回调
    public abstract void notifyScanCallBackDevice(BluetoothDevice device);

    //开始扫描设备--------
    public abstract void notifyStartScanDevice();
    //停止扫描设备--------
    public  abstract void notifyStopScanDevice();

}
