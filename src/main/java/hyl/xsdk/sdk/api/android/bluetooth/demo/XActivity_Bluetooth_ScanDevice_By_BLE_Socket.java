/*
 * Demo screen that finds nearby Bluetooth devices, either by classic discovery or by BLE scan, and
 * lists them. Tapping a device bonds with it or connects to it, and typed text can then be sent
 * over the classic socket connection. Scan results and connection progress arrive only as
 * broadcasts to baseBroadcastReceiver, which fills list_scanDevices and refreshes the adapter.
 * isBLE is set by whichever scan button was pressed last, and it decides both how rows render and
 * which API a tap uses. currentDevice is set on tap and is the row that later connection and
 * service-discovery broadcasts update.
 */
package hyl.xsdk.sdk.api.android.bluetooth.demo;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_BLE_API;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.other_api.printer.XPrinter_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.activity.XActivity_RecyclerView;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 蓝牙扫描演示：通过经典蓝牙(Socket)或BLE扫描设备，点击设备进行配对/连接，并可通过Socket发送消息
 */
public class XActivity_Bluetooth_ScanDevice_By_BLE_Socket extends XActivity_RecyclerView implements ActivityCompat.OnRequestPermissionsResultCallback, Android_API.PermissionGrant {

	/**
	 * Backing list of the RecyclerView adapter; only the receiver adds to it, and duplicates are
	 * filtered through XBean_bluetooth_device.equals, which compares name and address.
	 */
	List<XBean_bluetooth_device> list_scanDevices = new ArrayList<>();
	EditText et_msg;
	/**
	 * Row last tapped; connection and service-discovery broadcasts apply their results to this
	 * row.
	 */
	XBean_bluetooth_device currentDevice;
	@Override
	public void setView() {
		// Registered before any scan button can be pressed, so the scan start, found-device and
		// finish broadcasts are not missed.
		registerBaseBroadcastReceiver();
		setSwipeRefreshLayoutEnable(false);
		setXTitleBar_CenterText("蓝牙BLE/Socket扫描");


		bluetoothBleApi = Bluetooth_BLE_API.getInstance(this);
		bluetoothSocketApi = Bluetooth_Socket_API.getInstance(this);
		printer_api = XPrinter_API.getInstance(this);
		{
			//添加Topbar
			{
				@SuppressLint("ServiceCast") View topbar = api.getView(activity, R.layout.x_scan_bluetooth_device_topbar);
				topbar.findViewById(R.id.bt_socket_scan).setOnClickListener(this);
				topbar.findViewById(R.id.bt_ble_scan).setOnClickListener(this);
				layout_topbar.addView(topbar);
			}
			//添加bottombar
			{
				@SuppressLint("ServiceCast") View bottombar = api.getView(activity, R.layout.x_scan_bluetooth_device_bottombar);
				et_msg = (EditText) bottombar.findViewById(R.id.et_msg);
				bottombar.findViewById(R.id.bt_send).setOnClickListener(this);
				bottombar.findViewById(R.id.bt_send_byte).setOnClickListener(this);
				layout_bottombar.addView(bottombar);
			}
		}
		// Permission results come back through onRequestPermissionsResult, which hands them to api
		// with this screen as the grant callback.
		api.requestMultiPermissions(this, this);
	}

	@Override
	public void update() {

	}

	@Override
	public int getRecyclerViewDividerHeight() {
		return 1;
	}

	@Override
	public String getRecyclerViewDividerColor() {
		return "#bdbdbd";
	}

	/**
	 * Clears the flag on every row and then sets it only on currentDevice when the connection
	 * succeeded, so at most one row is drawn red and none after a failure.
	 */
	private void uiChangeUserConnectCurrentDevice(boolean isConnectSucceed){
		for(XBean_bluetooth_device dev:list_scanDevices){
			dev.isUserConnecting = false;
		}
		if(isConnectSucceed){
			currentDevice.isUserConnecting = true;
		}
		adapter.notifyDataSetChanged();
	}
	@Override
	public RecyclerView.Adapter getRecyclerViewAdapter() {
		return new X1Adapter_RecyclerView_addHeaderFooter(list_scanDevices, R.layout.demo_d_listview_scan_bluetooth_devices, null, new X1BaseListener() {
			@Override
			public void onItemClick(X1BaseViewHolder holder, View view, int position) {
				// The position indexes list_scanDevices directly, because the adapter was built on
				// that list.
				currentDevice = list_scanDevices.get(position);
				BluetoothDevice bluetoothDevice = bluetoothSocketApi.myBluetoothAdapter.getRemoteDevice(currentDevice.address);
				try {
					if(isBLE){
						// A first tap on an unbonded device only starts bonding, and a later tap
						// once it is BOND_BONDED connects. While the state is BOND_BONDING, a tap
						// does nothing.
						if(bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE){
							bluetoothBleApi.createBond(bluetoothDevice);
						}else{
							if(bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED){
								bluetoothBleApi.selectDeivceToConnectAtList(bluetoothBleApi.myBluetoothAdapter.getRemoteDevice(currentDevice.address));
							}
						}

					}else{
						if(bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE){
							bluetoothSocketApi.createBond(bluetoothDevice);
						}else{
							if(bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED){
								bluetoothSocketApi.connectDeviceByBluetoothSocket_SPPUUID(bluetoothDevice);
							}
						}
					}
				} catch (Exception e) {
					// Failures from getRemoteDevice or the connect calls, such as an invalid
					// address, are only logged and the tap has no other effect.
					L.sdk(e);
				}
			}

			@Override
			public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

			}
			@Override
			public void viewHolder(X1BaseViewHolder holder, int position) {
				XBean_bluetooth_device item = list_scanDevices.get(position);
				holder.setTextView(R.id.tv_name,item.name);
				holder.setTextView(R.id.tv_rssi,"" + item.rssi);
				holder.setTextView(R.id.tv_addr,item.address);
				// Red marks the row that uiChangeUserConnectCurrentDevice flagged as connected.
				if(item.isUserConnecting){
					holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#ff0000"));
				}else{
					holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#000000"));
				}
				// isBLE is read at bind time, so after switching scan mode every row renders the
				// nested list for the current mode: GATT services in BLE mode, SDP UUIDs in
				// classic mode.
				if(isBLE){
					// gattServiceUuids stays null until service discovery succeeds for that row,
					// so freshly scanned BLE rows hide the nested list.
					if(item.gattServiceUuids == null || item.gattServiceUuids.size() == 0){
						holder.setVisibility(R.id.listview_service,View.GONE);
					}else{
						holder.setVisibility(R.id.listview_service,View.VISIBLE);
						XFixHeightListView listview_service = (XFixHeightListView) holder.getItemView(R.id.listview_service);
						listview_service.setDividerHeight(0);
						// A new nested adapter is built on every bind, so recycled rows never keep
						// another device's services.
						X1Adapter_ListView adapter_service = new X1Adapter_ListView(R.layout.demo_d_listview_bluetooth_services, item.gattServiceUuids, null, new X1BaseListener() {
							@Override
							public void onItemClick(X1BaseViewHolder holder, View view, int position) {
							}

							@Override
							public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

							}

							@Override
							public void viewHolder(X1BaseViewHolder holder, int position) {
								XBean_bluetooth_gattService gattService = item.gattServiceUuids.get(position);
								holder.setTextView(R.id.tv_gattServiceUuid,gattService.gattUuid);
								// Characteristic UUIDs are joined with a trailing comma, for
								// example ["a","b"] gives "a,b,". A null or empty list leaves "",
								// which hides the text view.
								String cUuids = "";
								List<String> characteristicsServiceUuids = gattService.characteristicsServiceUuids;
								if(characteristicsServiceUuids != null){
									for(String cu : characteristicsServiceUuids){
										cUuids += cu + ",";
									}
								}
								if(TextUtils.isEmpty(cUuids)){
									holder.setVisibility(R.id.tv_characterServiceUuids,View.GONE);
								}else{
									holder.setVisibility(R.id.tv_characterServiceUuids,View.VISIBLE);
									holder.setTextView(R.id.tv_characterServiceUuids,cUuids);
								}
							}
						});
						listview_service.setAdapter(adapter_service);
					}
				}else{
					// socketScanUuids is filled only by the ACTION_FOUND branch, so rows from the
					// BLE scan broadcast hide this list.
					if(item.socketScanUuids == null || item.socketScanUuids.size() == 0){
						holder.setVisibility(R.id.listview_service,View.GONE);
					}else{
						holder.setVisibility(R.id.listview_service,View.VISIBLE);
						XFixHeightListView listview_service = (XFixHeightListView) holder.getItemView(R.id.listview_service);
						listview_service.setDividerHeight(0);
						X1Adapter_ListView adapter_service = new X1Adapter_ListView(R.layout.demo_d_listview_bluetooth_services, item.socketScanUuids, null, new X1BaseListener() {
							@Override
							public void onItemClick(X1BaseViewHolder holder, View view, int position) {
								// Tapping a UUID connects with that UUID, whereas tapping the row
								// uses the single-argument connect. The bonding rule is the same
								// as for a row tap.
								String socketUuid = item.socketScanUuids.get(position);
								try {

									BluetoothDevice bluetoothDevice = bluetoothSocketApi.myBluetoothAdapter.getRemoteDevice(item.address);
									if(bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE){
										bluetoothSocketApi.createBond(bluetoothDevice);
									}else{
										if(bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED){
											bluetoothSocketApi.connectDeviceByBluetoothSocket_SPPUUID(bluetoothDevice,socketUuid);
										}
									}

								} catch (Exception e) {
									L.sdk(e);
								}
							}

							@Override
							public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

							}

							@Override
							public void viewHolder(X1BaseViewHolder holder, int position) {
								String socketUuid = item.socketScanUuids.get(position);
								holder.setTextView(R.id.tv_gattServiceUuid,socketUuid);
								// Classic UUIDs have no characteristics, so the second line of the
								// shared layout is always hidden here.
								holder.setVisibility(R.id.tv_characterServiceUuids,View.GONE);
							}
						});
						listview_service.setAdapter(adapter_service);
					}
				}
			}
		});
	}
	/**
	 * API singletons fetched in setView; every click and tap path goes through them.
	 */
	Bluetooth_BLE_API bluetoothBleApi;
	Bluetooth_Socket_API bluetoothSocketApi;
	XPrinter_API printer_api;
	/**
	 * Defaults to false, so before any scan the send buttons use the socket path.
	 */
	boolean isBLE;
	@Override
	public int[] getOnClickListenerViewIds() {
		// Empty because the bar buttons get this listener directly in setView.
		return new int[0];
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if(vid == R.id.bt_socket_scan){
			// The mode is set before scanning so that results render and connect in the matching
			// mode.
			isBLE = false;
			//第一步打开蓝牙开关
			if(!bluetoothSocketApi.isEnableBluetooth()){
				bluetoothSocketApi.enableBluetooth();
			}
			//第二步扫描蓝牙设备
			bluetoothSocketApi.scanDevice(true, 10000);
		}else if(vid == R.id.bt_ble_scan){
			isBLE = true;
			//BLE低功耗蓝牙
			//第一步打开蓝牙开关
			if(!bluetoothBleApi.isEnableBluetooth()){
				bluetoothBleApi.enableBluetooth();
			}
			//第二步扫描蓝牙设备
			bluetoothBleApi.scanBLEDevice(true, 10000);
		}else if(vid == R.id.bt_send){
			// In BLE mode both send buttons return at once; text goes only over the classic
			// socket.
			if(isBLE){
				return;
			}else{
				// Trimmed first, so input that is only whitespace sends nothing.
				String msg = et_msg.getText().toString().trim();
				if(!TextUtils.isEmpty(msg)){
					bluetoothSocketApi.writeString_utf8(msg);
				}
			}


		}else if(vid == R.id.bt_send_byte){
			if(isBLE){
				return;
			}else{
				String msg = et_msg.getText().toString().trim();
				if(!TextUtils.isEmpty(msg)){
					// getBytes() uses the platform default charset, while the other button
					// explicitly writes UTF-8.
					byte[]msgBytes = msg.getBytes();
					bluetoothSocketApi.writeBytes(msgBytes);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
			// Without unregistering, the receiver would keep referencing this destroyed activity.
			unRegisterBaseBroadcastReceiver();
	}

	public BroadcastReceiver baseBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// One receiver serves both scan modes; each branch below matches one action registered
			// in registerBaseBroadcastReceiver.
			String action = intent.getAction();
			if(action.equals("Broadcast_Action_ScanCallBack_With_BluetoothDevice")){
				// The BLE scan broadcast carries the device under "Parcelable" and the RSSI under
				// key "0", defaulting to 0.
				BluetoothDevice device = intent.getParcelableExtra("Parcelable");
				int rssi = intent.getIntExtra("0",0);
				// Unnamed devices are skipped. A repeated sighting of the same name and address
				// keeps the first entry and its first RSSI.
				if(device != null && !TextUtils.isEmpty(device.getName())){
					XBean_bluetooth_device newDevice = new XBean_bluetooth_device(device.getName(), device.getAddress(), rssi);
					if(!list_scanDevices.contains(newDevice)){
						list_scanDevices.add(newDevice);
					}
				}
			}else if(action.equals("Broadcast_Action_ScanBLEDevice_STATE")) {
				// State 0 (scan started) clears the list and shows the loader, and state 1
				// (finished) refreshes the list. Any other value is ignored.
				int state = intent.getIntExtra("0",-1);
				if(state == 0){//扫描中
					showLoad(false);
					list_scanDevices.clear();
				}else if(state == 1){//扫描完成


					hideLoad();
					L.sdk("--扫描完成,list="+list_scanDevices.size());
					// Found devices are only appended to the list, so the screen shows them all at
					// once at this point.
					adapter.notifyDataSetChanged();
				}
			}else if(action.equals("Broadcast_Action_Gatt_CONNECT_STATE")){
				// Gatt states: 1 disconnected, 2 timed out, 3 connecting. Any other value is
				// ignored.
				int state = intent.getIntExtra("0",-1);
				if(state == 1){//gatt 断开链接
					toast("gatt 断开连接" );
					uiChangeUserConnectCurrentDevice(false);
				}else if(state == 2){//gatt 连接超时
					hideLoad();
					toast("gatt 连接超时");
					uiChangeUserConnectCurrentDevice(false);
				}else if(state == 3){//gatt 正在连接
					showLoad(false);
					toast("gatt 正在连接");
				}
			}else if(action.equals("Broadcast_Action_Gatt_Connected_To_DiscoverServices_STATE")){
				// The loader is hidden whether discovery succeeded or failed.
				hideLoad();
				int state = intent.getIntExtra("0",-1);
				if(state == 0){
					toast("发现服务成功");
					// The services arrive as JSON under key "1" and are parsed into beans attached
					// to the last tapped row, which then renders them as its nested list.
					String json_services = intent.getStringExtra("1");
					List<XBean_bluetooth_gattService>gattServices = XJsonUtils.jsonToListX(json_services,XBean_bluetooth_gattService.class);
					currentDevice.gattServiceUuids = (gattServices) ;
					uiChangeUserConnectCurrentDevice(true);
				}else{
					toast("发现服务失败" );
					uiChangeUserConnectCurrentDevice(false);
				}
			}else if(action.equals("Broadcast_Action_Get_MSG_Characteristics")){
				BluetoothGattCharacteristic characteristic = intent.getParcelableExtra("Parcelable");
				L.sdk("---characteristic="+characteristic.toString() + ","+characteristic.getValue() );
				toast(characteristic.toString());
			}else if(BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)){
				L.sdk("开始扫描...");
				list_scanDevices.clear();
				showLoad(false);
			}else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
				hideLoad();
				L.sdk("扫描完成,--list=" + list_scanDevices.size());
				adapter.notifyDataSetChanged();
			}else if(BluetoothDevice.ACTION_FOUND.equals(action)){
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// EXTRA_RSSI is a short extra widened to int; if it is absent, Bundle.getShort
				// returns 0.
				int rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
				if(device != null && !TextUtils.isEmpty(device.getName())){
					String deviceName = device.getName();
					String deviceAddress = device.getAddress();
					if(deviceAddress == null){
						L.sdk("deviceAddress=null,deviceName="+deviceName);
						return;
					}
					// The class values are only logged.
					int deviceTpye = device.getBluetoothClass().getMajorDeviceClass();
					int deviceTpye2 = device.getBluetoothClass().getDeviceClass();
					L.sdk("deviceName="+deviceName+",deviceAddress="+deviceAddress+",deviceTpye="+deviceTpye+",deviceTpye2="+deviceTpye2+",rssi="+rssi);
					// fetchUuidsWithSdp runs asynchronously, so getUuids right after it returns
					// only UUIDs already cached and may be null. In that case list_uuid stays
					// empty and the row hides its nested list.
					device.fetchUuidsWithSdp();
					List<String> list_uuid = new ArrayList<>();
					ParcelUuid[]parcelUuids = device.getUuids();
					if(parcelUuids != null){
						for(int i = 0; i < parcelUuids.length;i ++){
							L.sdk("---parcelUuid=" + parcelUuids[i].getUuid().toString());
							list_uuid.add(parcelUuids[i].getUuid().toString());
						}
					}else{
						L.sdk("parcelUuids = null " );
					}
					XBean_bluetooth_device newDevice = new XBean_bluetooth_device(device.getName(), device.getAddress(), rssi);
					// Set before the contains check, but a duplicate sighting is discarded, so its
					// UUIDs are dropped with it.
					newDevice.socketScanUuids = list_uuid;
					if(!list_scanDevices.contains(newDevice)){
						list_scanDevices.add(newDevice);
					}
				}
			}else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)){
				final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if(device.getBondState() != BluetoothDevice.BOND_BONDING && device.getBondState() != BluetoothDevice.BOND_BONDED){
					device.getBondState();
				}
			} else if(action.equals("Broadcast_Action_Bluetooth_ConnectDevice_STATE")){
				// Classic socket states: 0 connected, 1 failed, 2 connecting. Only 0 and 1 update
				// the highlight.
				int state = intent.getIntExtra("0",-1);
				if(state == 0){
					hideLoad();
					toast("连接成功");
					uiChangeUserConnectCurrentDevice(true);
				}else if(state == 1){
					hideLoad();
					toast("连接失败");
					uiChangeUserConnectCurrentDevice(false);
				}else if(state == 2){
					showLoad();
					toast("正在连接");
				}


			}
		}
	};

	/**
	 * 注册广播接收者
	 */
	public void registerBaseBroadcastReceiver(){
		// Every action tested in onReceive must be listed here, or that branch never runs. The
		// list mixes custom action strings with the system discovery and bond actions.
		api.registerBroadcastReceiver(baseBroadcastReceiver,
				"Broadcast_Action_ScanCallBack_With_BluetoothDevice"

				,"Broadcast_Action_Gatt_CONNECT_STATE"
				,"Broadcast_Action_Gatt_Connected_To_DiscoverServices_STATE"
				,"Broadcast_Action_ScanBLEDevice_STATE"
				,"Broadcast_Action_Get_MSG_Characteristics"

				,BluetoothAdapter.ACTION_DISCOVERY_STARTED
				,BluetoothDevice.ACTION_FOUND
				,BluetoothAdapter.ACTION_DISCOVERY_FINISHED
				,BluetoothDevice.ACTION_BOND_STATE_CHANGED
				,"Broadcast_Action_Bluetooth_ConnectDevice_STATE"
				);
	}



	/**
	 * 注销广播接收者
	 */
	public void unRegisterBaseBroadcastReceiver(){
		api.unregisterReceiver(baseBroadcastReceiver);
	}

	@Override
	public void onPermissionGranted(int requestPermossionCode) {
		L.sdk("onPermissionGranted=" + requestPermossionCode);
	}

	@Override
	public void onRequestPermissionsResult(int requestPermossionCode, String[] permissions, int[] grantResults) {
		// Hands the raw results to api, which is given this screen as the PermissionGrant
		// callback.
		api.requestPermissionsResult(requestPermossionCode, permissions, grantResults, this);
	}

}
