/*
 * Lists Bluetooth devices found by a scan, lets the user pick one as the printer, and sends a test
 * print. setView gets the shared Bluetooth_Socket_API and registers myBroadcastReceiver. It then
 * fills the printer panel from the preferences entry xsdk_bluetooth_socket_device_0, which holds
 * the name at index 0 and the address at index 1. update broadcasts a scan request. When the
 * scan-stopped broadcast arrives, the receiver copies Bluetooth_Socket_API.scanBluetoothDeviceList
 * into list and reconnects if the saved address is among the results. Tapping a row connects,
 * shows the device in the panel and saves it, and onDestroy unregisters the receiver.
 */
package hyl.xsdk.sdk.api.android.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.activity.XActivity_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙打印机 扫描蓝牙设备列表
 */
public class XScanBluetoothDevicesListActivity_BluetoothSocket extends XActivity_RecyclerView implements ActivityCompat.OnRequestPermissionsResultCallback, Android_API.PermissionGrant {

    /**
     * Backing list handed to the adapter in getRecyclerViewAdapter; it is refilled in place with
     * clear then addAll, so the adapter keeps holding the same object.
     */
    private List<BluetoothDevice> list = new ArrayList<>();

    // 打印机
    public Bluetooth_Socket_API bluetooth_Socket_api;

    //已连接的打印机
    private TextView tv_linked_printer_name, tv_linked_printer_address;
    /**
     * The panel and the dashed line are always shown or hidden together, at every place that
     * changes them.
     */
    View layout_linked_printer;
    private View x_line_dash_f2f2f2;

    /**
     * 扫描开始/结束的广播接收器
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action name is app name plus version code plus a fixed suffix, built the same
            // way as in registerMyBroadcastReceiver; both must match exactly or the branch is
            // never taken.
            String action = intent.getAction();

            if (action.equals(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_notifyStartScanDevice_by_Service")) {
                showLoad(false);
            } else if (action.equals(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_notifyStopScanDevice_by_Service")) {
                hideLoad();
                // Rows are rebuilt from the static scan result, so each finished scan replaces the
                // earlier rows instead of appending to them.
                list.clear();
                list.addAll(Bluetooth_Socket_API.scanBluetoothDeviceList);
                adapter.notifyDataSetChanged();

                // The panel is hidden first and shown again only if the saved address appears in
                // this scan, so a saved printer missing from the results drops out of the panel.
                layout_linked_printer.setVisibility(View.GONE);
                x_line_dash_f2f2f2.setVisibility(View.GONE);

                //读取本地存储的打印机蓝牙
                String btDeviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                String btDeviceName = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 0);
                if (btDeviceAddress != null) {
                    for (BluetoothDevice dev : Bluetooth_Socket_API.scanBluetoothDeviceList) {
                        String dev_Address = dev.getAddress();
                        // The match ignores letter case in the address. The break stops after the
                        // first match, so at most one connect starts per scan.
                        if (dev_Address.equalsIgnoreCase(btDeviceAddress)) {
                            //连接蓝牙打印机
                            bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(dev);

                            //更新连接面板
                            layout_linked_printer.setVisibility(View.VISIBLE);
                            x_line_dash_f2f2f2.setVisibility(View.VISIBLE);
                            tv_linked_printer_name.setText(btDeviceName);
                            tv_linked_printer_address.setText(btDeviceAddress);
                            break;
                        }
                    }
                }

            }
        }
    };

    @Override
    public void setView() {
        recyclerview.setBackgroundColor(Color.parseColor("#ffffff"));

        // Must be set before the receiver, the row clicks and onClick run, since all three call
        // into it.
        bluetooth_Socket_api = Bluetooth_Socket_API.getInstance(this);

        // 注册广播接收
        registerMyBroadcastReceiver();

        // Pull-to-refresh is off; in this class a scan starts from the title bar's right text,
        // which onClick routes to update.
        setSwipeRefreshLayoutEnable(false);

        // Results come back through onRequestPermissionsResult, which passes them to
        // api.requestPermissionsResult with this activity as the PermissionGrant.
        api.requestMultiPermissions(this, this);

        setXTitleBar_CenterText("打印机设置");

        //右边
        setXTitleBar_RightText("搜索蓝牙");
        xTitleBar.setRightTextColor("#0880c6");
        setXTitleBar_LeftImage(R.mipmap.x_fanhui);

        //底部按钮
        View bottom_button = api.getView(this, R.layout.x_layout_button);
        Button bt_ok = (Button) bottom_button.findViewById(R.id.x_bt_1);
        bt_ok.setBackgroundColor(Color.parseColor("#0880c6"));
        bt_ok.setTextColor(Color.parseColor("#ffffff"));
        bt_ok.setText("打印测试");
        layout_bottombar.addView(bottom_button);
        // added after the base class wired getOnClickListenerViewIds, so it is wired here
        setViewOnClickListener(bt_ok);


        // 已连接的打印机，顶部条
        View top_view = api.getView(this, R.layout.demo_activity_scan_bluetooth_device_lists_for_printer_bt58s_by_socket_top);
        layout_linked_printer = top_view.findViewById(R.id.layout_linked_printer);
        x_line_dash_f2f2f2 = top_view.findViewById(R.id.x_line_dash_f2f2f2);
        tv_linked_printer_name = (TextView) top_view.findViewById(R.id.tv_linked_printer_name);
        tv_linked_printer_address = (TextView) top_view.findViewById(R.id.tv_linked_printer_address);
        // 读取已保存的打印机信息，如果蓝牙未开启，就隐藏面板
        String btDeviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
        String btDeviceName = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 0);
        // With a saved address the panel shows its name and address, and stays visible unless
        // Bluetooth is off. With no saved address the panel keeps the layout's own visibility and
        // text.
        if (!TextUtils.isEmpty(btDeviceAddress)) {
            tv_linked_printer_name.setText(btDeviceName);
            tv_linked_printer_address.setText(btDeviceAddress);
            if (!bluetooth_Socket_api.isEnableBluetooth()) {
                layout_linked_printer.setVisibility(View.GONE);
                x_line_dash_f2f2f2.setVisibility(View.GONE);
            }
        }
        layout_topbar.addView(top_view);
    }

    // 通知服务开始扫描蓝牙设备
    @Override
    public void update() {

        // Only asks for a scan; progress and results come back as the start and stop broadcasts
        // handled by myBroadcastReceiver.
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_scan_bluetooth_device_by_Service");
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
        // Row view ids are used by index: 0 gets the device name and 1 gets the address in
        // viewHolder below.
        int[] childrenView = {R.id.tv_name, R.id.tv_info};
        return new XAdapter_RecyclerView(list, R.layout.x_listview_item_default, childrenView, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(final XViewHolder_RecyclerView_ListView holder, View view, final int position) {

                // The panel and the saved entry are updated right after the connect call, without
                // checking whether the connection succeeded.
                toast("正在连接打印机.");

                //连接蓝牙打印机
                bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(list.get(position));

                String btDeviceName = list.get(position).getName();
                String btDeviceAddress = list.get(position).getAddress();

                //更新连接面板
                layout_linked_printer.setVisibility(View.VISIBLE);
                x_line_dash_f2f2f2.setVisibility(View.VISIBLE);
                tv_linked_printer_name.setText(btDeviceName);
                tv_linked_printer_address.setText(btDeviceAddress);

                //存储选中的打印机名称和蓝牙地址到sp
                api.saveStringBySharedPreferences("xsdk_bluetooth_socket_device_0", btDeviceName, btDeviceAddress);
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView viewHolder, final int position) {
                // Binds from the adapter's own list, so positions always match its size.
                viewHolder.setTextView(childrenView[0], list.get(position).getName());
                viewHolder.setTextView(childrenView[1], list.get(position).getAddress());
            }
        });
    }

    /**
     * 监听事件的view
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        // Only the bottom button is listed here; the title bar ids handled in onClick are not in
        // this array.
        return new int[]{R.id.x_bt_1};
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.x_titlebar_left_iv) {
            this.finish();
        } else if (id == R.id.x_titlebar_right_tv) {
            update();
        } else if (id == R.id.x_bt_1) {
            // A test print is sent only over a socket that exists and reports connected. Otherwise
            // the code only reconnects, and the button must be pressed again to print.
            if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
                String message = "" + (char) 27 + (char) 64 + "打印机连接成功." + "\n";// 27 = 1B = ESC; 64 = 40 = @
                bluetooth_Socket_api.writeStringForPrinter(message);
            } else {
                //读取本地存储的打印机蓝牙
                String btDeviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);

                // A missing or empty address means no device was ever picked, so the user is asked
                // to scan first.
                if (!TextUtils.isEmpty(btDeviceAddress)) {
                    toast("正在连接蓝牙打印机...");
                    //连接蓝牙
                    bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(btDeviceAddress);
                } else {
                    toast("请先搜索和连接蓝牙打印机.");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base class is torn down, so no scan broadcast reaches the
        // receiver during teardown.
        unRegisterMyBroadcastReceiver();
        super.onDestroy();
    }


    private void registerMyBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_notifyStartScanDevice_by_Service",
                api.getAppName() + api.getAppVersionCode() + "BroadcastReceiver_notifyStopScanDevice_by_Service");
    }

    private void unRegisterMyBroadcastReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    // ==============申请权限=========================================================================
    @Override
    public void onPermissionGranted(int requestCode) {
        // A grant is only logged; no scan is started from here.
        L.sdk("onPermissionGranted=" + requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        api.requestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
