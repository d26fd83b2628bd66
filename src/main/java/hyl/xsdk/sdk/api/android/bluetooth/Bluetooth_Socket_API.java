package hyl.xsdk.sdk.api.android.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙 socket(SPP) 连接与写入, 进程内单例, 同时只维护一个 socket.
 * 每次写入的字节都记在 sentBytes 里(无论是否已连接), 供测试读取.
 */
public class Bluetooth_Socket_API {

    public static final String SPP_UUID = "00001101-0000-1000-8000-00805f9b34fb";

    public static final int Bluetooth_ConnectDevice_STATE_SUCCESS = 0;
    public static final int Bluetooth_ConnectDevice_STATE_FAIL = 1;
    public static final int Bluetooth_ConnectDevice_STATE_CONNECTING = 2;
    public static final String Broadcast_Action_Bluetooth_ConnectDevice_STATE = "Broadcast_Action_Bluetooth_ConnectDevice_STATE";

    public BluetoothAdapter myBluetoothAdapter;
    public BluetoothSocket socket;
    public static List<BluetoothDevice> scanBluetoothDeviceList = new ArrayList<BluetoothDevice>();

    /**
     * 所有写入请求的字节, 按顺序
     */
    public final List<byte[]> sentBytes = Collections.synchronizedList(new ArrayList<byte[]>());

    private static Context context;
    private static Bluetooth_Socket_API bluetooth_socket_api;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String socketUuid = SPP_UUID;
    /**
     * socket 所连的设备
     */
    public BluetoothDevice socketDevice;

    private Bluetooth_Socket_API() {
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (myBluetoothAdapter == null) {
            L.sdk("设备不支持蓝牙.");
        }
    }

    public static synchronized Bluetooth_Socket_API getInstance(Context context) {
        if (Bluetooth_Socket_API.context == null) {
            Bluetooth_Socket_API.context = context.getApplicationContext();
        }
        if (bluetooth_socket_api == null) {
            bluetooth_socket_api = new Bluetooth_Socket_API();
        }
        return bluetooth_socket_api;
    }

    private void sendState(int state) {
        Intent intent = new Intent(Broadcast_Action_Bluetooth_ConnectDevice_STATE);
        intent.putExtra("0", (Serializable) state);
        context.sendBroadcast(intent);
    }

    private void toastx(final String info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*---------------------------------- 开启与扫描 ----------------------------------*/

    public boolean isEnableBluetooth() {
        return myBluetoothAdapter != null && myBluetoothAdapter.isEnabled();
    }

    public void enableBluetooth() {
        if (myBluetoothAdapter != null && !myBluetoothAdapter.isEnabled()) {
            myBluetoothAdapter.enable();
        }
    }

    private final Runnable stopScanDevice = new Runnable() {
        @Override
        public void run() {
            if (myBluetoothAdapter != null && myBluetoothAdapter.isDiscovering()) {
                myBluetoothAdapter.cancelDiscovery();
            }
        }
    };

    /**
     * @param isScan        开始或结束
     * @param timeOutMillis 扫描超时, 到时自动停止 (<=0 不自动停止)
     */
    public void scanDevice(boolean isScan, long timeOutMillis) {
        if (myBluetoothAdapter == null) {
            return;
        }
        mHandler.removeCallbacks(stopScanDevice);
        if (isScan) {
            if (myBluetoothAdapter.isEnabled() && !myBluetoothAdapter.isDiscovering()) {
                scanBluetoothDeviceList.clear();
                if (timeOutMillis > 0) {
                    mHandler.postDelayed(stopScanDevice, timeOutMillis);
                }
                myBluetoothAdapter.startDiscovery();
            }
        } else {
            mHandler.post(stopScanDevice);
        }
    }

    /**
     * 未配对时发起配对
     */
    public boolean createBond(BluetoothDevice device) {
        try {
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                Method m = BluetoothDevice.class.getMethod("createBond");
                return (Boolean) m.invoke(device);
            }
        } catch (Exception e) {
            L.sdk(e);
        }
        return false;
    }

    /*---------------------------------- 连接 ----------------------------------*/

    public void connectDeviceByBluetoothSocket_SPPUUID(String address) {
        if (myBluetoothAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            L.sdk("无效的蓝牙地址: " + address);
            sendState(Bluetooth_ConnectDevice_STATE_FAIL);
            return;
        }
        connectDeviceByBluetoothSocket_SPPUUID(myBluetoothAdapter.getRemoteDevice(address));
    }

    public void connectDeviceByBluetoothSocket_SPPUUID(BluetoothDevice device) {
        connectDeviceByBluetoothSocket_SPPUUID(device, SPP_UUID);
    }

    /**
     * 同一设备已连接时不重连; 换设备时先关闭旧 socket
     */
    public void connectDeviceByBluetoothSocket_SPPUUID(BluetoothDevice device, String uuid) {
        if (device == null) {
            return;
        }
        if (socket != null) {
            BluetoothDevice old = socket.getRemoteDevice();
            if (old != null && old.getAddress().equals(device.getAddress()) && socket.isConnected()) {
                sendState(Bluetooth_ConnectDevice_STATE_SUCCESS);
                return;
            }
            closeBluetoothSocket();
        }
        try {
            socketUuid = uuid == null ? SPP_UUID : uuid;
            socketDevice = device;
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString(socketUuid));
        } catch (IOException e) {
            L.sdk(e);
            sendState(Bluetooth_ConnectDevice_STATE_FAIL);
            return;
        }
        connectSocket();
    }

    /**
     * 连接, 失败时再试一次
     */
    private void connectSocket() {
        if (socket == null) {
            return;
        }
        if (myBluetoothAdapter != null && myBluetoothAdapter.isDiscovering()) {
            myBluetoothAdapter.cancelDiscovery();
        }
        for (int i = 0; i < 2; i++) {
            try {
                sendState(Bluetooth_ConnectDevice_STATE_CONNECTING);
                socket.connect();
                L.sdk("---socket 连接成功");
                sendState(Bluetooth_ConnectDevice_STATE_SUCCESS);
                return;
            } catch (Exception e) {
                L.sdk(e);
                if (i == 0) {
                    renewSocket();
                }
            }
        }
        sendState(Bluetooth_ConnectDevice_STATE_FAIL);
    }

    /**
     * 关闭已用过的 socket, 对同一设备新建一个
     */
    private void renewSocket() {
        if (socket == null || socketDevice == null) {
            return;
        }
        try {
            socket.close();
        } catch (Exception e) {
            L.sdk(e);
        }
        try {
            socket = socketDevice.createRfcommSocketToServiceRecord(UUID.fromString(socketUuid));
        } catch (IOException e) {
            L.sdk(e);
        }
    }

    public void closeBluetoothSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                L.sdk(e);
            }
            socket = null;
        }
    }

    /*---------------------------------- 写入 ----------------------------------*/

    /**
     * 写出; 未连接或写失败时提示并尝试重连(本次内容不重发)
     */
    private boolean write(byte[] bytes) {
        sentBytes.add(bytes);
        OutputStream os = null;
        try {
            if (socket != null && socket.isConnected()) {
                os = socket.getOutputStream();
            }
        } catch (IOException e) {
            L.sdk(e);
        }
        if (os == null) {
            L.sdk("bluetoothSocket 未连接");
            toastx("设备连接已断开,正在重连...");
            renewSocket();
            connectSocket();
            return false;
        }
        try {
            os.write(bytes);
            os.flush();
            return true;
        } catch (Exception e) {
            L.sdk(e);
            toastx("设备连接已断开,正在重连...");
            renewSocket();
            connectSocket();
            return false;
        }
    }

    /**
     * 打印机文字(GBK 编码)
     */
    public void writeStringForPrinter(String message) {
        if (message == null) {
            return;
        }
        write(message.getBytes(Charset.forName("GBK")));
    }

    public void writeBytesForPrinter(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        write(bytes);
    }

    public void writeBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        write(bytes);
    }

    public void writeString_utf8(String message) {
        if (message == null) {
            return;
        }
        write(message.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * 以 ESC/POS 光栅位图(GS v 0)打印图片, 宽度不超过 384 点(58mm)
     */
    public void printBitmapForPrinter(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int maxWidth = 384;
        Bitmap bmp = bitmap;
        if (bmp.getWidth() > maxWidth) {
            int h = Math.max(1, bmp.getHeight() * maxWidth / bmp.getWidth());
            bmp = Bitmap.createScaledBitmap(bmp, maxWidth, h, true);
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(0x00);
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bmp.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int xb = 0; xb < bytesPerRow; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    if (x < width) {
                        int p = pixels[x];
                        int gray = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
                        if (Color.alpha(p) > 127 && gray < 128) {
                            b |= 0x80 >> bit;
                        }
                    }
                }
                out.write(b);
            }
        }
        out.write(0x0A);
        write(out.toByteArray());
    }
}
