/*
 * Builds output for a receipt printer: command strings from symbolic command names, space padding
 * for columns, a sample receipt, and raster image bytes. Text is either broadcast with the printer
 * type and app name, or written straight to a Bluetooth socket. Images are scaled onto a white
 * canvas, thresholded to black or white, and packed into 24-dot-high ESC/POS ESC * stripes.
 * startPrinterService launches one of two demo printer services, chosen by a type constant.
 */
package hyl.xsdk.sdk.api.android.other_api.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_bluetoothSocket_API;
import hyl.xsdk.sdk.api.android.other_api.printer.demo_bt58s.Demo_Service_for_BT58S_PRO_by_BLE;
import hyl.xsdk.sdk.api.android.other_api.printer.demo_bt58s.Demo_Service_for_BT58S_PRO_by_BluetoothSocket;
import hyl.xsdk.sdk.api.android.utils.L;

import java.nio.charset.Charset;

public class Printer_API {

	public static final String Printer_TYPE_BT58S_PRO_by_Socket_startService = "Printer_TYPE_BT58S_PRO_by_Socket_startService";
	public static final String Printer_TYPE_BT58S_PRO_by_BLE_startService = "Printer_TYPE_BT58S_PRO_by_BLE_startService";

	public static final String PrintCommand_Initialize_Printer = "PrintCommand_Initialize_Printer";
	public static final String PrintCommand_NewLine = "PrintCommand_NewLine";

	public static final String PrintCommand_Text_Size_width_or_height = "PrintCommand_Text_Size_width_or_height";
	public static final String PrintCommand_Text_Emphasized = "PrintCommand_Text_Emphasized";
	public static final String PrintCommand_Text_underline = "PrintCommand_Text_underline";
	public static final String PrintCommand_Text_Background_white_or_black = "PrintCommand_Text_Background_white_or_black";
	public static final String PrintCommand_Text_Align_justification = "PrintCommand_Text_Align_justification";

	public static final String PrintCommand_Margin_Left = "PrintCommand_Margin_Left";
	public static final String PrintCommand_relative_position = "PrintCommand_relative_position";

	public static final String PrintCommand_BarCode = "PrintCommand_BarCode";

	public static final String PrintCommand_openCash = "PrintCommand_openCash";
	public static final String PrintCommand_cutPage = "PrintCommand_cutPage";

	/**
	 * Target width of one text line, counted in encoded bytes, used by getFixRightSpace.
	 */
	private static final int LINE_BYTE_SIZE = 32;

	/**
	 * Action used by printMessage_by_Service. The extras follow it in order: printer type, app
	 * name, then the message.
	 */
	public static final String Broadcast_Action_Printer_To_Print_Message = "XSDK_Broadcast_Action_Printer_To_Print_Message";

	private static Printer_API printer_api;

	private Context applicationContext;

	public Printer_API(Context myContext) {
		// The application context is stored and used for Android_API, while the Bluetooth API
		// receives the context that was passed in.
		this.applicationContext = myContext.getApplicationContext();
		this.api = Android_API.getInstance(this.applicationContext);
		this.bluetooth_bluetoothSocket_api = Bluetooth_bluetoothSocket_API.getInstance(myContext);
	}

	public static synchronized Printer_API getInstance(Context context) {
		return printer_api == null ? new Printer_API(context) : printer_api;
	}

	private Android_API api;
	private Bluetooth_bluetoothSocket_API bluetooth_bluetoothSocket_api;

	/**
	 * A type matching neither constant starts nothing.
	 */
	public void startPrinterService(String printerType) {
		switch (printerType) {
			case Printer_TYPE_BT58S_PRO_by_BLE_startService:
				this.api.startService(Demo_Service_for_BT58S_PRO_by_BLE.class);
				break;
			case Printer_TYPE_BT58S_PRO_by_Socket_startService:
				this.api.startService(Demo_Service_for_BT58S_PRO_by_BluetoothSocket.class);
				break;
		}
	}

	/**
	 * An empty or null type returns an empty string, and so does any type with no case. Cases that
	 * read value[0] or value[1] throw ArrayIndexOutOfBoundsException if fewer ints are passed.
	 */
	public String getPrintCommand(String type, int... value) {
		String command = "";
		if (TextUtils.isEmpty(type)) {
			return "";
		}
		switch (type) {
			case Printer_API.PrintCommand_Initialize_Printer:
				command = "";
				break;
			case Printer_API.PrintCommand_NewLine:
				command = "" + (char) 0x0A;
				break;
			case Printer_API.PrintCommand_Text_Size_width_or_height:
				// Each int becomes one char, so the value is meant to fit a single byte.
				command = "" + (char) value[0];
				break;
			case Printer_API.PrintCommand_Text_Emphasized:
				command = "";
				break;
			case Printer_API.PrintCommand_Text_Align_justification:
				command = "" + (char) value[0];// 0,48来靠左;1,49来居中;2,50来居右
				break;
			case Printer_API.PrintCommand_Text_Background_white_or_black:
				command = "";
				break;
			case Printer_API.PrintCommand_Text_underline:
				command = "";
				break;

			case Printer_API.PrintCommand_Margin_Left:
				// For example, arguments (0, 1) give 0 + 1*256 = 256 dots.
				command = "" + (char) value[0] + (char) value[1]; // nL+nH*256=打印点数
				break;
			case Printer_API.PrintCommand_relative_position:
				command = "" + (char) value[0] + (char) value[1];// nL+nH*256=打印点数
				break;

			case Printer_API.PrintCommand_BarCode:
				command = "" + (char) value[0] + "" + (char) value[1];
				break;
			case Printer_API.PrintCommand_openCash:
				command = "";
				break;
			case Printer_API.PrintCommand_cutPage:
				command = "";
				break;
		}
		// Strings not listed, such as "PrintCommand_absolute_position", fall through and return
		// the empty string set at the start.
		return command;
	}

	public String getSpace(int columnwidth, int leftStrLength) {
		StringBuffer sb = new StringBuffer();
		// Pads two spaces for each unit of difference. With columnwidth 8 and leftStrLength 5 it
		// returns 6 spaces, and a negative difference returns an empty string.
		int size = (columnwidth - leftStrLength) * 2;
		for (int i = 0; i < size; i++) {
			sb.append(" ");
		}
		return sb.toString();
	}

	public String getFixRightSpace(String str) {
		// Fills the rest of a 32-byte line. A 20-byte string gets 12 spaces, and a string of 32
		// bytes or more gets none.
		int right = LINE_BYTE_SIZE - getBytesLength(str);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < right; i++) {
			sb.append(" ");
		}
		return sb.toString();
	}

	private int getBytesLength(String msg) {
		return msg.getBytes(Charset.forName("")).length;
	}

	/**
	 * A newline is appended so the last line is printed and fed.
	 */
	public void printMessage_by_Service(String printerType, String message) {
		message += getPrintCommand(PrintCommand_NewLine);
		this.api.sendBroadcastSerializable(Printer_API.Broadcast_Action_Printer_To_Print_Message,
				printerType,
				this.api.getAppName(),
				message
		);
	}

	/**
	 * Same trailing newline as the broadcast path, but the text goes straight to the socket API.
	 */
	public void printMessage_by_Socket(String message) {
		message += getPrintCommand(PrintCommand_NewLine);
		this.bluetooth_bluetoothSocket_api.writeStringForPrinter(message);
	}

	/**
	 * Builds a sample receipt in sections separated by dashed lines. Most lines start with init
	 * followed by an alignment, so each line sets its own layout.
	 */
	public String getTestPrintMessage() {

		String init = getPrintCommand(PrintCommand_Initialize_Printer);

		String fontSize_16 = getPrintCommand(PrintCommand_Text_Size_width_or_height, 16);
		String col_2 = getPrintCommand(PrintCommand_Text_Size_width_or_height, 1);

		String bold = getPrintCommand(PrintCommand_Text_Emphasized, 1);

		String centerAlign = getPrintCommand(PrintCommand_Text_Align_justification, 49);// 0,48来居左;1,49来居中;2,50来居右
		String leftAlign = getPrintCommand(PrintCommand_Text_Align_justification, 48);// 0,48来居左;1,49来居中;2,50来居右
		String rightAlign = getPrintCommand(PrintCommand_Text_Align_justification, 50);// 0,48来居左;1,49来居中;2,50来居右

		// The newline case ignores its argument, so the 0 has no effect.
		String newline = getPrintCommand(PrintCommand_NewLine, 0);

		String space_0_1 = getPrintCommand(PrintCommand_Margin_Left, 0, 1);
		// This name has no case in getPrintCommand, so space_120_0 is an empty string.
		String space_120_0 = getPrintCommand("PrintCommand_absolute_position", 120, 0);

		// Arguments (60, 0) mean 60 + 0*256 = 60 dots.
		String relativePosition_60_0 = getPrintCommand(PrintCommand_relative_position, 60, 0);

		// Separator line that resets the printer and centres before the dashes.
		String cut_pager = init + centerAlign + "-------------------------------";


		String welcome = "";

		String cashier = "";

		String sale_time = "";

		String member = "会员名称:张三";

		String member_card = "";

		String goodsA = "";

		String goodsA1 = "20.55 * 2";
		String goodsA2 = "";

		String goodsB = "";

		String goodsB1 = "8000 * 5";
		String goodsB2 = "";

		String total_price = "";
		String total_price_value = "";

		String member_discount = "";
		String member_discount_value = "10";

		String not_count = "";
		String not_count_value = "1.1";

		String order_discount = "";
		String order_discount_value = "200";

		String coupon = "";
		String coupon_value = "50";

		String payment = "";
		String payment_value = "39800";

		String mode_of_payment = "";
		String mode_of_payment_value = "";

		String thanks = "";

		String message = ""
				+ init
				+ centerAlign
				+ col_2
				+ welcome + newline + newline
				+ init
				+ cashier + newline
				+ sale_time + newline
				+ member + newline
				+ member_card + newline + newline
				+ cut_pager + newline + newline

				+ init
				+ goodsA + newline

				+ init
				+ rightAlign
				+ goodsA1 + relativePosition_60_0 + goodsA2 + newline + newline

				+ init
				+ goodsB + newline

				+ init
				+ rightAlign
				+ goodsB1 + relativePosition_60_0 + goodsB2 + newline + newline

				+ cut_pager + newline + newline

				+ init + leftAlign
				+ total_price + space_120_0 + total_price_value + newline

				+ init + leftAlign
				+ member_discount + space_120_0 + member_discount_value + newline

				+ init + leftAlign
				+ not_count + space_120_0 + not_count_value + newline

				+ init + leftAlign
				+ order_discount + space_120_0 + order_discount_value + newline

				+ init + leftAlign
				+ coupon + space_120_0 + coupon_value + newline

				+ init + leftAlign + bold
				+ payment + space_120_0 + bold + payment_value + newline

				+ init + leftAlign
				+ mode_of_payment + space_120_0 + mode_of_payment_value + newline + newline

				+ cut_pager + newline + newline
				+ init + centerAlign + col_2
				+ thanks + newline + newline + newline;

		// Logs the whole message, control chars included.
		L.sdk("TestPrintMessage=" + message);

		return message;
	}

	/**
	 * The bitmap is stretched to exactly with by height pixels before conversion, so the printed
	 * width equals with dots.
	 */
	public void printBitmap_by_Socket(Bitmap bitmap, int with, int height) {

		// 对图片进行压缩
		bitmap = compressPic(bitmap, with, height);

		byte[] newBitmapByte = draw2PxPoint(bitmap);

		// 写入输出流
		this.bluetooth_bluetoothSocket_api.writeBytesForPrinter(newBitmapByte);

	}

	/**
	 * 转换成黑白点阵图
	 */
	public static byte[] draw2PxPoint(Bitmap bmp) {
		// One stripe per 24 pixel rows, rounded up. A 50-pixel height gives 3 stripes, and px2Byte
		// pads the last one with white.
		int rows = (int) Math.ceil(bmp.getHeight() / 24.0F);
		// 每行: 5字节指令头 + 每列3字节 + 1字节换行; 开头另有3字节行距指令
		int size = Math.max(bmp.getWidth() * bmp.getHeight() / 8 + 1000, rows * (bmp.getWidth() * 3 + 6) + 3);

		// Each stripe takes 5 header bytes, 3 bytes per column and 1 newline, plus 3 bytes at the
		// start. For 384x48 that is 2*(1152+6)+3 = 2319, below 384*48/8+1000 = 3304, so 3304 is
		// used. The full buffer is returned, so bytes past the last stripe stay zero.
		byte[] data = new byte[size];
		int k = 0;
		// 设置行距为0的指令
		data[k++] = 0x1B;
		data[k++] = 0x33;
		data[k++] = 0x00;
		// 逐行打印
		for (int j = 0; j < bmp.getHeight() / 24f; j++) {
			data[k++] = 0x1B;
			// 42:'*'
			data[k++] = 0x2A;
			// m 指定像点模式
			data[k++] = 33;
			// nL,nH 指定水平方向的点数
			data[k++] = (byte) (bmp.getWidth() % 256); // nL
			data[k++] = (byte) (bmp.getWidth() / 256); // nH
			// 对于每一行，逐列打印
			for (int i = 0; i < bmp.getWidth(); i++) {
				// 每列24个像素点，分3个字节存储
				for (int m = 0; m < 3; m++) {
					// 每个字节表示8个像素点，0表示白色，1表示黑色
					for (int n = 0; n < 8; n++) {
						// Rows run top to bottom within the column, m*8+n picking row 0 to 23 of
						// the stripe.
						byte b = px2Byte(i, j * 24 + m * 8 + n, bmp);
						// Doubles the byte and adds the bit, shifting earlier bits left, so the
						// top pixel ends in the most significant bit. Bits 1,0,1 give 1, then 2,
						// then 5.
						data[k] += data[k] + b;
					}
					k++;
				}
			}
			data[k++] = 10;// 换行
		}
		return data;
	}

	/**
	 * 图片二值化，黑色是1，白色是0
	 *
	 * @param x   横坐标
	 * @param y   纵坐标
	 * @param bit 位图
	 * @return
	 */
	public static byte px2Byte(int x, int y, Bitmap bit) {
		// Coordinates outside the bitmap count as white, which pads partial stripes.
		if (x < bit.getWidth() && y < bit.getHeight()) {
			byte b;
			int pixel = bit.getPixel(x, y);
			// The alpha byte is dropped; compressPic has already drawn the image over white.
			int red = (pixel & 0x00ff0000) >> 16; // 取高两位
			int green = (pixel & 0x0000ff00) >> 8; // 取中两位
			int blue = pixel & 0x000000ff; // 取低两位
			int gray = RGB2Gray(red, green, blue);
			// Anything darker than mid-grey prints. Pure red gives gray 76, so it becomes 1
			// (black).
			if (gray < 128) {
				b = 1;
			} else {
				b = 0;
			}
			return b;
		}
		return 0;
	}

	private static int RGB2Gray(int r, int g, int b) {
		// The weights sum to 1, so the result stays within 0 to 255.
		return (int) (0.29900 * r + 0.58700 * g + 0.11400 * b); // 灰度转化公式
	}

	public static Bitmap compressPic(Bitmap bitmap, int newWidth, int newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The target size ignores the source aspect ratio, so the image is stretched to fit.
		Bitmap destBm = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
		Canvas targetCanvas = new Canvas(destBm);
		// The white fill means transparent source pixels end up white and are not printed.
		targetCanvas.drawColor(0xffffffff);
		// The full source rectangle is scaled into the full target rectangle with no paint.
		targetCanvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, newWidth, newHeight), null);
		bitmap = destBm;
		return bitmap;
	}


}
