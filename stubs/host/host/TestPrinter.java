// Stand-in for the shop's Bluetooth receipt printer: on and paired beside the phone, found by a scan, keeps what it is sent and shows it in the start's output.
package host;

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
import java.util.Collections;

import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;

import static org.robolectric.Shadows.shadowOf;

/** A Bluetooth receipt printer beside the phone: the user finds it by a scan, and it keeps what it is sent. */
public class TestPrinter {
    public static final String NAME = "BT58S", ADDRESS = "00:11:22:AA:BB:CC";
    private static final Charset GBK = Charset.forName("GBK");
    private final ByteArrayOutputStream paper = new ByteArrayOutputStream();
    private final BluetoothDevice device;
    private BluetoothSocket fed;

    /** With the phone's Bluetooth on: Mine, 设置, 打印设置, 打印机, 搜索蓝牙 (the scan finds this printer), then its row. */
    public static TestPrinter pickedIn(Screen s) {
        return pickedIn(s, "layout_printer");
    }

    /** The same for the given printer slot of 打印设置: layout_printer (receipts) or layout_printer2 (labels). */
    public static TestPrinter pickedIn(Screen s, String slot) {
        TestPrinter printer = on(s);
        s.tap("ll_mine").tap("ll_setting").tap("layout_print_setting").tap(slot).tap("搜索蓝牙").tap(NAME);
        return printer;
    }

    /** Turns the phone's Bluetooth on with this printer switched on and paired, as in a shop; the screen's scans find it. */
    public static TestPrinter on(Screen s) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Parcel p = Parcel.obtain();
        p.writeInt(BluetoothClass.Device.Major.IMAGING | 0x80);
        p.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(p));
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        s.printer = new TestPrinter(device);
        return s.printer;
    }

    private TestPrinter(BluetoothDevice device) {
        this.device = device;
    }

    /** Called as the screen settles: answers a scan the app started, and takes what the app's socket sends. */
    void tend() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.isDiscovering()) {
            // a short scan: it starts, finds this printer, and ends
            send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
            send(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -40));
            adapter.cancelDiscovery();
            send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        }
        BluetoothSocket socket = Bluetooth_Socket_API.getInstance(RuntimeEnvironment.getApplication()).socket;
        if (socket != null && socket != fed && socket.isConnected()) {
            fed = socket;
            feedFrom(socket);
        }
    }

    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    private void feedFrom(BluetoothSocket socket) {
        final InputStream in = shadowOf(socket).getOutputStreamSink();
        Thread t = new Thread(() -> {
            // the start's output shows each printed line: its text, without the ESC/POS commands around it
            ByteArrayOutputStream line = new ByteArrayOutputStream(), command = new ByteArrayOutputStream();
            try {
                for (int b; (b = in.read()) >= 0; ) {
                    synchronized (paper) {
                        paper.write(b);
                    }
                    if (command.size() > 0 || b == 0x1B || b == 0x1D) {
                        command.write(b);
                        if (commandDone(command.toByteArray())) command.reset();
                    } else if (b == '\n') {
                        System.out.println("printer| " + new String(line.toByteArray(), GBK));
                        line.reset();
                    } else if (b >= 0x20) {
                        line.write(b);
                    }
                }
            } catch (Exception closed) {
                // the socket closed
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** True when the ESC or GS command has all its bytes: ESC @ none, ESC \ and ESC $ two, ESC p three, GS L and GS k two, GS V one or two, GS v 0 a picture. */
    private static boolean commandDone(byte[] c) {
        if (c.length < 2) return false;
        int need = 3;
        if (c[0] == 0x1B) {
            need = c[1] == '@' ? 2 : c[1] == '\\' || c[1] == '$' ? 4 : c[1] == 'p' ? 5 : 3;
        } else if (c[1] == 'L' || c[1] == 'k') {
            need = 4;
        } else if (c[1] == 'V' && c.length > 2 && (c[2] == 'A' || c[2] == 'B')) {
            need = 4;
        } else if (c[1] == 'v') {
            need = c.length < 8 ? 8 : 8 + ((c[4] & 0xff) + (c[5] & 0xff) * 256) * ((c[6] & 0xff) + (c[7] & 0xff) * 256);
        }
        return c.length >= need;
    }

    /** What the printer has printed so far (GBK), waiting up to 5 s for the given words to arrive. */
    public String printed(String until) {
        long end = System.currentTimeMillis() + 5000;
        String text;
        do {
            synchronized (paper) {
                text = new String(paper.toByteArray(), GBK);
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
