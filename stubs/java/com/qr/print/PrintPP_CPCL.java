// Stand-in for the QR386A CPCL label printer SDK: builds the CPCL commands with the project's LabelPrint and keeps them where a test can read them, showing each in the start's output.
package com.qr.print;

import com.mellalix.LabelPrint;

import java.util.ArrayList;
import java.util.List;

public class PrintPP_CPCL {
    /** Every command sent to the printer, in order. */
    public final List<String> commands = new ArrayList<>();
    public String deviceName;
    public String deviceAddress;
    private boolean connected;

    public boolean connect(String name, String address) {
        deviceName = name;
        deviceAddress = address;
        connected = address != null && !address.isEmpty();
        return connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public void pageSetup(int width, int height) {
        keep(LabelPrint.label_set_page(width, height));
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        keep(LabelPrint.drawText(x, y, text, fontSize, rotate, bold, reverse, underline));
    }

    public void drawText(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold, boolean underline, boolean reverse) {
        keep(LabelPrint.drawText(x, y, width, height, text, fontSize, rotate, bold, underline, reverse));
    }

    public void drawLine(int lineWidth, int x0, int y0, int x1, int y1, boolean fullLine) {
        keep(LabelPrint.label_put_lines(lineWidth, x0, y0, x1, y1));
    }

    public void drawQrCode(int x, int y, String data, int rotate, int ver, int lel) {
        keep(LabelPrint.label_put_drawQrCode(x, y, lel, ver, data, rotate));
    }

    public void print(int horizontal, int skip) {
        keep(LabelPrint.label_print(1, skip));
    }

    /** Keeps the command, and shows it in the start's output. */
    private void keep(String command) {
        commands.add(command);
        for (String line : command.split("\r?\n")) System.out.println("label printer| " + line);
    }
}
