/*
 * Finds attached USB devices, obtains permission, opens a bulk connection to one of them and
 * writes byte commands to it. connectDevice connects at once when permission is already held, or
 * asks the system for permission; the answer arrives at usbReceiver, which then connects. The same
 * receiver closes the link when the connected device is detached. __usbConn does the actual
 * opening: it claims the device's first interface, picks out its bulk OUT and IN endpoints, and
 * stores them with the connection in shared fields that sendCommand and closeConnectDevice read.
 * isConnected records whether the last attempt found both endpoints.
 */
package hyl.xsdk.sdk.api.android.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//Android USB 每一个USBInterface都是一个下层USB设备。
public class XUsbConnectDeviceApi {

    //region ==============================USB==============================
    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Obtained from the context in the constructor; every device lookup, permission check and open
     * goes through it.
     */
    public UsbManager usbManager;
    private UsbInterface mmIntf;
    private UsbEndpoint mmEndIn;
    private UsbEndpoint mmEndOut;
    /**
     * Open connection to mmDevice, or null when none is open; set by __usbConn, then released and
     * cleared by closeConnectDevice.
     */
    private UsbDeviceConnection mmConnection;
    /**
     * Device of the latest connection attempt that had permission; closeConnectDevice leaves it
     * set, so the detach handler can still compare against a device whose connection is already
     * closed.
     */
    private UsbDevice mmDevice;
    /**
     * True only after __usbConn found both bulk endpoints; cleared by closeConnectDevice, and
     * sendCommand writes nothing while it is false.
     */
    public boolean isConnected;
    public Context activityOrService;
    Android_API api = null;

    public XUsbConnectDeviceApi(Context activityOrService) {
        api = Android_API.getInstance(activityOrService);
        this.activityOrService = activityOrService;
        usbManager = (UsbManager) activityOrService.getSystemService(Context.USB_SERVICE);
    }


    /**
     * 获取所有usb的list
     *
     * @return
     */
    public List<UsbDevice> getUsbDeviceList() {
        // Copies the manager's map values into a fresh list in the map's iteration order, so the
        // result is not sorted by name or id; with nothing attached the list is empty.
        List<UsbDevice> list = new ArrayList<UsbDevice>();
        //获取USB设备
        HashMap<String, UsbDevice> devices = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = devices.values().iterator();
        int usbDeviceCount = devices.size();
        L.sdk("---usbDeviceCount=" + usbDeviceCount);
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
            list.add(device);
        }
        return list;
    }

    /**
     * @param deviceName
     * @return 返回当前通过key的USB设备对象
     */
    public UsbDevice getUsbDeviceByName(String deviceName) {
        //获取USB设备
        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
        // getDeviceList is keyed by device name, so this returns null when no attached device has
        // that name.
        return usbDeviceList.get(deviceName);
    }

    /**
     * 注册usb权限广播
     */
    public void registerReceiver() {
        // usbReceiver gets both the permission answer and detach events through this registration;
        // without it, a permission requested by connectDevice never leads to a connection.
        api.registerBroadcastReceiver(usbReceiver, ACTION_USB_PERMISSION, UsbManager.ACTION_USB_DEVICE_DETACHED);
    }

    /**
     * 注销usb权限广播
     */
    public void unRegisterReceiver() {
        // Pairs with registerReceiver; after this, detach events no longer close the connection.
        api.unregisterReceiver(usbReceiver);
    }

    //endregion

    //region ==============================USB权限 BroadcastReceiver==============================
    private BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_USB_PERMISSION:
                    //接收USB权限
                    synchronized (this) {
                        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        synchronized (this) {
                            // A missing EXTRA_PERMISSION_GRANTED reads as false and takes the
                            // denial branch, which only logs.
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                if (device != null) {
                                    L.sdk("permission ok for device " + device);
                                    // Connecting here closes any existing connection before
                                    // replacing its fields.
                                    isConnected = __usbConn(device);
                                }
                            } else {
                                L.sdk("permission denied for device " + device);
                            }
                        }
                    }
                    break;

                // A detach closes the current connection only when the device removed is the
                // connected one.
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    //接收USB拔出，断开连接
                    UsbDevice detached = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing device extra, or no device recorded yet, does not break here, so
                    // the connection is closed in those cases too.
                    if (detached != null && mmDevice != null && !detached.equals(mmDevice)) {
                        break;
                    }
                    closeConnectDevice();
                    break;

            }
        }
    };
    //endregion

    //region ==============================usb设备方法==============================
    /**
     * @descripte 连接指定的usb设备
     */
    public void connectDevice(UsbDevice device) {
        L.sdk("正在连接设备...");
        // With permission held, the connection is made synchronously; otherwise this returns at
        // once and the connection is made later in usbReceiver after access is granted, so
        // isConnected is still false on return.
        if (usbManager.hasPermission(device)) {
            isConnected = __usbConn(device);
        } else {
            // The intent carries only ACTION_USB_PERMISSION; the system adds the device and grant
            // extras that usbReceiver reads.
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(activityOrService, 0, new Intent(ACTION_USB_PERMISSION), 0);
            usbManager.requestPermission(device, mPermissionIntent);
        }
    }

    /**
     * 关闭连接
     */
    public void closeConnectDevice() {
        // Cleared first so sendCommand stops writing, even though the endpoint fields keep their
        // old values.
        isConnected = false;
        if (mmConnection != null) {
            // The claimed interface is released before the connection is closed; mmIntf itself
            // stays set until the next __usbConn replaces it.
            if (mmIntf != null) mmConnection.releaseInterface(mmIntf);
            mmConnection.close();
            mmConnection = null;
        }
    }

    public void sendCommand(byte[] buffer) {

        // Returns silently while disconnected, without an OUT endpoint, or for a null or empty
        // buffer.
        if (!isConnected || mmEndOut == null || buffer == null || buffer.length == 0)
            return;

        L.sdk("sendCommand,bufferSize=" + buffer.length);
        // Writes the whole buffer in one bulk transfer on the OUT endpoint and waits at most 5000
        // ms for it.
        mmConnection.bulkTransfer(mmEndOut, buffer, buffer.length, 5000);
    }
    //endregion

    //region ==============================以下是供硬件开发者完善的代码与demo========================================

    /**
     * 如有需要就调用此方法
     * desrc:旨在提供基本测试连接打印机
     */
    public void demoAutoConnectGPrinter() {
        // Picks the first device in list order that demoCheckIsGprinterUsbDevice accepts and hands
        // it to connectDevice; nothing happens when none matches.
        List<UsbDevice> list = getUsbDeviceList();
        if (list == null || list.size() == 0) {
            return;
        }
        UsbDevice device = null;
        for (UsbDevice item : list) {
            if (demoCheckIsGprinterUsbDevice(item)) {
                device = item;
                break;
            }
        }
        if (device != null) {
            this.connectDevice(device);
        }
    }

    /**
     * desrc:在实际开发下，需要根据实际产品来判断不同的设备的usb id
     * 现旨在提供基本测试连接打印机
     */
    public boolean demoCheckIsGprinterUsbDevice(UsbDevice dev) {
        //region=====usb设备id====
        int pid = dev.getProductId();
        // Matching uses only the vendor and product id pairs below; for example vid 0x6868 with
        // pid 0x300 passes, while the same vid with pid 0x700 does not.
        int vid = dev.getVendorId();
        int deviceClass = dev.getDeviceClass();
        int deviceSubclass = dev.getDeviceSubclass();
        //endregion

        if (
               (vid == 0x8866 && pid == 0x100)
            || (vid == 0x0471 && pid == 0x0055)
            || (vid == 0x1A86 && pid == 0x7584)
            || (vid == 0x6868 && pid == 0x100)
            || (vid == 0x6868 && pid == 0x200)
            || (vid == 0x6868 && pid == 0x300)
            || (vid == 0x6868 && pid == 0x400)
            || (vid == 0x6868 && pid == 0x500)
            || (vid == 0x6868 && pid == 0x600)
        ) {
            return true;
        }
        return false;
    }
    //endregion

    //region 私有通用方法
    private boolean __usbConn(UsbDevice device) {
        L.sdk("--UsbDevice=" + device.getDeviceName()
                + ",getDeviceId=" + device.getDeviceId()
                + ",getDeviceClass=" + device.getDeviceClass()
                + ",getDeviceSubclass=" + device.getDeviceSubclass()
                + ",getProductId=" + device.getProductId()
                + ",getVendorId=" + device.getVendorId());

        // Returns false without touching the current connection when permission is missing; the
        // receiver path also calls this method.
        if (!usbManager.hasPermission(device)) {
            L.sdk("USB is not permission");
            return false;
        }

        // The previous connection is closed and every field is reset first, so a failure below
        // leaves no endpoints from an earlier device.
        closeConnectDevice();
        mmDevice = device;
        mmIntf = null;
        mmConnection = null;
        mmEndOut = null;
        mmEndIn = null;
        isConnected = false;
        //USBDevice通过UsbInterface setInterface(intf)获取一个或多个UsbEndpoint
        int count = device.getInterfaceCount();
        //设置设备接口
        if (count > 0) {
            // Only the first interface is used; a device whose bulk endpoints sit on a later
            // interface fails to connect.
            mmIntf = device.getInterface(0);
            L.sdk("--UsbInterface,Class=" + mmIntf.getInterfaceClass() + ",Subclass=" + mmIntf.getInterfaceSubclass() + ",Protocol=" + mmIntf.getInterfaceProtocol());
        }
        //题外：usb endpoint 分类:
        // control：端点0，用于主机读取设备信息，设置设备地址等。
        // isochronous：等时传输（流媒体）。
        // Bulk：批量传输，大批量的、不可靠数据传输。
        // Interrupt：中断同步传输。

        /*
        设置设备接口
        把设备接口设置为usbInterface对应的接口类
        UsbEndpoint对应接口类中定义的一组"端点"(某种类型的传输的源点或宿点，一般特定的设备与端点是对应的，相当于通信地址，例如：打印机地址是1，扫描仪地址是2，等)
        端点方向(传输方向：pc to 设备（usb_dir_out，ep_out端点），设备 to pc（usb_dir_in，ep_in端点）)，
        端点类型是批量传输的类型(其实就是端点类型总共有4种，即控制 中断 批量 同步这4种,然后传输由这4种端点类型的传输组成)
        使用end_out端点使 数据从pc传输到设备端，使用end_in端点使数据从设备传输到pc端
            到这里你会不会好奇控制传输的端点在哪里。因为我们知道 控制传输 在主机 枚举设备的时候 要给设备 分配地址    设置设备地址 这个设置就是一个 控制传输 就是要用到0号端点 即默认的一个端点
         */
        if (mmIntf != null) {
            // A null connection or a failed claim leaves both endpoints null, so the check at the
            // end returns false.
            mmConnection = usbManager.openDevice(device);
            //打开USBDeviceConnection，用于发送/接收数据
            if (mmConnection != null) {
                //通过UsbInterface 主要是为了与interface的endpoint通信（收或者发数据）
                if (mmConnection.claimInterface(mmIntf, true))
                {
                    //遍历UsbInterface下面的所有endpoint
                    for (int i = 0; i < mmIntf.getEndpointCount(); i++)
                    {
                        //获取第i个endpoint
                        UsbEndpoint ep = mmIntf.getEndpoint(i);
                        //根据需求判断endpoint类型
                        if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) //批量传输
                        {
                            //根据需求判断endpoint方向
                            if (ep.getDirection() == UsbConstants.USB_DIR_OUT)  // usb_dir_out：pc to 设备
                            {
                                // If the interface has several bulk endpoints in one direction,
                                // the last one found wins.
                                mmEndOut = ep;
                            } else {//usb_dir_in：设备 to pc
                                mmEndIn = ep;
                            }
                        }
                    }
                }
            }


        }

        // Success needs a bulk endpoint in each direction; interrupt and isochronous endpoints are
        // skipped, so an interface with only a bulk OUT fails here even though it was claimed.
        if (mmEndOut == null || mmEndIn == null) {
            L.sdk("--usb设备建立连接失败!");
            return false;
        }

        L.sdk("--usb设备建立连接成功!");
        return true;
    }
    //endregion

}
