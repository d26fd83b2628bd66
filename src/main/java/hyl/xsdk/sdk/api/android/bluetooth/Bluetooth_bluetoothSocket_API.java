/*
 * Keeps one process-wide instance that wraps the default BluetoothAdapter and a single RFCOMM
 * socket using the Serial Port Profile UUID. getInstance stores the application context before
 * construction, because the constructor may already need it for a toast. Connection progress is
 * not returned; it is broadcast under one action, with the state int stored as extra "0". The
 * printer and port write methods all fetch the stream through getOutputStream. When it is missing
 * or a write fails, they show a toast and retry the connection on the existing socket, so
 * connectDeviceByBluetoothSocket must have run before any write.
 */
package hyl.xsdk.sdk.api.android.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Bluetooth_bluetoothSocket_API {
    /**
     * 蓝牙,通用连接API度
     * <br>
     */

    /**
     * 关于socket状态
     */
    public static final int Bluetooth_ConnectDevice_STATE_SUCCESS = 0;
    /**
     * Connection states sent by sendBroadcastSerializable under the action below. SUCCESS is 0,
     * FAIL is 1 and CONNECTING is 2.
     */
    public static final int Bluetooth_ConnectDevice_STATE_FAIL = 1;
    public static final int Bluetooth_ConnectDevice_STATE_CONNECTING = 2;
    public static final String Broadcast_Action_Bluetooth_ConnectDevice_STATE = "Broadcast_Action_Bluetooth_ConnectDevice_STATE";

    public BluetoothAdapter myBluetoothAdapter;
    /**
     * Connecting to a device with a different address closes this socket and replaces it.
     */
    public BluetoothSocket socket; // 注意,目前只支持一个socket操作.

    /**
     * Static and set only by the first getInstance call, so contexts passed to later calls are
     * ignored.
     */
    private static Context context;
    private Toast xToast;
    private static Bluetooth_bluetoothSocket_API bluetooth_bluetoothSocket_api;
    /**
     * Created with the Looper of the thread that builds the instance, so that thread must have
     * one. The scan-stop runnable runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Cleared each time scanDevice actually starts discovery.
     */
    public static List<BluetoothDevice> scanBluetoothDeviceList = new ArrayList<BluetoothDevice>();

    public boolean isONE = true;

    private Bluetooth_bluetoothSocket_API() {
        initBluetoothAdapter();
    }

    /**
     * The context is assigned before the constructor runs because initBluetoothAdapter may call
     * toastx, which reads it.
     */
    public static Bluetooth_bluetoothSocket_API getInstance(Context context) {
        if (Bluetooth_bluetoothSocket_API.context == null) {
            Bluetooth_bluetoothSocket_API.context = context
                    .getApplicationContext();
        }
        if (bluetooth_bluetoothSocket_api == null) {
            bluetooth_bluetoothSocket_api = new Bluetooth_bluetoothSocket_API();
        }
        return bluetooth_bluetoothSocket_api;
    }

    public void sendBroadcastSerializable(Context context, String action,
                                          Serializable... objs) {
        Intent intent = new Intent(action);
        // Extras are keyed by position as "0", "1", and so on. For example, passing STATE_FAIL
        // stores Integer 1 under "0".
        for (int i = 0; i < objs.length; i++) {
            intent.putExtra(("" + i).trim(), objs[i]);
        }
        context.sendBroadcast(intent);
    }

    /******************************************************************************/
    public void toastx(String info) {
        // A single Toast is reused, so a new message replaces the shown text instead of queueing
        // another toast.
        if (xToast == null) {
            xToast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        } else {
            xToast.setText(info);
        }
        xToast.show();
    }
    /******************************************************************************/

    private void initBluetoothAdapter() {
        L.sdk("初始化蓝牙BluetoothAdapter");
        // The null check means the default adapter is looked up only once. On a device without
        // Bluetooth the adapter stays null and every later call finds it null again.
        if (myBluetoothAdapter == null) {
            myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!isSupportBluetooth()) {
                toastx("设备不支持蓝牙.");
                L.sdk("设备不支持蓝牙.");
            }
        }
    }

    private boolean isSupportBluetooth() {
        L.sdk("检查是否设备支持蓝牙...");
        return myBluetoothAdapter != null;
    }

    /**
     * Makes at most two connect attempts on the current socket. CONNECTING is broadcast before
     * each attempt. SUCCESS follows the first success, and FAIL follows only when the second
     * attempt also throws. With no socket, nothing is broadcast. socket.connect blocks the calling
     * thread for the whole attempt.
     */
    private void connectSocket_by_reconnect_Once() {
        if (socket != null) {
            // 挣扎尝试重连一次
            try {
                sendBroadcastSerializable(context, Broadcast_Action_Bluetooth_ConnectDevice_STATE, Bluetooth_ConnectDevice_STATE_CONNECTING);
                Thread.sleep(100);
                socket.connect();
                L.sdk("---socket 连接成功");
                sendBroadcastSerializable(context, Broadcast_Action_Bluetooth_ConnectDevice_STATE, Bluetooth_ConnectDevice_STATE_SUCCESS);
            } catch (Exception e) {
                L.sdk("第一次connect超时...");
                L.sdk(e);
                L.sdk("重连一次...");
                try {
                    Thread.sleep(100);
                    sendBroadcastSerializable(context, Broadcast_Action_Bluetooth_ConnectDevice_STATE, Bluetooth_ConnectDevice_STATE_CONNECTING);
                    socket.connect();
                    L.sdk("---socket 重连成功");
                    sendBroadcastSerializable(context, Broadcast_Action_Bluetooth_ConnectDevice_STATE, Bluetooth_ConnectDevice_STATE_SUCCESS);
                } catch (Exception ex) {
                    L.sdk(ex);
                    sendBroadcastSerializable(context, Broadcast_Action_Bluetooth_ConnectDevice_STATE, Bluetooth_ConnectDevice_STATE_FAIL);
                }
            }
        } else {
            //没有连接,不处理
        }
    }


    /******************************************************************************
     * s3_开启蓝牙
     */
    /**
     * 检查是否开启蓝牙
     *
     * @return
     */
    public boolean isEnableBluetooth() {
        L.sdk("检查是否开启蓝牙...");
        // Returns false when the device has no adapter.
        return myBluetoothAdapter != null && myBluetoothAdapter.isEnabled();
    }

    /**
     * 开启蓝牙
     */
    public void enableBluetooth() {
        L.sdk("执行开启蓝牙...");
        // enable is requested only when an adapter exists and is currently off.
        if (isSupportBluetooth() && !isEnableBluetooth()) {
            myBluetoothAdapter.enable();
        }
    }

    /******************************************************************************
     * s5_扫描蓝牙
     */

    private Runnable stopScanDevice = new Runnable() {
        // Cancels only if discovery is still running, so a late timeout after discovery has
        // finished does nothing.
        @Override
        public void run() {
            L.sdk("执行停止扫描.");
            if (myBluetoothAdapter.isDiscovering()) {
                myBluetoothAdapter.cancelDiscovery();
            }
        }
    };

    /**
     * @param isScan        开始或结束
     * @param timeOutMillis 扫描超时
     */
    public void scanDevice(boolean isScan, long timeOutMillis) {
        // On a device without Bluetooth, every scan request ends here.
        if (myBluetoothAdapter == null) {
            L.sdk("BluetoothAdapter=null");
            return;
        }

        if (isScan) { //开启扫描
            // If Bluetooth is off or a scan is already running, the call does nothing and no
            // timeout is posted.
            if (myBluetoothAdapter.isEnabled() && !myBluetoothAdapter.isDiscovering()) {
                L.sdk("执行蓝牙扫描.");
                scanBluetoothDeviceList.clear();
                // With a timeout of 0 or less, no stop is scheduled and discovery runs until the
                // adapter ends it.
                if (timeOutMillis > 0) {
                    mHandler.postDelayed(stopScanDevice, timeOutMillis);
                }
                myBluetoothAdapter.startDiscovery();
            }
        } else {
            L.sdk("主动终止蓝牙扫描...");
            // Any earlier stop is removed so that only one is pending, and the stop is then
            // reposted after timeOutMillis. For example, scanDevice(false, 0) cancels discovery on
            // the handler's next turn, while scanDevice(false, 3000) cancels it after three
            // seconds.
            mHandler.removeCallbacks(stopScanDevice); //先必须清除部分任务
            mHandler.postDelayed(stopScanDevice, timeOutMillis);
        }
    }

    /******************************************************************************
     * s7_配对设备
     */

    /**
     * 未配对时通过反射调用createBond发起配对
     *
     * @param device
     * @return
     */
    public boolean createBond(BluetoothDevice device) {
        // createBond is reached through reflection and invoked only when the device has no bond. A
        // device that is bonding or already bonded returns false. Any exception, including a null
        // device, is logged and also returns false.
        try {
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                Method creMethod = BluetoothDevice.class
                        .getMethod("createBond");
                Boolean result = (Boolean) creMethod
                        .invoke(device);
                return result;
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return false;
    }

    /**
     * s9a_建立bluetoothSocket连接
     */
    public void connectDeviceByBluetoothSocket(String address) {
        // getRemoteDevice rejects a malformed address with an IllegalArgumentException, which is
        // not caught here.
        BluetoothDevice device = myBluetoothAdapter.getRemoteDevice(address);
        connectDeviceByBluetoothSocket(device);
    }

    /**
     * There are four outcomes. With no socket, one is created and connected. With the same address
     * and a connected socket, SUCCESS is broadcast. With the same address and an unconnected
     * socket, the connect is retried. With a different or unknown old device, the old socket is
     * closed and a new one is created and connected.
     */
    public void connectDeviceByBluetoothSocket(BluetoothDevice device) {
        String SPP_UUID = "00001101-0000-1000-8000-00805f9b34fb";
        UUID uuid = UUID.fromString(SPP_UUID);

        if (socket == null) { //socket不存在,必须新建
            L.sdk("socket=null,create new socket.");
            try {
                // If creation throws, socket stays null, so the connect helper does nothing and no
                // state broadcast is sent.
                socket = device.createRfcommSocketToServiceRecord(uuid);
            } catch (IOException e) {
                L.sdk(e);
            }
            connectSocket_by_reconnect_Once();

        } else {  //看看是不是同一个device
            L.sdk("socket!=null,判断是否原来的device");
            BluetoothDevice oldDevice = socket.getRemoteDevice();
            if (oldDevice != null) {
                // Devices are compared by address string, not by object identity.
                if (oldDevice.getAddress().equals(device.getAddress())) {
                    L.sdk("是原来的device");
                    //是原来的device,看看是否连接状态,isConnected
                    if (socket.isConnected()) {
                        L.sdk("这个socket曾经已连接.");
                        sendBroadcastSerializable(context, Broadcast_Action_Bluetooth_ConnectDevice_STATE, Bluetooth_ConnectDevice_STATE_SUCCESS);
                        return;
                    }
                    // The same socket is reconnected only when it does not report a connection.
                    connectSocket_by_reconnect_Once();

                } else {
                    //不是原来的device,先close
                    closeBluetoothSocket();
                    try {
                        socket = device.createRfcommSocketToServiceRecord(uuid);
                    } catch (IOException e) {
                        L.sdk(e);
                    }
                    connectSocket_by_reconnect_Once();
                }
            } else {
                L.sdk("oldDevice=null"); //强制旧,新建,连接
                closeBluetoothSocket();
                try {
                    socket = device.createRfcommSocketToServiceRecord(uuid);
                } catch (IOException e) {
                    L.sdk(e);
                }
                connectSocket_by_reconnect_Once();
            }
        }

    }

    /**
     * s9b_关闭bluetoothSocket连接
     */
    public void closeBluetoothSocket() {
        // If the sleep or close throws, the null assignment is skipped and the field keeps the old
        // socket.
        try {
            if (socket != null) {
                Thread.sleep(100);
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Returns null when there is no socket or it reports no connection. Every write method treats
     * null as a disconnect.
     */
    private OutputStream getOutputStream() {
        if (socket == null || !socket.isConnected()) return null;//强制重连
        OutputStream os = null;
        try {
            os = socket.getOutputStream();
            return os;
        }
        catch (IOException e) {
            L.sdk(e);
            return null;
        }
    }

    /**
     * s9d_蓝牙socket写入
     *
     * @param temp
     */
    public void writeStringForPrinter(String temp) {
        if (temp == null) {
            L.sdk("message=null");
            return;
        }
        //长度不小于2时,末尾补一个0字节
        String s = temp;
        // The string is encoded here with the platform default charset, only to measure and pad
        // it. byte2String decodes it with that same charset and the writer re-encodes it as GBK,
        // so the bytes sent may differ from mesByte.
        byte [] mesByte = temp.getBytes();
        if (mesByte.length/2 != 0) {
            byte[] addEnglishBlank = new byte[1];
            byte[] newByte = byteMerger(mesByte, addEnglishBlank);
            s = byte2String(newByte);
        }

        OutputStream os = getOutputStream();
        if (os == null) {
            L.sdk("OutputStream os=null");
            L.sdk("bluetoothSocket 已断开,正在重连...");
            toastx("设备连接已断开,正在重连...");
            connectSocket_by_reconnect_Once();
            return;
        }
        L.sdk("开始写入...");
        try {
            // The writer is only flushed, not closed, because closing it would close the socket's
            // stream.
            OutputStreamWriter writer = new OutputStreamWriter(os,"GBK");
            writer.write(s);
            writer.flush();
        }
        catch (Exception e) {
            L.sdk(e);
            L.sdk("bluetoothSocket 已断开,正在重连...");
            toastx("设备连接已断开,正在重连...");
            // A failed write does not resend the message; it only retries the connection.
            connectSocket_by_reconnect_Once();
        }
    }

    //支持byte[]写入
    public void writeBytesForPrinter(byte[] bytes) {
        // A null array is logged and nothing is written.
        if (bytes == null) {
            L.sdk("bytes=null");
            return;
        }
        byte [] b = bytes;
        // Integer division makes this true for lengths of 2 or more. A 1-byte array is sent as is,
        // a 3-byte array is sent as 4 bytes ending in 0, and an empty array writes nothing.
        if (bytes.length/2 != 0) {
            byte[] addEnglishBlank = new byte[1];
            b = byteMerger(bytes, addEnglishBlank);
        }
        OutputStream os = getOutputStream();
        if (os == null) {
            L.sdk("OutputStream os=null");
            L.sdk("bluetoothSocket 已断开,正在重连...");
            toastx("设备连接已断开,正在重连...");
            connectSocket_by_reconnect_Once();
            return;
        }
        L.sdk("开始写入...");
        try {
            os.write(b);
            os.flush();
        }
        catch (Exception e) {
            L.sdk(e);
            L.sdk("bluetoothSocket 已断开,正在重连...");
            toastx("设备连接已断开,正在重连...");
            connectSocket_by_reconnect_Once();
        }
    }
    // 合并数组
    private byte[] byteMerger(byte[] bt1, byte[] bt2){
        // Returns a new array holding bt1 followed by bt2. Neither input is changed.
        byte[] bt3 = new byte[bt1.length+bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }
    /**
     * byte[]转String
     */
    private String byte2String(byte[] bt) {
        // Decodes with the platform default charset. A padding 0 byte becomes the character
        // U+0000.
        if (bt == null) return null;
        return new String(bt);
    }

    /**
     * s9c_蓝牙socket写入 -- 端口写入
     *
     * @param port
     */
    public void writePort(int port) {
        // OutputStream.write(int) sends only the low 8 bits, so port 300 goes out as the byte 44.
        OutputStream os = getOutputStream();
        if (os == null) {
            L.sdk("OutputStream os=null");
            L.sdk("bluetoothSocket 已断开,正在重连...");
            toastx("设备连接已断开,正在重连...");
            connectSocket_by_reconnect_Once();
            return;
        }
        try {
            os.write(port);
        } catch (IOException e) {
            // Unlike the printer writes, a failed write here only prints the stack trace and does
            // not reconnect.
            e.printStackTrace();
        }
    }

    public void writePort(int port1, int port2) {
        OutputStream os = getOutputStream();
        if (os == null) {
            L.sdk("OutputStream os=null");
            L.sdk("bluetoothSocket 已断开,正在重连...");
            toastx("设备连接已断开,正在重连...");
            connectSocket_by_reconnect_Once();
            return;
        }
        try {
            // The bytes are sent in argument order. An IOException is logged.
            os.write(port1);
            os.write(port2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three single bytes are written in order, with no flush, unlike the printer writes.
     */
    public void writePort(int port1, int port2, int i) {
        OutputStream os = getOutputStream();
        if (os == null) {
            L.sdk("OutputStream os=null");
            L.sdk("bluetoothSocket 已断开,正在重连...");
            toastx("设备连接已断开,正在重连...");
            connectSocket_by_reconnect_Once();
            return;
        }
        try {
            os.write(port1);
            os.write(port2);
            os.write(i);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Four single bytes are written in order. As with the other port writes, a failure is printed
     * and no reconnect is attempted.
     */
    public void writePort(int port1, int port2, int i, int j) {
        OutputStream os = getOutputStream();
        if (os == null) {
            L.sdk("OutputStream os=null");
            L.sdk("bluetoothSocket 已断开,正在重连...");
            toastx("设备连接已断开,正在重连...");
            connectSocket_by_reconnect_Once();
            return;
        }
        try {
            os.write(port1);
            os.write(port2);
            os.write(i);
            os.write(j);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
