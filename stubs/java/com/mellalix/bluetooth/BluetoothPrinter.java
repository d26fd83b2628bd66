// Stand-in for the ML31 Bluetooth label printer SDK: builds each label with the project's LabelPrint and keeps the commands where a test can read them, showing each in the start's output.
package com.mellalix.bluetooth;

import android.os.Handler;

import com.mellalix.LabelPrint;
import com.mellalix.PrinterType;

import java.util.ArrayList;
import java.util.List;

public class BluetoothPrinter {
    private static final int STATE_CONNECTING = 100;
    private static final int STATE_CONNECTED = 101;
    private static final int STATE_CLOSED = 103;

    /** Every command sent to the printer, in order. */
    public final List<String> commands = new ArrayList<>();
    public final String address;
    public PrinterType printerType;
    public String encoding;
    private Handler handler;
    private boolean connected;

    public BluetoothPrinter(String address, int type) {
        this.address = address;
    }

    public void setCurrentPrintType(PrinterType printerType) {
        this.printerType = printerType;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void openConnection() {
        send(STATE_CONNECTING);
        connected = true;
        send(STATE_CONNECTED);
    }

    public boolean isConnected() {
        return connected;
    }

    public void close() {
        if (connected) {
            connected = false;
            send(STATE_CLOSED);
        }
    }

    public void setPage(int width, int height) {
        keep(LabelPrint.label_set_page(width, height));
    }

    public void drawText(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold, boolean underline, boolean reverse) {
        keep(LabelPrint.drawText(x, y, width, height, text, fontSize, rotate, bold, underline, reverse));
    }

    public void drawQrCode(int x, int y, int n, int u, String data, int vertical) {
        keep(LabelPrint.label_put_drawQrCode(x, y, n, u, data, vertical));
    }

    public void labelPrint(int count, int position) {
        keep(LabelPrint.label_print(count, position));
    }

    private void send(int what) {
        if (handler != null) {
            handler.obtainMessage(what).sendToTarget();
        }
    }

    /** Keeps the command, and shows it in the start's output. */
    private void keep(String command) {
        commands.add(command);
        for (String line : command.split("\r?\n")) System.out.println("label printer| " + line);
    }
}
