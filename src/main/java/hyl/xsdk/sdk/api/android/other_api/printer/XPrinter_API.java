package hyl.xsdk.sdk.api.android.other_api.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;

import java.nio.charset.Charset;

/**
 * 小票打印: ESC/POS 指令、排版空格, 以及把内容交给蓝牙 socket 或打印服务(XBluetoothSocketDeviceService)
 */
public class XPrinter_API {

    public static final String PrintCommand_Initialize_Printer = "PrintCommand_Initialize_Printer";
    public static final String PrintCommand_NewLine = "PrintCommand_NewLine";
    public static final String PrintCommand_Text_Size_width_or_height = "PrintCommand_Text_Size_width_or_height";
    public static final String PrintCommand_Text_Emphasized = "PrintCommand_Text_Emphasized";
    public static final String PrintCommand_Text_bold = "PrintCommand_Text_bold";
    public static final String PrintCommand_Text_underline = "PrintCommand_Text_underline";
    public static final String PrintCommand_Text_Background_white_or_black = "PrintCommand_Text_Background_white_or_black";
    public static final String PrintCommand_Text_Align_justification = "PrintCommand_Text_Align_justification";
    public static final String PrintCommand_Margin_Left = "PrintCommand_Margin_Left";
    public static final String PrintCommand_relative_position = "PrintCommand_relative_position";
    public static final String PrintCommand_absolute_position = "PrintCommand_absolute_position";
    public static final String PrintCommand_BarCode = "PrintCommand_BarCode";
    public static final String PrintCommand_openCash = "PrintCommand_openCash";
    public static final String PrintCommand_cutPage = "PrintCommand_cutPage";

    public static final String Printer_Paper_Size_58mm = "Printer_Paper_Size_58mm";
    public static final String Printer_Paper_Size_80mm = "Printer_Paper_Size_80mm";

    private static XPrinter_API printer_api;
    private final Android_API api;
    private final Bluetooth_Socket_API bluetooth_socket_api;

    /**
     * 一行可打印的字节数(GBK, 汉字占 2): 58mm 为 32, 80mm 为 48
     */
    public int LINE_BYTE_SIZE = 32;

    private XPrinter_API(Context context) {
        api = Android_API.getInstance(context);
        bluetooth_socket_api = Bluetooth_Socket_API.getInstance(context);
    }

    public static synchronized XPrinter_API getInstance(Context context) {
        if (printer_api == null) {
            printer_api = new XPrinter_API(context);
        }
        return printer_api;
    }

    public void setPaperSize(String paperSize) {
        LINE_BYTE_SIZE = Printer_Paper_Size_80mm.equals(paperSize) ? 48 : 32;
    }

    private static String chars(int... bytes) {
        StringBuilder sb = new StringBuilder();
        for (int b : bytes) {
            sb.append((char) b);
        }
        return sb.toString();
    }

    private static int v(int[] value, int i, int def) {
        return value != null && value.length > i ? value[i] : def;
    }

    /**
     * ESC/POS 指令
     */
    public String getPrintCommand(String type, int... value) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        switch (type) {
            case PrintCommand_Initialize_Printer:
                return chars(0x1B, 0x40);
            case PrintCommand_NewLine:
                return chars(0x0A);
            case PrintCommand_Text_Size_width_or_height:
                return chars(0x1D, 0x21, v(value, 0, 0));
            case PrintCommand_Text_Emphasized:
            case PrintCommand_Text_bold:
                return chars(0x1B, 0x45, v(value, 0, 1));
            case PrintCommand_Text_underline:
                return chars(0x1B, 0x2D, v(value, 0, 1));
            case PrintCommand_Text_Background_white_or_black:
                return chars(0x1D, 0x42, v(value, 0, 1));
            case PrintCommand_Text_Align_justification:
                // 0,48 居左; 1,49 居中; 2,50 居右
                return chars(0x1B, 0x61, v(value, 0, 0));
            case PrintCommand_Margin_Left:
                return chars(0x1D, 0x4C, v(value, 0, 0), v(value, 1, 0));
            case PrintCommand_relative_position:
                return chars(0x1B, 0x5C, v(value, 0, 0), v(value, 1, 0));
            case PrintCommand_absolute_position:
                return chars(0x1B, 0x24, v(value, 0, 0), v(value, 1, 0));
            case PrintCommand_BarCode:
                // value[0] 条码高度(点), value[1] 随后条码内容的长度; CODE128 字符集 B
                return chars(0x1D, 0x68, v(value, 0, 80), 0x1D, 0x77, 2, 0x1D, 0x48, 2, 0x1D, 0x6B, 73, v(value, 1, 0) + 2) + "{B";
            case PrintCommand_openCash:
                return chars(0x1B, 0x70, 0, 0x19, 0x64);
            case PrintCommand_cutPage:
                return chars(0x1D, 0x56, 0x42, 0);
        }
        return "";
    }

    private static int getBytesLength(String msg) {
        return msg == null ? 0 : msg.getBytes(Charset.forName("GBK")).length;
    }

    private static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * 栏宽 columnwidth(汉字个数)减去已占 leftStrLength 个汉字后的空格
     */
    public String getSpace(int columnwidth, int leftStrLength) {
        return spaces(Math.max(0, (columnwidth - leftStrLength) * 2));
    }

    /**
     * left 居左、right 居右时二者之间的空格; 一行放不下时换行后让 right 居右
     */
    public String getLeftRightAlignSpace(String left, String right) {
        int leftLen = getBytesLength(left) % LINE_BYTE_SIZE;
        int rightLen = getBytesLength(right);
        int space = LINE_BYTE_SIZE - leftLen - rightLen;
        if (space >= 1) {
            return spaces(space);
        }
        return getPrintCommand(PrintCommand_NewLine) + spaces(Math.max(0, LINE_BYTE_SIZE - rightLen));
    }

    /**
     * 让 str 居右的前导空格
     */
    public String getRightAlignSpace(String str) {
        return spaces(Math.max(0, LINE_BYTE_SIZE - getBytesLength(str)));
    }

    /**
     * 直接经蓝牙 socket 打印
     */
    public void printMessage_by_Socket(String message) {
        bluetooth_socket_api.writeStringForPrinter(message + getPrintCommand(PrintCommand_NewLine));
    }

    /**
     * 交给打印服务由打印机1打印
     */
    public void printer1PrintMessage_by_Service(String message) {
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + "Broadcast_Action_Printer1_To_Print_Message", message);
    }

    public void printer1PrintBitmap_by_Service(Bitmap bitmap) {
        api.sendBroadcastParcelable(api.getAppName() + api.getAppVersionCode() + "Broadcast_Action_Printer1_To_Print_Image_Bitmap", bitmap);
    }

    public String getTestPrintMessage() {
        String init = getPrintCommand(PrintCommand_Initialize_Printer);
        String newline = getPrintCommand(PrintCommand_NewLine);
        String center = getPrintCommand(PrintCommand_Text_Align_justification, 1);
        String left = getPrintCommand(PrintCommand_Text_Align_justification, 0);
        return init + center + "打印测试" + newline
                + init + left + "商品" + getLeftRightAlignSpace("商品", "1 x 1.00") + "1 x 1.00" + newline
                + "合计" + getLeftRightAlignSpace("合计", "1.00") + "1.00" + newline
                + newline + newline;
    }
}
