package com.talvonia.tryshopping.x_ui.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import host.Screen;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;

import static org.robolectric.Shadows.shadowOf;

/** A Bluetooth receipt printer beside the phone: the user finds it by a scan, and it keeps what it is sent. */
public class TestPrinter {
    public static final String NAME = "BT58S", ADDRESS = "00:11:22:AA:BB:CC";
    private final ByteArrayOutputStream paper = new ByteArrayOutputStream();

    /** With the phone's Bluetooth on: Mine, 设置, 打印设置, 打印机, 搜索蓝牙 (the scan finds this printer), then its row. */
    public static TestPrinter pickedIn(Screen s) {
        return pickedIn(s, "layout_printer");
    }

    /** The same for the given printer slot of 打印设置: layout_printer (receipts) or layout_printer2 (labels). */
    public static TestPrinter pickedIn(Screen s, String slot) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        s.tap("ll_mine").tap("ll_setting").tap("layout_print_setting").tap(slot).tap("搜索蓝牙");
        for (long end = System.currentTimeMillis() + 5000; !adapter.isDiscovering() && System.currentTimeMillis() < end; ) s.settle();
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Parcel p = Parcel.obtain();
        p.writeInt(BluetoothClass.Device.Major.IMAGING | 0x80);
        p.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(p));
        send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED), s);
        send(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -40), s);
        send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED), s);
        s.tap(NAME);
        return new TestPrinter().feedFrom(Bluetooth_Socket_API.getInstance(RuntimeEnvironment.getApplication()).socket);
    }

    private static void send(Intent intent, Screen s) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        s.settle();
    }

    private TestPrinter feedFrom(BluetoothSocket socket) {
        final InputStream in = shadowOf(socket).getOutputStreamSink();
        Thread t = new Thread(() -> {
            byte[] b = new byte[4096];
            try {
                for (int n; (n = in.read(b)) > 0; ) {
                    synchronized (paper) {
                        paper.write(b, 0, n);
                    }
                }
            } catch (Exception closed) {
                // the socket closed
            }
        });
        t.setDaemon(true);
        t.start();
        return this;
    }

    /** What the printer has printed so far (GBK), waiting up to 5 s for the given words to arrive. */
    public String printed(String until) {
        long end = System.currentTimeMillis() + 5000;
        String text;
        do {
            synchronized (paper) {
                text = new String(paper.toByteArray(), Charset.forName("GBK"));
            }
            if (text.contains(until)) break;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        } while (System.currentTimeMillis() < end);
        return text;
    }
}
