// Stand-in for the QR386A CPCL label printer SDK: builds the CPCL commands with the project's LabelPrint and keeps them where a test can read them.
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
        commands.add(LabelPrint.label_set_page(width, height));
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        commands.add(LabelPrint.drawText(x, y, text, fontSize, rotate, bold, reverse, underline));
    }

    public void drawText(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold, boolean underline, boolean reverse) {
        commands.add(LabelPrint.drawText(x, y, width, height, text, fontSize, rotate, bold, underline, reverse));
    }

    public void drawLine(int lineWidth, int x0, int y0, int x1, int y1, boolean fullLine) {
        commands.add(LabelPrint.label_put_lines(lineWidth, x0, y0, x1, y1));
    }

    public void drawQrCode(int x, int y, String data, int rotate, int ver, int lel) {
        commands.add(LabelPrint.label_put_drawQrCode(x, y, lel, ver, data, rotate));
    }

    public void print(int horizontal, int skip) {
        commands.add(LabelPrint.label_print(1, skip));
    }
}
