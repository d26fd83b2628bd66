/*
 * Scans for nearby Bluetooth devices, lets the user connect to a receipt printer over a Bluetooth
 * socket, and sends a test print. setView registers a receiver for the discovery started, device
 * found and discovery finished broadcasts, requests permissions, and builds the title bar, the
 * bottom test button and the linked-printer header. Each found device that has a name and is
 * either unbonded or bonded is added once to the static scan list in Bluetooth_Socket_API. When a
 * user-started scan finishes, the rows are refilled from that list. The chosen printer's name and
 * address are stored under the preference key "xsdk_printer_0": they are written on a row click
 * and read back when a scan finishes, so the app reconnects automatically.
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
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.activity.XActivity_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * 需求: 连接打印机BT-58s(PRO)
 *
 * Bluetooth:Socket方式
 */
public class Demo_Activity_ScanBluetoothDeviceLists_for_BT58S_PRO_Printer_by_BluetoothSocket extends XActivity_RecyclerView implements ActivityCompat.OnRequestPermissionsResultCallback, Android_API.PermissionGrant {

    /**
     * Holds a copy of the shared scan list; it is refilled only when a scan the user asked for
     * finishes, and the row positions are read from this list.
     */
    private List<BluetoothDevice> list = new ArrayList<>();
    public Bluetooth_Socket_API bluetooth_Socket_api;

    /**
     * Header showing the saved or connected printer; each finished scan hides it and shows it
     * again only if the saved address is among the scanned devices.
     */
    View layout_linked_printer;
    private View x_line_dash_f2f2f2;
    private TextView tv_linked_printer_name;
    private TextView tv_linked_printer_address;

    /**
     * Set only by the title bar's right text and cleared by the finish broadcast, so only a scan
     * the user asked for replaces the rows; a scan started by any other call to update() leaves
     * them unchanged.
     */
    private boolean isClickScan;

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到广播执行此回调
            String action = intent.getAction();
            // The receiver is registered for exactly these three actions in
            // registerMyBroadcastReceiver.
            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                L.sdk("成功开始扫描,正在扫描...");
                // The loading indicator stays up for the whole discovery and is removed by
                // hideLoad when the finish broadcast arrives.
                showLoad(false);
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                L.sdk("停止扫描.");
                hideLoad();
                if (isClickScan) {
                    isClickScan = false;
                    // Clear before copying so devices from an earlier scan do not stay in the
                    // rows; the adapter is then told that the whole data set changed.
                    list.clear();
                    for (BluetoothDevice dev : Bluetooth_Socket_API.scanBluetoothDeviceList) {
                        list.add(dev);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Hide first, then show again only on an address match below, so a printer that is
                // out of range is not shown as linked.
                layout_linked_printer.setVisibility(View.GONE);
                x_line_dash_f2f2f2.setVisibility(View.GONE);

                // Index 1 holds the address and index 0 the name, matching the name-then-address
                // order used when onItemClick saves them.
                String deviceAddress = api.getStringBySharedPreferences("xsdk_printer_0", 1);
                String deviceName = api.getStringBySharedPreferences("xsdk_printer_0", 0);
                if (deviceAddress != null) {
                    for (BluetoothDevice dev : Bluetooth_Socket_API.scanBluetoothDeviceList) {
                        String dev_Address = dev.getAddress();
                        // The comparison ignores case, so the same MAC written in upper or lower
                        // case hex still matches; break stops after the first match, so only one
                        // connection is started.
                        if (dev_Address.equalsIgnoreCase(deviceAddress)) {
                            bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(dev);
                            layout_linked_printer.setVisibility(View.VISIBLE);
                            x_line_dash_f2f2f2.setVisibility(View.VISIBLE);
                            tv_linked_printer_name.setText(deviceName);
                            tv_linked_printer_address.setText(deviceAddress);
                            break;
                        }
                    }
                }
            } else if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                //发现设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // The EXTRA_DEVICE extra can be absent; in that case nothing is logged and nothing
                // is added.
                if (device != null) {
                    //蓝牙设备名
                    String deviceName = device.getName();
                    if (deviceName == null) {
                        L.sdk("deviceName=null");
                    } else {
                        L.sdk("deviceName=" + deviceName);
                    }
                    //蓝牙MAC地址
                    String address = device.getAddress();
                    if (address == null) {
                        L.sdk("device address=null");
                    } else {
                        L.sdk("device address=" + address);
                    }

                    // UUID
                    ParcelUuid[] uuids = device.getUuids();
                    // getUuids returns null when the UUIDs are not yet known, which is common
                    // during discovery, so UUIDs are logged only when present.
                    if (uuids != null) {
                        for (int i = 0; i < uuids.length; i++) {
                            L.sdk("uuid=" + uuids[i].getUuid().toString());
                        }
                    }

                    L.sdk("---------------------------------------");
                    // The remaining filtering and deduplication happen in
                    // handlerScanCallBackDevice; this branch only logs.
                    handlerScanCallBackDevice(device);
                }
            }
        }
    };

    @Override
    public void setView() {
        bluetooth_Socket_api = Bluetooth_Socket_API.getInstance(this);
        // The receiver is registered here and released in onDestroy, so discovery broadcasts are
        // received only while this activity exists.
        registerMyBroadcastReceiver();

        setSwipeRefreshLayoutEnable(false);
        api.requestMultiPermissions(this, this);
        setXTitleBar_CenterText("打印机设置");
        setXTitleBar_RightText("搜索蓝牙");
        xTitleBar.setRightTextColor("#0880c6");
        setXTitleBar_LeftImage(R.mipmap.x_fanhui);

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
        //已保存打印机地址但蓝牙未打开时,隐藏已连接打印机信息
        String deviceAddress = api.getStringBySharedPreferences("xsdk_printer_0", 1);
        String deviceName = api.getStringBySharedPreferences("xsdk_printer_0", 0);
        if (!TextUtils.isEmpty(deviceAddress)) {
            tv_linked_printer_name.setText(deviceName);
            tv_linked_printer_address.setText(deviceAddress);
            // With Bluetooth on, the header keeps showing the saved printer until the next scan
            // finishes and re-checks it against the found devices.
            if (!bluetooth_Socket_api.isEnableBluetooth()) {
                layout_linked_printer.setVisibility(View.GONE);
                x_line_dash_f2f2f2.setVisibility(View.GONE);
            }
        }
        layout_topbar.addView(top_view);
    }

    @Override
    public void update() {
        //需要进行判断是否已经打开了蓝牙适配器
        if (!bluetooth_Socket_api.isEnableBluetooth()) {
            bluetooth_Socket_api.enableBluetooth();
        }
        //启动蓝牙搜索,并设置固定时间为10秒
        bluetooth_Socket_api.scanDevice(true, 10 * 1000L);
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
        // Index 0 receives the device name and index 1 the MAC address in viewHolder below.
        final int[] childrenView = {R.id.tv_name, R.id.tv_info};
        //适配器
        XAdapter_RecyclerView adapter = new XAdapter_RecyclerView(list, R.layout.x_listview_item_default, childrenView, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView viewHolder, View view, int position) {

                toast("正在连接打印机.");
                // The row position indexes the adapter's own list, which the shared scan list may
                // no longer match while a new scan runs.
                bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(list.get(position));

                // Only named devices enter the scan list, so name is normally set; name and
                // address are saved below, which lets later scans and the test button reconnect to
                // this printer.
                String name = list.get(position).getName();
                String address = list.get(position).getAddress();
                layout_linked_printer.setVisibility(View.VISIBLE);
                x_line_dash_f2f2f2.setVisibility(View.VISIBLE);
                tv_linked_printer_name.setText(name);
                tv_linked_printer_address.setText(address);

                //保存已连接打印机蓝牙通信地址
                api.saveStringBySharedPreferences("xsdk_printer_0", name, address);
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView viewHolder, int position) {
                viewHolder.setTextView(childrenView[0], list.get(position).getName());//设备名
                viewHolder.setTextView(childrenView[1], list.get(position).getAddress());//Mac地址
            }
        });
        return adapter;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        //初始化时调用该方法，定义所有需要监听的view
        return new int[]{R.id.x_bt_1};
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.x_titlebar_left_iv) {
            this.finish();
        } else if (id == R.id.x_titlebar_right_tv) {
            isClickScan = true;
            update();
        } else if (id == R.id.x_bt_1) {
            // When connected, sends ESC @ (the ESC/POS printer initialise command), then the text
            // and a newline; otherwise it tries to reconnect by the saved address string, which
            // needs no prior scan.
            if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
                String str = "\u001b" + "@" + "打印机连接成功." + "\n";
                bluetooth_Socket_api.writeStringForPrinter(str);
            } else {
                String deviceAddress = api.getStringBySharedPreferences("xsdk_printer_0", 1);
                if (!TextUtils.isEmpty(deviceAddress)) {
                    toast("正在连接蓝牙打印机...");
                    bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                } else {
                    toast("请先搜索和连接蓝牙打印机.");
                }
            }
        }
    }

    /**
     * Devices without a name are dropped. Devices that are still bonding are only logged and will
     * not appear in the list.
     */
    public void handlerScanCallBackDevice(BluetoothDevice device) {
        String deviceName = device.getName();
        if (deviceName == null) {
            L.sdk("deviceName=null");
            return;
        } else {
            int deviceTpye = device.getBluetoothClass().getMajorDeviceClass();
            int deviceTpye2 = device.getBluetoothClass().getDeviceClass();
            L.sdk("handlerScanCallBackDevice deviceName=" + deviceName + "deviceTpye=" + deviceTpye + "deviceTpye2=" + deviceTpye2);
        }

        //设备的配对状态
        int state = device.getBondState();
        //没配对的设备加入列表
        if (state == BluetoothDevice.BOND_NONE) {
            L.sdk(deviceName + "没配对.");
            // BluetoothDevice equality is by address, so a device reported several times during
            // one discovery is stored only once.
            if (!Bluetooth_Socket_API.scanBluetoothDeviceList.contains(device)) {
                Bluetooth_Socket_API.scanBluetoothDeviceList.add(device);
            }
        } else if (state == BluetoothDevice.BOND_BONDING) {
            L.sdk(deviceName + "正在配对中.");
        } else if (state == BluetoothDevice.BOND_BONDED) {
            L.sdk(deviceName + "已配对.");
            if (!Bluetooth_Socket_API.scanBluetoothDeviceList.contains(device)) {
                Bluetooth_Socket_API.scanBluetoothDeviceList.add(device);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy so that no broadcast reaches an
        // activity that is being torn down.
        unRegisterMyBroadcastReceiver();
        super.onDestroy();
    }

    private void registerMyBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, BluetoothAdapter.ACTION_DISCOVERY_STARTED, BluetoothDevice.ACTION_FOUND, BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    }

    private void unRegisterMyBroadcastReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        L.sdk("onPermissionGranted=" + requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to api with this activity as the PermissionGrant callback, which
        // receives onPermissionGranted.
        api.requestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
