/*
 * Wraps Android Bluetooth Low Energy as a single shared instance that scans for devices, holds one
 * BluetoothGatt connection and turns GATT callbacks into broadcasts limited to this app's package.
 * Extras in these broadcasts are keyed by position as "0", "1", and so on, and a device or
 * characteristic travels under the "Parcelable" key. A connection needs createBluetoothGatt before
 * connectGatt. After connecting, services are discovered only when the device is already bonded,
 * and every discovered characteristic then gets notifications enabled. The gatt field, the
 * connection flags and one Handler that runs the scan-stop and connect-timeout tasks are shared
 * across all methods.
 */
package hyl.xsdk.sdk.api.android.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.Toast;

import hyl.xsdk.sdk.api.android.bluetooth.demo.XBean_bluetooth_gattService;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Bluetooth_BLE_API {
	
	/**
	 * Receivers get the characteristic under "Parcelable" and its byte[] value under "0", sent on
	 * every notification and on each successful read.
	 */
	public static final String Broadcast_Action_Get_Message_Characteristics = "Broadcast_Action_Get_MSG_Characteristics";
	/**
	 * BLE设备扫描回调广播(常量,变量,广播接收者intent.getParcelableExtra("Parcelable")+intent.getIntExtra("0", 0))
	 * */
	public static final String Broadcast_Action_ScanCallBack_With_BluetoothDevice = "Broadcast_Action_ScanCallBack_With_BluetoothDevice";
	/**Gatt发现服务状态广播("0"=>状态,"1"=>服务列表json)*/
	public static final String Broadcast_Action_Gatt_Connected_To_DiscoverServices_STATE = "Broadcast_Action_Gatt_Connected_To_DiscoverServices_STATE";
	/**
	 * Gatt连接状态广播(常量,变量,广播接收者intent.getIntExtra("0", 0))
	 * */
	public static final String Broadcast_Action_Gatt_CONNECT_STATE = "Broadcast_Action_Gatt_CONNECT_STATE";
	/**
	 * GATT连接状态
	 */
	public static final int Gatt_CONNECT_STATE_SUCCESS = 0;
	/**
	 * Sent as the Integer extra "0" of Broadcast_Action_Gatt_CONNECT_STATE.
	 */
	public static final int Gatt_CONNECT_STATE_DISCONNECT = 1;
	public static final int Gatt_CONNECT_STATE_TIEMOUT_FAIL = 2;
	public static final int Gatt_CONNECT_STATE_CONNECTING = 3;//正在连接

	/**
	 * Delay in milliseconds before gatt_connect_timeout_fail runs after connectGatt, 20000 meaning
	 * 20 seconds.
	 */
	private long Gatt_CONNECT_TIEMOUT = 20000;
	/**
	 * onServicesDiscovered完成连接到
	 */
	public static final int DiscoverServices_STATE_SUCCESS = 0;
	public static final int DiscoverServices_STATE_FAIL = 1;
	/**
	 * Set true on STATE_CONNECTED and false on disconnect or closeBluetoothGatt.
	 */
	private boolean isConnectGATT;
	public static final String Broadcast_Action_ScanBLEDevice_STATE = "Broadcast_Action_ScanBLEDevice_STATE";
	/**
	 * BLE设备扫描状态
	 */
	public static final int ScanBLEDevice_STATE_START = 0;
	public static final int ScanBLEDevice_STATE_STOP = 1;
	/**
	 * True only between closeBluetoothGatt and the next connect, disconnect or connection-state
	 * callback.
	 */
	private boolean isCloseGATT;
	private static Bluetooth_BLE_API bluetooth_ble_api;
	/**
	 * Holds the application context taken from the first getInstance call; later calls never
	 * replace it.
	 */
	private static Context context;
	public BluetoothAdapter myBluetoothAdapter;
	private BluetoothGatt gatt;
	/**
	 * The no-argument Handler binds to the Looper of the thread that first builds the instance, so
	 * the delayed runnables run on that thread.
	 */
	private Handler mHandler = new Handler();
	public boolean hasPairDevice;
	/**
	 * Runs only after getInstance has stored context, which getBluetoothAdapterBLE and the support
	 * checks depend on.
	 */
	private Bluetooth_BLE_API() {
		initBluetoothAdapter();
	}

	/**
	 * Synchronized so concurrent first calls create one instance; the context argument is ignored
	 * once context is set.
	 */
	public static synchronized Bluetooth_BLE_API getInstance(Context context) {
		if (Bluetooth_BLE_API.context == null) {
			Bluetooth_BLE_API.context = context.getApplicationContext();
		}
		if (bluetooth_ble_api == null) {
			bluetooth_ble_api = new Bluetooth_BLE_API();
		}
		return bluetooth_ble_api;
	}

	/**
	 * Each value goes under its index as a string, so sending (0, json) yields extras "0"=0 and
	 * "1"=json; setPackage keeps the broadcast inside this app.
	 */
	public void sendBroadcastSerializable(Context context, String action, Serializable... serializables) {
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		for (int i = 0; i < serializables.length; i++) {
			intent.putExtra(("" + i).trim(), serializables[i]);
		}
		context.sendBroadcast(intent);
	}

	public void sendBroadcastParcelable(Context context, String action, Parcelable... parcelables) {
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		for (int i = 0; i < parcelables.length; i++) {
			intent.putExtra(("" + i).trim(), parcelables[i]);
		}
		context.sendBroadcast(intent);
	}
	/**"Parcelable"*/
	public void sendBroadcastParcelableX(Context context, String action, Parcelable parcel , Serializable... serializable) {
		// The parcelable goes under "Parcelable" and the serializables follow from "0", so a scan
		// result carries the device plus rssi as "0".
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		intent.putExtra("Parcelable", parcel);
		for (int i = 0; i < serializable.length; i++) {
			intent.putExtra(("" + i).trim(), serializable[i]);
		}
		context.sendBroadcast(intent);
	}
	private Toast xToast;
	/**
	 * Reuses one Toast and only swaps its text, so quick successive messages replace each other
	 * instead of queueing.
	 */
	public void toastx(String message){
		if (xToast == null)
			xToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		else
			xToast.setText(message);
		xToast.show();
	}
	@SuppressLint("NewApi")
	private BluetoothAdapter getBluetoothAdapterBLE() {
		// The manager's adapter is null on hardware without Bluetooth, which isSupportBluetooth
		// then reports as unsupported.
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		return manager.getAdapter();
	}

	private boolean isSupportBluetooth() {
		L.sdk("检查是否设备支持蓝牙...");
		if (myBluetoothAdapter == null) return false;
		return true;
	}

	private boolean isSupportBLE() {
		L.sdk("检查是否设备支持BLE蓝牙...");
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}

	@SuppressLint("NewApi")
	private void initBluetoothAdapter() {
		L.sdk("初始化蓝牙BluetoothAdapter");
		// An unsupported device only produces a toast and a log line; construction still completes
		// with whatever adapter was returned.
		if (myBluetoothAdapter == null) {
			myBluetoothAdapter = getBluetoothAdapterBLE();
			if (!isSupportBluetooth() || !isSupportBLE()) {
				toastx("设备不支持蓝牙4.0.");
				L.sdk("设备不支持蓝牙4.0.");
			}
		}

	}

	/**
	 * Standard Client Characteristic Configuration Descriptor (0x2902), which must be written for
	 * the remote device to start sending notifications or indications.
	 */
	private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private BluetoothGattCallback myBluetoothGattCallback = new BluetoothGattCallback() {

		@SuppressLint("NewApi")
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			super.onConnectionStateChange(gatt, status, newState);
			// The connect-timeout task is not cancelled here, so a disconnect before it fires can
			// be followed by a TIMEOUT_FAIL broadcast.
			if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				L.sdk("蓝牙gatt已断开连接.");
				isConnectGATT = false;
				isCloseGATT = false;
				sendBroadcastSerializable(context, Broadcast_Action_Gatt_CONNECT_STATE, Gatt_CONNECT_STATE_DISCONNECT);
			} else if (newState == BluetoothProfile.STATE_CONNECTED) {
				L.sdk("蓝牙gatt已连接.");
				isConnectGATT = true;
				isCloseGATT = false;
				// Cancelling the pending timeout keeps a TIMEOUT_FAIL broadcast from following a
				// successful connect.
				mHandler.removeCallbacks(gatt_connect_timeout_fail);
				sendBroadcastSerializable(context, Broadcast_Action_Gatt_CONNECT_STATE, Gatt_CONNECT_STATE_SUCCESS);
				int bondState = gatt.getDevice().getBondState();
				L.sdk("gatt connected,device bondState=" + bondState);
				// For an unbonded device no discovery starts here, so no services broadcast
				// follows this connect.
				if (bondState == BluetoothDevice.BOND_BONDED) {
					discoverServices(gatt);
				}
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// On success, receivers get "0"=DiscoverServices_STATE_SUCCESS and "1"=a JSON string
			// listing each service UUID with its characteristic UUIDs; on failure only "0"=FAIL is
			// sent.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				L.sdk("蓝牙onServicesDiscovered,success");
				List<XBean_bluetooth_gattService> list_gattServices = new ArrayList<>();
				List<BluetoothGattService> gattServices = gatt.getServices();
				for (BluetoothGattService gattService : gattServices) {
					String serviceUuid = gattService.getUuid().toString();
					L.sdk("BluetoothGattServiceUuid=" + serviceUuid);
					L.sdk("------------------------------------------");
					XBean_bluetooth_gattService beanBluetoothGattService = new XBean_bluetooth_gattService();
					beanBluetoothGattService.gattUuid = serviceUuid;
					List<String> list_characteristicUuids = new ArrayList<>();
					List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
					if (gattCharacteristics != null) {
						for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
							String characteristicUuid = gattCharacteristic.getUuid().toString();
							L.sdk("BluetoothGattCharacteristicUuid=" + characteristicUuid);
							list_characteristicUuids.add(characteristicUuid);
							// These calls go out back to back without waiting for earlier GATT
							// operations to finish.
							enableNotification(gatt, gattService.getUuid(), gattCharacteristic.getUuid());
						}
					}
					beanBluetoothGattService.characteristicsServiceUuids = list_characteristicUuids;
					list_gattServices.add(beanBluetoothGattService);
					L.sdk("===========================================");
				}
				sendBroadcastSerializable(context, Broadcast_Action_Gatt_Connected_To_DiscoverServices_STATE, DiscoverServices_STATE_SUCCESS, XJsonUtils.obj2String(list_gattServices));
			} else {
				L.sdk("蓝牙onServicesDiscovered,fail");
				sendBroadcastSerializable(context, Broadcast_Action_Gatt_Connected_To_DiscoverServices_STATE, DiscoverServices_STATE_FAIL);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// Failed reads produce no broadcast.
				sendBroadcastParcelableX(context, Broadcast_Action_Get_Message_Characteristics, characteristic, characteristic.getValue());
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			sendBroadcastParcelableX(context, Broadcast_Action_Get_Message_Characteristics, characteristic, characteristic.getValue());
		}

		@Override
		public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			L.sdk("蓝牙characteristic Write uuid =" + characteristic.getUuid().toString() + ",STATUS = " + status);
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			super.onReadRemoteRssi(gatt, rssi, status);
		}

		@Override
		public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
		}
	};
	/**
	 * Returns false when gatt is null, otherwise whether discovery was started; the 500 ms sleep
	 * blocks whichever thread delivered the connection callback.
	 */
	private boolean discoverServices(BluetoothGatt gatt) {
		L.sdk("gatt已连接,正在discoverServices...");
		if (gatt == null) {
			L.sdk("gatt=null");
			return false;
		}
		try {
			Thread.sleep(500);
		} catch (Exception e) {
			L.sdk(e);
		}
		return gatt.discoverServices();
	}
	/**
	 * Posted by connectGatt and removed by a successful connect, a new scan, a repeated
	 * connectGatt or closeBluetoothGatt; it only broadcasts and leaves the gatt open.
	 */
	private Runnable gatt_connect_timeout_fail = new Runnable() {
		@Override
		public void run() {
			L.sdk("gatt connect 超时.");
			sendBroadcastSerializable(context, Broadcast_Action_Gatt_CONNECT_STATE, Gatt_CONNECT_STATE_TIEMOUT_FAIL);
		}
	};
	/**
	 * Stops the scan using the same callback object that started it, which the adapter needs to
	 * match the scan, then broadcasts STOP.
	 */
	private Runnable stopScanDevice = new Runnable() {
		@SuppressWarnings("deprecation")
		@Override
		public void run() {
			L.sdk("在设定的时间内完成扫描.");
			myBluetoothAdapter.stopLeScan(myleScanCallback);
			sendBroadcastSerializable(context, Broadcast_Action_ScanBLEDevice_STATE, ScanBLEDevice_STATE_STOP);
		}
	};
	@SuppressWarnings("deprecation")
	private BluetoothAdapter.LeScanCallback myleScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			L.sdk("BluetoothDevice name=" + device.getName());
			L.sdk("BluetoothDevice rssi=" + rssi);
			L.sdk("BluetoothDevice scanRecord=" + XStringUtils.bytesToHexString(scanRecord));
			sendBroadcastParcelableX(context, Broadcast_Action_ScanCallBack_With_BluetoothDevice, device, rssi);
		}
	};
	/**
	 * autoConnect is false on every call in this class, asking for a direct connection attempt.
	 */
	private BluetoothGatt getBluetoothGatt(BluetoothDevice device, boolean autoConnect, BluetoothGattCallback bluetoothGattCallback) {
		return device.connectGatt(context, autoConnect, bluetoothGattCallback);
	}
	/**
	 * Returns the result of setCharacteristicNotification. The read is issued even when that
	 * fails, and the descriptor write only when it succeeds. A characteristic that has both NOTIFY
	 * and INDICATE gets ENABLE_NOTIFICATION_VALUE. The write type is set to default around
	 * writeDescriptor and then restored.
	 */
	@SuppressWarnings("deprecation")
	private boolean enableNotification(BluetoothGatt gatt, UUID serviceUUId, UUID characteristicUUId) {
		boolean success = false;
		BluetoothGattService service = gatt.getService(serviceUUId);
		if (service == null) return success;
		BluetoothGattCharacteristic characteristic = findNotifyCharacteristic(service, characteristicUUId);
		// A characteristic with neither NOTIFY nor INDICATE comes back null, so it gets no read
		// and false is returned.
		if (characteristic == null) return success;
		// 接收Notification
		success = gatt.setCharacteristicNotification(characteristic, true);
		// 向特征类型发起一次读取
		gatt.readCharacteristic(characteristic);
		if (success) {
			for (BluetoothGattDescriptor dp : characteristic.getDescriptors())
				if (dp != null && CLIENT_CHARACTERISTIC_CONFIG.equals(dp.getUuid())) {
					if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
						dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
					} else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
						dp.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
					}
					int writeType = characteristic.getWriteType();
					L.sdk("---enableNotification,writeType: " + writeType);
					characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
					gatt.writeDescriptor(dp);
					characteristic.setWriteType(writeType);
				}
		}
		return success;
	}

	/**
	 * Matches by UUID in two passes, notify-capable characteristics first and then
	 * indicate-capable ones. The result is the first matching characteristic, preferring NOTIFY,
	 * or null when none supports either.
	 */
	private BluetoothGattCharacteristic findNotifyCharacteristic(BluetoothGattService service, UUID specifiedUUID) {
		BluetoothGattCharacteristic characteristic = null;
		List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
		for (BluetoothGattCharacteristic c : characteristics) {
			if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
				if (specifiedUUID.equals(c.getUuid())) {
					characteristic = c;
					break;
				}
			}
		}
		if (characteristic != null) return characteristic;
		for (BluetoothGattCharacteristic c : characteristics) {
			if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
				if (specifiedUUID.equals(c.getUuid())) {
					characteristic = c;
					break;
				}
			}
		}
		return characteristic;
	}

	/********************************** 公开可见的 *********************************/
	
	public boolean isEnableBluetooth() {
		L.sdk("检查是否开启蓝牙...");
		return myBluetoothAdapter.isEnabled();
	}

	public void enableBluetooth() {
		L.sdk("正在开启蓝牙...");
		// enable() only starts turning the radio on, so the adapter may still be off right after
		// this returns.
		if (isSupportBluetooth() && !isEnableBluetooth()) {
			myBluetoothAdapter.enable();
		}
	}

	/**
	 * With isEnable true, it cancels any pending connect timeout and scan stop, schedules the stop
	 * after delay ms, starts the scan and broadcasts START. With false it only reschedules the
	 * stop, so (false, 0) ends the scan on the Handler's next turn rather than immediately.
	 */
	public void scanBLEDevice(boolean isEnable, long delay) {
		// With the adapter missing or switched off, only a log line results and no state broadcast
		// is sent.
		if (myBluetoothAdapter == null || !isEnableBluetooth()) {
			L.sdk("蓝牙myBluetoothAdapter==null 或没开启");
		} else {
			if (isEnable) {
				L.sdk("蓝牙扫描开始...");
				mHandler.removeCallbacks(gatt_connect_timeout_fail);
				mHandler.removeCallbacks(stopScanDevice);
				mHandler.postDelayed(stopScanDevice, delay);
				myBluetoothAdapter.startLeScan(myleScanCallback);
				sendBroadcastSerializable(context, Broadcast_Action_ScanBLEDevice_STATE, ScanBLEDevice_STATE_START);
			} else {
				L.sdk("蓝牙主动终止扫描...");
				mHandler.removeCallbacks(stopScanDevice);
				mHandler.postDelayed(stopScanDevice, delay);
			}
		}
	}

	/**
	 * Replaces gatt without closing the previous one; the callers in this class run
	 * closeBluetoothGatt first.
	 */
	public void createBluetoothGatt(BluetoothDevice device) {
		L.sdk("create new gatt.");
		try {
			Thread.sleep(100);
			gatt = getBluetoothGatt(device, false, myBluetoothGattCallback);
		} catch (Exception e) {
			L.sdk(e);
		}
	}

	/**
	 * Returns false when no gatt exists or an exception occurs. Otherwise it restarts the 20 s
	 * timeout, sleeps 500 ms, broadcasts CONNECTING and returns whether connect() was accepted,
	 * which does not yet mean connected.
	 */
	public boolean connectGatt() {
		try {
			L.sdk("判断是否已经有gatt及其是否连接中?");
			if (gatt != null) {
				isCloseGATT = false;
				mHandler.removeCallbacks(gatt_connect_timeout_fail);
				mHandler.postDelayed(gatt_connect_timeout_fail, Gatt_CONNECT_TIEMOUT);
				Thread.sleep(500);
				L.sdk("正在连接gatt...");
				sendBroadcastSerializable(context, Broadcast_Action_Gatt_CONNECT_STATE, Gatt_CONNECT_STATE_CONNECTING);
				return gatt.connect();	
			} 
		} catch (Exception e) {
			L.sdk(e);
		}
		return false;
	}

	/**
	 * With gatt null, the exception from disconnect() is caught and only logged; the outcome
	 * arrives later through onConnectionStateChange.
	 */
	public void disconnectBluetoothGatt() {
		isCloseGATT = false;
		try {
			Thread.sleep(100);
			gatt.disconnect();
		} catch (Exception e) {
			L.sdk(e);
		}
	}

	/**
	 * Removes the timeout even when no gatt exists; setting gatt to null makes connectGatt return
	 * false until createBluetoothGatt runs again.
	 */
	public void closeBluetoothGatt() {
		L.sdk("close gatt.");
		mHandler.removeCallbacks(gatt_connect_timeout_fail);
		if (gatt != null) {
			isCloseGATT = true;
			isConnectGATT = false;
			try {
				Thread.sleep(100);
				gatt.close();
				gatt = null;
			} catch (Exception e) {
				L.sdk(e);
			}
			
		}
	}

	/**
	 * True means pairing was started; the bond completes or fails later.
	 */
	public boolean createBond(BluetoothDevice btDev) {
		boolean result = false;
		try {
			result = btDev.createBond();
		} catch (Exception e) {
			L.sdk(e);
		}
		return result;
	}

	/**
	 * Calls a method looked up by reflection; any failure, including a missing method or a null
	 * return, yields false.
	 */
	public boolean cancelPairingUserInput(BluetoothDevice device) {
		boolean result = false;
		try {
			Method creMethod = BluetoothDevice.class.getMethod("cancelPairingUserInput");
			Boolean returnValue = (Boolean) creMethod.invoke(device);
			result = returnValue.booleanValue();
		} catch (Exception e) {
			L.sdk(e);
		}
		return result;
	}
	/**BLE写入数据
	 */
	@SuppressWarnings("deprecation")
	public boolean writeCharacteristic(UUID service_uuid, UUID characteristic_uuid, byte[] data) {
		// Returns false at the first missing piece: gatt, then the service, then the
		// characteristic. Otherwise it sets the value, forces WRITE_TYPE_DEFAULT and returns
		// whether the write was queued; onCharacteristicWrite only logs the result.
		L.sdk("开始writeCharacteristic");
		if (gatt == null) {
			L.sdk("gatt=null.");
			return false;
		}
		BluetoothGattService bluetoothGattService = gatt.getService(service_uuid);
		if (bluetoothGattService == null) {
			L.sdk("BluetoothGattService=" + service_uuid.toString() + " is null.");
			return false;
		}
		BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(characteristic_uuid);
		if (bluetoothGattCharacteristic == null) {
			L.sdk("BluetoothGattCharacteristic=" + characteristic_uuid.toString() + " is null.");
			return false;
		}
		L.sdk("writeCharacteristic:BluetoothGattService=" + service_uuid.toString() + ",BluetoothGattCharacteristic=" + characteristic_uuid.toString());
		bluetoothGattCharacteristic.setValue(data);
		bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
		L.sdk("正在写入BluetoothGattCharacteristic...");
		return gatt.writeCharacteristic(bluetoothGattCharacteristic);
	}
	/**
	 * Requests a scan stop, then reconnects any existing gatt even if it belongs to another
	 * device. A new gatt for this device is built only when connectGatt returns false.
	 */
	public void handlerScanResultToConnectDeivceByMode2(BluetoothDevice device){
		scanBLEDevice(false, 0);
		if (!connectGatt()) {
			L.sdk("没有gatt或已close.");
			closeBluetoothGatt();
			createBluetoothGatt(device);
			connectGatt();
		}else 
			L.sdk("已存在gatt,并connected.");
	}
	/**
	 * 关闭旧gatt,为所选设备新建gatt并连接
	 */
	public void selectDeivceToConnectAtList(BluetoothDevice device){
		// Blocks the caller for about 700 ms in total: 100 ms in close, 100 ms in create and 500
		// ms in connectGatt.
		closeBluetoothGatt();
		createBluetoothGatt(device);
		connectGatt();
	}
	
	
}
