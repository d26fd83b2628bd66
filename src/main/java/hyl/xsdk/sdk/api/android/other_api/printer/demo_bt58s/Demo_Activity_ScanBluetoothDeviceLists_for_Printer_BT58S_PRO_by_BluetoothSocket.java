/*
 * Lists classic Bluetooth devices found by discovery, so a BT58S PRO printer can be picked,
 * connected over a Bluetooth socket and remembered. A broadcast receiver registered in setView
 * tracks the start of discovery, each found device and the end of discovery. Found devices pass
 * through handlerScanCallBackDevice into the static scanBluetoothDeviceList of
 * Bluetooth_bluetoothSocket_API. When the scan was started from the title bar, the adapter's list
 * is rebuilt from that list once discovery ends. The chosen device's name and address are kept in
 * SharedPreferences under one key and used to reconnect after a scan and from the test-print
 * button.
 */
package hyl.xsdk.sdk.api.android.other_api.printer.demo_bt58s;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_bluetoothSocket_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.XActivity_RecyclerView;
import hyl.xsdk.sdk.widget.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.widget.XAdapter_RecyclerView;
import hyl.xsdk.sdk.widget.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.List;

public class Demo_Activity_ScanBluetoothDeviceLists_for_Printer_BT58S_PRO_by_BluetoothSocket extends XActivity_RecyclerView
        implements ActivityCompat.OnRequestPermissionsResultCallback, Android_API.PermissionGrant {
    /**
     * Set by the title-bar search click and cleared when discovery finishes. A finished scan
     * copies the shared scan list into the on-screen list only while this is true.
     */
    private boolean isClickScan;
    /**
     * Backing data of the RecyclerView adapter. It is cleared and refilled in place, not replaced,
     * so the adapter built in getRecyclerViewAdapter keeps pointing at it.
     */
    private List<BluetoothDevice> list = new ArrayList<>();

    /**
     * Top-bar block that shows the remembered printer. It is shown when a connection is started
     * and hidden at each end of discovery until the remembered address is seen again.
     */
    View layout_linked_printer;
    private View x_line_dash_f2f2f2;
    private TextView tv_linked_printer_name;
    private TextView tv_linked_printer_address;
    /**
     * Obtained in setView. Its isONE flag chooses between collecting devices into the scan list
     * and connecting straight to the first bonded device.
     */
    public Bluetooth_bluetoothSocket_API bluetooth_bluetoothSocket_api;

    /**
     * Registered in setView and unregistered in onDestroy, for the three discovery actions passed
     * in registerMyBroadcastReceiver.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //广播接收者
            // 得到广播的Action
            String action = intent.getAction();
            // 判断是否搜索完毕
            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                L.sdk("成功开始扫描,正在扫描...");
                showLoad(false);
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                L.sdk("停止扫描.");
                hideLoad();
                // A scan started through update() without the title-bar click leaves the displayed
                // list unchanged.
                if (isClickScan) {
                    isClickScan = false;
                    list.clear();
                    for (BluetoothDevice bluetoothDevice : Bluetooth_bluetoothSocket_API.scanBluetoothDeviceList) {
                        list.add(bluetoothDevice);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The linked-printer block is hidden first and shown again only if the remembered
                // address is among the scanned devices. A printer that was not found therefore
                // drops out of the top bar after each scan.
                layout_linked_printer.setVisibility(View.GONE);
                x_line_dash_f2f2f2.setVisibility(View.GONE);
                // Values are read by position under one key: 1 gives the address and 0 the name,
                // matching the order they are saved in onItemClick.
                String deviceAddress = api.getStringBySharedPreferences("talvonia_printer_linked", 1);
                String deviceName = api.getStringBySharedPreferences("talvonia_printer_linked", 0);
                if (deviceAddress != null) {
                    for (BluetoothDevice bluetoothDevice : Bluetooth_bluetoothSocket_API.scanBluetoothDeviceList) {
                        String dev_Address = bluetoothDevice.getAddress();
                        // The address match ignores case, and the loop breaks at the first match,
                        // so at most one connection is started per scan.
                        if (dev_Address.equalsIgnoreCase(deviceAddress)) {
                            //如果是，则连接
                            bluetooth_bluetoothSocket_api.connectDeviceByBluetoothSocket(bluetoothDevice);

                            layout_linked_printer.setVisibility(View.VISIBLE);
                            x_line_dash_f2f2f2.setVisibility(View.VISIBLE);
                            tv_linked_printer_name.setText(deviceName);
                            tv_linked_printer_address.setText(deviceAddress);
                            break;
                        }
                    }
                }
            } else if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                // Each found device is logged in full and then filtered and stored by
                // handlerScanCallBackDevice. getUuids may return null, which is why the UUID loop
                // is guarded.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 获取设备名称和mac地址
                if (device != null) {
                    String deviceName = device.getName();
                    if (deviceName == null) {
                        L.sdk("deviceName=null");
                    } else {
                        L.sdk("deviceName=" + deviceName);
                    }
                    String address = device.getAddress();
                    if (address == null) {
                        L.sdk("device address=null");
                    } else {
                        L.sdk("device address=" + address);
                    }
                    ParcelUuid[] uuids = device.getUuids();
                    if (uuids != null) {
                        for (int i = 0; i < uuids.length; i++) {
                            L.sdk("uuid=" + uuids[i].getUuid().toString());
                        }
                    }
                    L.sdk("---------------------------------------");
                    handlerScanCallBackDevice(device);
                }
            }
        }
    };

    @Override
    public void setView() {
        // The helper and the receiver are set up first, so a scan started later already has its
        // broadcasts delivered here.
        bluetooth_bluetoothSocket_api = Bluetooth_bluetoothSocket_API.getInstance(this);

        //注册广播接收者
        registerMyBroadcastReceiver();

        setSwipeRefreshLayoutEnable(false);

        //1.Android6.0+动态请求权限
        api.requestMultiPermissions(this, this);

        setXTitleBar_CenterText("打印机设置");
        setXTitleBar_RightText("搜索蓝牙");
        xTitleBar.setRightTextColor("#0880c6");
        setXTitleBar_LeftImage(R.mipmap.x_fanhui);
        // The bottom bar gets one button. Its id, x_bt_1, is the one registered in
        // setItemViewOnClickListener and handled as the test print in onClick.
        View bottom_button = api.getView(this, R.layout.x_layout_button);
        Button bt_ok = (Button) bottom_button.findViewById(R.id.x_bt_1);
        bt_ok.setBackgroundColor(Color.parseColor("#0880c6"));
        bt_ok.setTextColor(Color.parseColor("#ffffff"));
        bt_ok.setText("打印测试");
        layout_bottombar.addView(bottom_button);


        View top_view = api.getView(this, R.layout.demo_activity_scan_bluetooth_device_lists_for_printer_bt58s_by_socket_top);

        layout_linked_printer = top_view.findViewById(R.id.layout_linked_printer);
        x_line_dash_f2f2f2 = top_view.findViewById(R.id.x_line_dash_f2f2f2);
        tv_linked_printer_name = (TextView) top_view.findViewById(R.id.tv_linked_printer_name);
        tv_linked_printer_address = (TextView) top_view.findViewById(R.id.tv_linked_printer_address);

        // With no saved address, the top block keeps its layout default. With one, the saved name
        // and address are filled in, and the block and its divider are hidden while Bluetooth is
        // off.
        String deviceAddress = api.getStringBySharedPreferences("talvonia_printer_linked", 1);
        String deviceName = api.getStringBySharedPreferences("talvonia_printer_linked", 0);


        if (!TextUtils.isEmpty(deviceAddress)) {
            tv_linked_printer_name.setText(deviceName);
            tv_linked_printer_address.setText(deviceAddress);
            //蓝牙未打开，则隐藏已连接的打印机
            if (!bluetooth_bluetoothSocket_api.isEnableBluetooth()) {
                layout_linked_printer.setVisibility(View.GONE);
                x_line_dash_f2f2f2.setVisibility(View.GONE);
            }
        }


        layout_topbar.addView(top_view);


    }


    /**
     * Runs one discovery pass. Bluetooth is enabled if it is off, then isONE is cleared so
     * handlerScanCallBackDevice collects both bonded and unbonded devices instead of connecting to
     * the first bonded one.
     */
    @Override
    public void update() {


        //1.判断是否打开蓝牙
        if (!bluetooth_bluetoothSocket_api.isEnableBluetooth()) {
            bluetooth_bluetoothSocket_api.enableBluetooth();
        }


        // isONE is cleared before scanDevice so the first ACTION_FOUND broadcasts already see
        // collecting mode. 10 * 1000 = 10000 is passed as the scan's second argument.
        bluetooth_bluetoothSocket_api.isONE = false;
        //2.扫描设备并过滤广播数据
        bluetooth_bluetoothSocket_api.scanDevice(true, 10 * 1000);
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public XAdapter_RecyclerView getRecyclerViewAdapter() {
        //对于ListView/RecyclerView
        int[] childrenView = new int[]{R.id.tv_name, R.id.tv_info};
        // The adapter gets the list field itself, so the receiver's clear and add plus
        // notifyDataSetChanged change what is shown. Each row shows the name in tv_name and the
        // address in tv_info.
        XAdapter_RecyclerView<BluetoothDevice> adapter_recyclerView = new XAdapter_RecyclerView<BluetoothDevice>(list, R.layout.x_listview_item_default, childrenView, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView view_holder, View v, int position) {
                // A tap starts the connection and shows the device as linked without checking any
                // connection result. It also saves the name and address, so later scans and the
                // test button can reconnect to this device.
                toast("正在连接打印机.");
                //连接打印机
                bluetooth_bluetoothSocket_api.connectDeviceByBluetoothSocket(list.get(position));
                String deviceName = list.get(position).getName();
                String deviceAddress = list.get(position).getAddress();

                //是否已连接
                layout_linked_printer.setVisibility(View.VISIBLE);
                x_line_dash_f2f2f2.setVisibility(View.VISIBLE);
                tv_linked_printer_name.setText(deviceName);
                tv_linked_printer_address.setText(deviceAddress);


                //保存连接
                api.saveStringBySharedPreferences("talvonia_printer_linked", deviceName, deviceAddress);
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView view_holder, int position) {//定位数据

                view_holder.setTextView(childrenView[0], list.get(position).getName());
                view_holder.setTextView(childrenView[1], list.get(position).getAddress());
            }
        });
        return adapter_recyclerView;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        // Only the bottom button is registered here, while the title-bar left and right ids are
        // handled in onClick as well.
        return new int[]{R.id.x_bt_1};
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.x_titlebar_left_iv) {
            finish();
        } else if (id == R.id.x_titlebar_right_tv) {
            // Marking the scan as user-started makes the finished-discovery handler refresh the
            // list.
            isClickScan = true;
            update();
        } else if (id == R.id.x_bt_1) {

            // With a connected socket, a short connection-success line is written. Otherwise a
            // reconnect is started from the saved address string, and nothing is printed on this
            // press.
            if (bluetooth_bluetoothSocket_api.socket != null && bluetooth_bluetoothSocket_api.socket.isConnected()) {
                String message = "\u001b@打印机连接成功.\n";
                bluetooth_bluetoothSocket_api.writeStringForPrinter(message);
            } else {
                String deviceAddress = api.getStringBySharedPreferences("talvonia_printer_linked", 1);
                if (!TextUtils.isEmpty(deviceAddress)) {
                    toast("正在连接蓝牙打印机...");
                    //连接打印机
                    bluetooth_bluetoothSocket_api.connectDeviceByBluetoothSocket(deviceAddress);
                } else {
                    toast("请先搜索和连接蓝牙打印机.");
                }
            }
        }
    }

    /**
     * 处理扫描回调后的设备信息
     */
    public void handlerScanCallBackDevice(BluetoothDevice device) {
        // Devices without a name are only logged and never stored. Unbonded devices are stored
        // only in collecting mode (isONE false), and bonding ones are just logged. Bonded ones
        // either stop the scan and are connected at once when isONE is true, or are stored. The
        // contains checks keep a device from being added twice when discovery reports it again.
        String deviceName = device.getName();
        if (deviceName == null) {
            L.sdk("deviceName=null");
        } else {
            //  majorDeviceClass和deviceClass可用于识别其类型，不过厂商一般不自己写，所以仅用于大概判断。
            //  majorDeviceClass：BluetoothClass.Device.Major中的一个，包括COMPUTER，PHONE等（大类是COMPUTER，
            //  但具体是什么类型的Computer不知道）
            int deviceTpye = device.getBluetoothClass().getMajorDeviceClass();
            //  deviceClass：细节数据，包括UNCATEGORIZED，SMART_PHONE之类的细节类型
            int deviceTpye2 = device.getBluetoothClass().getDeviceClass();
            L.sdk("handlerScanCallBackDevice deviceName=" + deviceName + "deviceTpye=" + deviceTpye + "deviceTpye2=" + deviceTpye2);

            //配对了直接连接，否则再展示
            int state = device.getBondState();
            if (state == BluetoothDevice.BOND_NONE) {//未配对
                L.sdk(deviceName + "没配对.");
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
                    // scanDevice(false, 0) ends the running scan before the connection starts, and
                    // the return skips any further handling of this device.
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
    public void onDestroy() {
        // The receiver is unregistered before the superclass teardown, so no discovery broadcast
        // reaches the activity after destruction.
        unRegisterMyBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * 注册广播接收者
     */
    private void registerMyBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, BluetoothAdapter.ACTION_DISCOVERY_STARTED, BluetoothDevice.ACTION_FOUND, BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    }

    /**
     * 反注册广播接收者
     */
    private void unRegisterMyBroadcastReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        L.sdk("onPermissionGranted=" + requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded to the api helper with this activity as the grant callback, which
        // is the path by which onPermissionGranted can be reached.
        api.requestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
