/*
 * Turns one PrintMessageBean into printer output for the printType values order, exchange,
 * delivery, WhsIn, WhsOut, AllotOrder and memberFW_hexiao, and sends it through XPrinter_API.
 * printByXPrintApi sets the paper width, then picks every section from printType and
 * receiptTemplate. A refund mark and a top image go out as separate sends. Title, base fields,
 * item rows, totals, remarks and footer then build up in one StringBuffer that is sent in a single
 * call. After that come an optional QR bitmap and, for order template 10, a bottom image. The
 * private row builders take the current item from the message_bottom field and read the
 * isSameDaoGou flag, and printByXPrintApi sets both before they run.
 */
package com.talvonia.tryshopping.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.place.Bean_LabelData;
import com.talvonia.tryshopping.entity.model.place.Bean_Lable;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.other_api.printer.XPrinter_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.List;

/**
 * One instance keeps the printer API plus several fields that hold state from the latest call
 * (receiptTemplate, isQrcode, message_bottom, isSameDaoGou). Values left by one printByXPrintApi
 * call remain when the next call begins, and some later decisions read them before they are
 * reassigned.
 */
public class PrintMessageOfPayment {

	private static final int LINE_BYTE_SIZE = 32;

	private Context context;
	/**
	 * The line item being rendered right now. The item loop in printByXPrintApi assigns it just
	 * before calling a row builder, and it keeps the last item after the loop ends. Each
	 * printCommonOrder* and printOrderItem_* method reads it without a null check, so a null entry
	 * in lists would fail inside the builder.
	 */
	private PrintMessage_orders_Bean message_bottom;
	/**
	 * The Bluetooth socket is taken from App when the object is built. It is not used directly;
	 * all printing goes through printer_api.
	 */
	private Bluetooth_Socket_API bluetooth_Socket_api = App.bluetooth_Socket_api;

	/**
	 * Decides whether qrCodeBitmap is sent after the main text. It starts true. It is reassigned
	 * after the main send only for exchange templates 1 to 5, delivery, order, memberFW_hexiao and
	 * AllotOrder. For WhsIn, WhsOut and exchange templates outside 1 to 5, the value from the
	 * previous call on this instance is used, or true on a fresh instance.
	 */
	private boolean isQrcode = true;

	/**
	 * The instance returned by XPrinter_API.getInstance for the constructor's context. Command
	 * strings are looked up through it by name (initialize, newline, alignment, barcode, cutPage).
	 * It also computes alignment padding, sets paper size and performs every send in this class.
	 */
	private XPrinter_API printer_api;

	/**
	 * 单据模板
	 **/
	private String receiptTemplate;

	/**
	 * Fetches the printer API once. Paper size is not fixed here because printByXPrintApi sets it
	 * at the start of each call, so one instance can print 58mm and 80mm slips in turn.
	 */
	public PrintMessageOfPayment(Context context) {
		this.context = context;
		printer_api = XPrinter_API.getInstance(context);
	}

	/**
	 * Builds and sends a complete slip. Numbered sections follow in a fixed order: title (0),
	 * table header (1), item rows (2), totals (3), remarks, footer (4). Each section is chosen by
	 * an if/else chain on printType and usually a string switch on receiptTemplate. A Java string
	 * switch throws NullPointerException on a null value, so receiptTemplate must be non-null for
	 * exchange, order and delivery. printType must be non-null whenever lists is non-empty. Most
	 * appended blocks start with the initialize command so that alignment or formatting left by
	 * the previous block does not leak into them.
	 */
	public void printByXPrintApi(PrintMessageBean printMessageBean) {

		/**
		 * printType = order 销售单
		 * printType = exchange 退货单
		 * printType = memberFW_hexiao  服务核销单
		 * printType = WhsIn
		 * printType = WhsOut
		 * printType = AllotOrder
		 * printType = delivery 配送单
		 **/

		if ("order".equals(printMessageBean.printType)) {
			L.sdk("----receiptTemplate=" + receiptTemplate);
			// Only order template 8 uses 80mm paper. Every other order template and every other
			// printType falls back to 58mm. The size is set again on each call, so an 80mm print
			// does not carry over into the next slip.
			if ("8".equals(printMessageBean.receiptTemplate)) {//模板8 使用80mm打印纸
				printer_api.setPaperSize("Printer_Paper_Size_80mm");
			} else {//其他模板使用58mm打印纸
				printer_api.setPaperSize("Printer_Paper_Size_58mm");
			}
		} else {//其他单据使用58mm打印纸
			printer_api.setPaperSize("Printer_Paper_Size_58mm");
		}

		// Copied into a field because printCommonOrder_9 and printCommonOrder_10 read it directly
		// instead of taking a parameter. It has to be set before the item loop runs, which is why
		// it is assigned this early.
		isSameDaoGou = printMessageBean.isSameDaoGou;


		// For a refunded order, a right-aligned refund mark is sent as its own job before the
		// image and title, so it comes out at the very top. getRightAlignSpace computes padding
		// from the exact text appended next, so the two strings must stay identical or the mark
		// will not end flush right.
		if ("order".equals(printMessageBean.printType) && printMessageBean.isYTK) {
			// 已退款标记
			StringBuffer botom_message = new StringBuffer();
			// 初始化打印机
			botom_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			botom_message.append(printer_api.getRightAlignSpace("已退款"));
			botom_message.append("已退款");
			botom_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			printer_api.printer1PrintMessage_by_Service(botom_message.toString());
		}


		// 销售单模板10 的图打印在底部
		if ("order".equals(printMessageBean.printType) && "10".equals(printMessageBean.receiptTemplate)) {//不打印头部
		} else {
			// Every slip except order template 10 prints a non-null printImg here, before the
			// title. The initialize and centre commands go out as a separate message first so that
			// the bitmap send that follows is centred. The trailing newline separates the image
			// from the title text.
			if (printMessageBean.printImg != null) {//打印图 居中
				String PrintContent = printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
						+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1);
				printer_api.printer1PrintMessage_by_Service(PrintContent);

				L.sdk("----printImg!=null");
				printer_api.printer1PrintBitmap_by_Service(printMessageBean.printImg);
				printer_api.printer1PrintMessage_by_Service(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}

		//0.打印 单据类型
		StringBuffer title_message = new StringBuffer();
		// From here on, every switch and the later QR decision read this field. The paper-size
		// check above used the bean value directly, because the field still held the previous
		// call's template at that point.
		receiptTemplate = printMessageBean.receiptTemplate;
		L.sdk("---receiptTemplate=" + printMessageBean.receiptTemplate);


		// Title block, section 0. Each branch starts with initialize plus centre (argument 1; the
		// existing comments in this file pair 1 with centring and 2 with right alignment) and ends
		// the title with a newline. A printType that matches none of these branches gets no title
		// at all.
		if ("WhsIn".equals(printMessageBean.printType)) {//入库单
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
					+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
			title_message.append("入库单");
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		} else if ("WhsOut".equals(printMessageBean.printType)) {
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
					+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
			title_message.append("出库单");
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		} else if ("AllotOrder".equals(printMessageBean.printType)) {
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
					+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
			title_message.append("调拨单");
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		} else if ("delivery".equals(printMessageBean.printType)) {
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
					+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
			// The delivery title is groudName followed by a second centred line. deliveryType is
			// compared case-insensitively with "shsm", and any other value, including null,
			// selects the other list heading.
			title_message.append(printMessageBean.groudName);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

			if ("shsm".equalsIgnoreCase(printMessageBean.deliveryType)) {
				title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
						+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
				title_message.append("配送清单");
			} else {
				title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
						+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
				title_message.append("提货清单");
			}

			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		} else if ("exchange".equals(printMessageBean.printType)) {
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
					+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
			// Exchange slips print groudName for every template. Only templates 1 and 2 add the
			// second centred list heading, and the switch below prints nothing for other template
			// values.
			title_message.append(printMessageBean.groudName);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

			switch (receiptTemplate) {
				case "1":
				case "2":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
							+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
					title_message.append("退货清单");
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				default:
					break;
			}
		} else if ("order".equals(printMessageBean.printType)) {
			// The order title depends on the template. Templates 1, 4, 7 and 9 use groudName.
			// Templates 2 and 3 use a fixed greeting. Template 5 uses a short order number,
			// template 6 uses groudName plus a take-card number, template 10 prints only a reprint
			// mark, and template 8 uses store_name. Template values outside these get no title. In
			// every case that has text, isRePrint appends the same reprint suffix.
			switch (receiptTemplate) {
				case "1":
				case "4":
				case "7":
				case "9":
					String groudName = printMessageBean.groudName;
					if (printMessageBean.isRePrint) {
						groudName = groudName + "(补打)";
					}
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
							+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
					title_message.append(groudName);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				case "2":
				case "3":
					String leftTv_TP80_1 = "欢迎光临";
					if (printMessageBean.isRePrint) {
						leftTv_TP80_1 = leftTv_TP80_1 + "(补打)";
					}
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
							+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
					title_message.append(leftTv_TP80_1);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				case "5":
					String title_number = "单号: ";
					String orderNo = printMessageBean.orderNo;
					// Template 5 keeps only the last four characters of orderNo. For "SO123456789"
					// (length 11), substring(7) gives "6789", so the title reads with 6789. An
					// orderNo of four characters or fewer prints whole. orderNo must be non-null
					// because length() is called on it.
					int orderNo_len = orderNo.length();
					if (orderNo_len > 4) {
						orderNo = orderNo.substring(orderNo_len - 4);
					}
					title_number += orderNo;
					if (printMessageBean.isRePrint) {
						title_number += "(补打)";
					}
					// Unlike the other order titles, this one has no centre command after
					// initialize.
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(title_number);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				case "6":
					String groudName_takeCard = printMessageBean.groudName;
					if (printMessageBean.isRePrint) {
						groudName_takeCard = groudName_takeCard + "(补打)";
					}
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
							+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
					title_message.append(groudName_takeCard);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					// 取餐牌号 靠右
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
							+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 2));
					// The take-card number is right-aligned by justification argument 2 on its own
					// line, below the centred groudName. The line starts with a fresh initialize
					// so the centring from the line above does not apply.
					title_message.append(printMessageBean.takeCardNo + "号");
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				case "10":
					// Template 10 starts with initialize only. A centred reprint mark is added
					// when isRePrint is set, so an ordinary template-10 order has no title line.
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					if (printMessageBean.isRePrint) {
						String title_repint = "(补打)";
						title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
								+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
						title_message.append(title_repint);
						title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					}
					break;
				case "8":
					String groudName_TP88 = printMessageBean.store_name;//小票上标题为门店名称
					if (printMessageBean.isRePrint) {
						groudName_TP88 = groudName_TP88 + "(补打)";
					}
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
							+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
					title_message.append(groudName_TP88);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				default:
					break;
			}
		} else if ("memberFW_hexiao".equals(printMessageBean.printType)) {
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
					+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
			title_message.append("服务消费单");
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}

		// 单据基本信息
		if ("exchange".equals(printMessageBean.printType)) {
			// Base information, still part of title_message. Every branch here ends its last field
			// without a newline. The newline and cutPage appended after the whole chain close the
			// section, so adding a field at the end of a branch needs no trailing newline.
			// Exchange templates 1 and 2 differ only in the final line (printDate versus
			// orderDate). Template 3 drops phone and member name. Templates 4 and 5 merge the
			// member phone and name into one field. Other templates print nothing here.
			switch (receiptTemplate) {
				case "1":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("电话: " + printMessageBean.service_tel);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员名称: " + printMessageBean.member);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员卡号: " + printMessageBean.member_card);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("打印时间: " + printMessageBean.printDate);
					break;
				case "2":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("电话: " + printMessageBean.service_tel);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员名称: " + printMessageBean.member);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员卡号: " + printMessageBean.member_card);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单据时间: " + printMessageBean.orderDate);
					break;
				case "3":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员卡号: " + printMessageBean.member_card);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单据时间: " + printMessageBean.orderDate);
					break;
				case "4":
				case "5":
					// Phone masking, repeated in several branches. An empty or null phone becomes
					// "****". A phone of exactly 11 characters keeps its first three and last four
					// characters, so "12345678901" becomes "123****8901". Any other length prints
					// unchanged.
					String memberPhone = printMessageBean.memberPhone;
					if (TextUtils.isEmpty(memberPhone)) {
						memberPhone = "****";
					} else if (memberPhone.length() == 11) {//隐藏中间四位
						String phone_prefic = memberPhone.substring(0, 3);
						String phone_subfix = memberPhone.substring(7, 11);
						memberPhone = phone_prefic + "****" + phone_subfix;
					}
					// Masked phone and member name are joined with a single space. memberFW_hexiao
					// joins the same two values with no separator.
					String telAndMember = memberPhone + " " + printMessageBean.member;
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));//打印机初始化
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员: " + telAndMember);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单据时间: " + printMessageBean.orderDate);
					break;
				default:
					break;
			}
		} else if ("AllotOrder".equals(printMessageBean.printType)) {
			// AllotOrder base fields come from dedicated bean fields: fromCangku/toCangku,
			// allotReason, createName and createDate. orderDate is printed under the arrival-date
			// label. WhsIn and WhsOut reuse cashier and orderDate for the creator fields instead.
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单号: " + printMessageBean.orderNo);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单据类型: " + printMessageBean.orderType);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单据状态: " + printMessageBean.orderStatus);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("从仓库: " + printMessageBean.fromCangku);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("到仓库: " + printMessageBean.toCangku);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("调拨原因: " + printMessageBean.allotReason);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("到货日期: " + printMessageBean.orderDate);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("创建人: " + printMessageBean.createName);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("创建时间: " + printMessageBean.createDate);
		} else if ("delivery".equals(printMessageBean.printType)) {
			// Delivery templates 1 and 2 print the same fields apart from the last line: printDate
			// for 1, orderDate for 2. Templates 3, 4 and any other value print no base
			// information, only the section trailer below.
			switch (receiptTemplate) {
				case "1":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("电话: " + printMessageBean.service_tel);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("导购: " + printMessageBean.dedicated_service);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员名称: " + printMessageBean.member);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员卡号: " + printMessageBean.member_card);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("打印时间: " + printMessageBean.printDate);
					break;
				case "2":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("电话: " + printMessageBean.service_tel);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("导购: " + printMessageBean.dedicated_service);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员名称: " + printMessageBean.member);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员卡号: " + printMessageBean.member_card);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单据时间: " + printMessageBean.orderDate);
					break;
				case "3":
				case "4":
				default:
					break;
			}
		} else if ("order".equals(printMessageBean.printType)) {
			// Order base fields by template. 1 and 4 give the full list ending with printDate. 2
			// and 3 give a reordered short list. 5 adds the masked phone. 7 and 9 omit phone and
			// guide. 8 shows trade number, time and member with phone. 10 shows the raw phone.
			// Template 6 and unknown templates fall to default and print nothing here.
			switch (receiptTemplate) {
				case "1":
				case "4":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("电话: " + printMessageBean.service_tel);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("导购: " + printMessageBean.dedicated_service);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员名称: " + printMessageBean.member);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员卡号: " + printMessageBean.member_card);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("打印时间: " + printMessageBean.printDate);
					break;
				// Templates 2 and 3 list cashier and order time first and put store and phone
				// last, the reverse of the template 1/4 order.
				case "2":
				case "3":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单据时间: " + printMessageBean.orderDate);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员名称: " + printMessageBean.member);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员卡号: " + printMessageBean.member_card);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("电话: " + printMessageBean.service_tel);
					break;
				// Template 5 prints the member phone on its own line after masking. An empty phone
				// shows the "****" placeholder rather than being left out.
				case "5":
					String memberPhone1 = printMessageBean.memberPhone;
					if (TextUtils.isEmpty(memberPhone1)) {
						memberPhone1 = "****";
					} else if (memberPhone1.length() == 11) {//隐藏中间四位
						String phone_prefic = memberPhone1.substring(0, 3);
						String phone_subfix = memberPhone1.substring(7, 11);
						memberPhone1 = phone_prefic + "****" + phone_subfix;
					}

					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);//门店
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("电话: " + printMessageBean.service_tel);//门店电话
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);//收银员
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("导购: " + printMessageBean.dedicated_service);//导购
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);//单号
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员名称: " + printMessageBean.member);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员电话: " + memberPhone1);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单据时间: " + printMessageBean.orderDate);
					break;
				// Templates 7 and 9 share a compact list that uses member_card rather than member
				// name or phone. The service phone is printed in the footer instead.
				case "7":
				case "9":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员卡号: " + printMessageBean.member_card);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单据时间: " + printMessageBean.orderDate);
					break;
				// Template 8 prints member name and masked phone on one line as name(phone). Store
				// name is already the title, and cashier and phone move to the remark section
				// further down.
				case "8":
					String memberPhone = printMessageBean.memberPhone;//会员电话
					if (TextUtils.isEmpty(memberPhone)) {
						memberPhone = "****";
					} else if (memberPhone.length() == 11) {//隐藏中间四位
						String phone_prefic = memberPhone.substring(0, 3);
						String phone_subfix = memberPhone.substring(7, 11);
						memberPhone = phone_prefic + "****" + phone_subfix;
					}

					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("交易单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("交易时间: " + printMessageBean.orderDate);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员: " + printMessageBean.member + "(" + memberPhone + ")");
					break;
				// Template 10 prints memberPhone without masking. A null or empty phone is
				// replaced by a fixed placeholder word.
				case "10":
					String member = TextUtils.isEmpty(printMessageBean.memberPhone) ? "无" : printMessageBean.memberPhone;//会员电话
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("门店: " + printMessageBean.store_name);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("收银员: " + printMessageBean.cashier);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("会员: " + member);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("单号: " + printMessageBean.orderNo);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append("时间: " + printMessageBean.orderDate);
					break;
				default:
					break;
			}
		} else if ("WhsOut".equals(printMessageBean.printType)
				|| "WhsIn".equals(printMessageBean.printType)) {
			// WhsIn and WhsOut share this block. The creator line takes cashier and the creation
			// time takes orderDate, because these types have no dedicated creator fields here.
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单号: " + printMessageBean.orderNo);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单据类型: " + printMessageBean.orderType);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单据状态: " + printMessageBean.orderStatus);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("仓库: " + printMessageBean.cangKu);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("创建人: " + printMessageBean.cashier);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("创建时间: " + printMessageBean.orderDate);
		} else if ("memberFW_hexiao".equals(printMessageBean.printType)) {
			// Service-use slips mask the phone with the same rule as the other branches, and print
			// the service guide under its own label.
			String memberPhone = printMessageBean.memberPhone;//会员电话
			if (TextUtils.isEmpty(memberPhone)) {
				memberPhone = "****";
			} else if (memberPhone.length() == 11) {//隐藏中间四位
				String phone_prefic = memberPhone.substring(0, 3);
				String phone_subfix = memberPhone.substring(7, 11);
				memberPhone = phone_prefic + "****" + phone_subfix;
			}

			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("门店: " + printMessageBean.store_name);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单号: " + printMessageBean.orderNo);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("会员: " + memberPhone + printMessageBean.member);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("服务导购: " + printMessageBean.dedicated_service);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("时间: " + printMessageBean.orderDate);
		} else {
			// Reached by any printType that matched none of the earlier branches. It prints a
			// generic block with a masked phone, so an unrecognised type still produces store,
			// cashier, order and date lines.
			String memberPhone = printMessageBean.memberPhone;//会员电话
			if (TextUtils.isEmpty(memberPhone)) {
				memberPhone = "****";
			} else if (memberPhone.length() == 11) {//隐藏中间四位
				String phone_prefic = memberPhone.substring(0, 3);
				String phone_subfix = memberPhone.substring(7, 11);
				memberPhone = phone_prefic + "****" + phone_subfix;
			}

			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("门店: " + printMessageBean.store_name);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("电话: " + printMessageBean.service_tel);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("收银员: " + printMessageBean.cashier);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单号: " + printMessageBean.orderNo);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("会员名称: " + printMessageBean.member);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("会员电话: " + memberPhone);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("单据时间: " + printMessageBean.orderDate);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("打印时间: " + printMessageBean.printDate);
		}


		// Closes the title and base-info part. The newline ends the last field, the cutPage
		// command sits between two newlines, and a final initialize resets formatting before the
		// header and rows.
		title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		title_message.append(printer_api.getPrintCommand("PrintCommand_cutPage"));
		title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));

		// 1. 打印表头
		StringBuffer header_message = new StringBuffer();


		// A column header is printed only for order template 8, the 80mm layout. This switch has a
		// single case, so other templates skip it.
		if ("order".equals(printMessageBean.printType)) {
			switch (receiptTemplate) {
				case "8":
					header_message.append("品名");
					// getLeftRightAlignSpace is given the same left and right strings that are
					// then appended around the padding, so the right-hand column heading ends at
					// the line edge. Changing either literal requires changing both calls.
					String spaceStr = printer_api.getLeftRightAlignSpace("品名", "数量*单价    金额");
					header_message.append(spaceStr);
					header_message.append("数量*单价    金额");
					header_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(header_message.toString());

					// The header is copied into title_message and formatting is reset right away,
					// so the first item row does not start in the middle of header state.
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			}
		}

		// 2. 打印商品列表
		if (printMessageBean.lists != null && printMessageBean.lists.size() != 0) {
			int size = printMessageBean.lists.size();
			for (int index = 0; index < size; index++) {
				// message_bottom must be assigned before any builder is called, because every
				// builder reads the item from this field rather than from a parameter.
				message_bottom = printMessageBean.lists.get(index);
				// Each row starts with initialize. Several builders end with a right-aligned
				// subtotal, and without this reset the next row's name would also come out
				// right-aligned.
				title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
				// A switch on printType: a null printType here throws NullPointerException, since
				// a string switch calls hashCode on its value. Types outside the listed cases add
				// only the initialize above for each row.
				switch (printMessageBean.printType) {
					case "WhsIn":
					case "WhsOut":
						title_message.append(printOrderItem_ruku_chuku());
						break;
					case "AllotOrder":
						title_message.append(printOrderItem_diaobo());
						break;
					case "order":
						switch (receiptTemplate) {
							case "1":
								title_message.append(printCommonOrder());
								break;
							// Template 2 puts a barcode above the standard row. The barcode
							// command's last argument is the character count of the text appended
							// right after it; the AllotOrder footer does the same with
							// orderNo.length(). Here the count comes from barcode_length, which
							// therefore has to match skuBarcode.
							case "2":
								title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
										+ printer_api.getPrintCommand("PrintCommand_BarCode", 80, message_bottom.barcode_length));
								title_message.append(message_bottom.skuBarcode);
								title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
								title_message.append(printCommonOrder());
								break;
							// Template 3 prints skuBarcode as plain text on its own line, not as a
							// barcode, then the standard row.
							case "3":
								title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
								title_message.append(message_bottom.skuBarcode);
								title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
								title_message.append(printCommonOrder());
								break;
							// Templates 4, 5 and 6 use the same row layout as template 1. They
							// differ only in the header and footer sections.
							case "4":
							case "5":
							case "6":
								title_message.append(printCommonOrder());
								break;
							case "8":
								title_message.append(printCommonOrder_8());
								break;
							case "7":
								title_message.append(printCommonOrder_7());
								break;
							case "9":
								// Templates 9 and 10 receive the loop index and list size. With
								// isSameDaoGou set, they print the guide line only when index
								// equals size minus one, so the guide appears once under the last
								// row.
								title_message.append(printCommonOrder_9(index, size));
								break;
							case "10":
								title_message.append(printCommonOrder_10(index, size));
								break;
							// An unknown order template adds nothing for the row beyond the
							// initialize already appended, so items silently disappear from the
							// slip.
							default:
								break;
						}
						break;
					case "delivery":
						// Delivery rows are built inline. The name gets the barcode in square
						// brackets only when skuBarcode is non-empty, so a blank barcode does not
						// leave empty brackets.
						title_message.append(message_bottom.name + (TextUtils.isEmpty(message_bottom.skuBarcode) ? "" : ("[" + message_bottom.skuBarcode + "]")));
						title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
						title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
						title_message.append("零售价: " + message_bottom.price);
						// Member price is added after the retail price only when basePrice equals
						// "MemberPrice" exactly, which is a case-sensitive match.
						if ("MemberPrice".equals(message_bottom.basePrice)) {
							title_message.append("  会员价: " + message_bottom.memberPrice);
						}
						title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
						// deliveryType selects the wording, compared with "shsm" ignoring case as
						// in the title. Both variants print the same quantities: totalQuantity,
						// quantity, deliveryQuantity and refundQuantity, each followed by unit.
						if ("shsm".equalsIgnoreCase(printMessageBean.deliveryType)) {
							title_message.append("数量: " + XNumberUtils.formatDoubleX(message_bottom.totalQuantity)
									+ message_bottom.unit + "  本次配送: "
									+ XNumberUtils.formatDoubleX(message_bottom.quantity) + message_bottom.unit);
							title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
							title_message.append("已配送: " + XNumberUtils.formatDoubleX(message_bottom.deliveryQuantity)
									+ message_bottom.unit + "  已退货: "
									+ XNumberUtils.formatDoubleX(message_bottom.refundQuantity) + message_bottom.unit);
						} else {
							title_message.append("数量: " + XNumberUtils.formatDoubleX(message_bottom.totalQuantity)
									+ message_bottom.unit + "  本次提货: "
									+ XNumberUtils.formatDoubleX(message_bottom.quantity) + message_bottom.unit);
							title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
							title_message.append("已提货: " + XNumberUtils.formatDoubleX(message_bottom.deliveryQuantity)
									+ message_bottom.unit + "  已退货: "
									+ XNumberUtils.formatDoubleX(message_bottom.refundQuantity) + message_bottom.unit);
						}
						title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
						// The remaining quantity comes from pickUpQuantity. The row ends with a
						// newline, so the next row's initialize starts on a clean line.
						title_message.append("剩余: " + XNumberUtils.formatDoubleX(message_bottom.pickUpQuantity) + message_bottom.unit);
						title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
						break;
					// Exchange rows use template 4 (adds daogouCode) and template 5 (adds daogou).
					// Every other exchange template, including 1 to 3, uses the base exchange row.
					case "exchange":
						switch (receiptTemplate) {
							case "4":
								title_message.append(printCommonOrder_exchange_4());
								break;
							case "5":
								title_message.append(printCommonOrder_exchange_5());
								break;
							default:
								title_message.append(printCommonOrder_exchange());
								break;
						}
						break;
					default:
						break;
				}
			}
			// The item list ends with cutPage and a newline. This is skipped when lists is null or
			// empty, together with the loop above.
			title_message.append(printer_api.getPrintCommand("PrintCommand_cutPage"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}

		// 3. 合计
		if ("WhsIn".equals(printMessageBean.printType) || "WhsOut".equals(printMessageBean.printType)
				|| "AllotOrder".equals(printMessageBean.printType)) {
			// Stock-in, stock-out and transfer totals: total quantity, total amount and remark.
			// The remark line has no trailing newline, because the footer for these types begins
			// with one.
			StringBuffer total_message = new StringBuffer();

			total_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			total_message.append("总数: " + XNumberUtils.formatDoubleX(printMessageBean.totalQuanlity));
			total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			total_message.append("商品总额: " + printMessageBean.total_price);
			total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			total_message.append("备注: " + printMessageBean.remark);
			title_message.append(total_message.toString());
		} else if ("order".equals(printMessageBean.printType)) {
			// Order totals depend on the template. Template 8 and the default share a
			// total/quantity line but list discounts differently. Template 10 prints only the
			// quantity. Coupon, points deduction, payment, change and points follow for every
			// template.
			switch (receiptTemplate) {
				case "8":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					// When isHideTotalPrice is true, no total and no padding are appended, so the
					// quantity prints alone at the left margin.
					if (!printMessageBean.isHideTotalPrice) {//是否隐藏总额
						title_message.append("商品总额: " + printMessageBean.total_price);
						title_message.append(printer_api.getLeftRightAlignSpace("商品总额: " + printMessageBean.total_price, "数量: " + printMessageBean.totalQuanlity)); //两侧对齐的空格
					}
					title_message.append("数量: " + printMessageBean.totalQuanlity);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					if (printMessageBean.member_discount != 0)
						title_message.append(printDiscount(printMessageBean.member_discount, "会员优惠: "));
					if (printMessageBean.expressFee != 0)
						title_message.append(printDiscount(printMessageBean.expressFee, "运费: "));
					// Template 8 merges not_count and order_discount into one discount line. For
					// example, 0.5 and 2.0 give 2.5, and a line appears whenever the sum is
					// non-zero. Unlike the default branch, this merged line is printed even when
					// the total is hidden.
					double youhui = printMessageBean.not_count + printMessageBean.order_discount;
					if (youhui != 0)
						title_message.append(printDiscount(youhui, "优惠金额: "));
					break;
				case "10":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append("数量: " + printMessageBean.totalQuanlity);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				// The default template lists each adjustment on its own line and only when it is
				// non-zero: member discount, freight, rounding (not_count) and order_discount.
				// order_discount is also held back when the total is hidden.
				default:
					StringBuffer total_message = new StringBuffer();
					// 初始化打印机
					total_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					if (!printMessageBean.isHideTotalPrice) {//是否隐藏总额
						total_message.append("商品总额: " + printMessageBean.total_price);
						String spaceStr = printer_api.getLeftRightAlignSpace("商品总额: " + printMessageBean.total_price, "数量: " + printMessageBean.totalQuanlity);
						total_message.append(spaceStr); //两侧对齐的空格
					}
					total_message.append("数量: " + printMessageBean.totalQuanlity);
					total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

					if (printMessageBean.member_discount != 0)
						total_message.append(printDiscount(printMessageBean.member_discount, "会员优惠: "));
					if (printMessageBean.expressFee != 0)
						total_message.append(printDiscount(printMessageBean.expressFee, "运费: "));
					if (printMessageBean.not_count != 0)
						total_message.append(printDiscount(printMessageBean.not_count, "抹零折扣: "));
					if (printMessageBean.order_discount != 0 && !printMessageBean.isHideTotalPrice) {//是否隐藏总额
						total_message.append(printDiscount(printMessageBean.order_discount, "活动优惠: "));
					}
					title_message.append(total_message.toString());
					break;
			}
			// The coupon applies to every order template. The points deduction is printed for
			// every template except 8.
			if (printMessageBean.coupon != 0) {
				title_message.append(printDiscount(printMessageBean.coupon, "优惠券: "));
			}
			if (!"8".equals(receiptTemplate) && printMessageBean.deductMoney != 0) {
				title_message.append(printDiscount(printMessageBean.deductMoney, "积分抵扣: "));
			}
			// The amount-paid line is left out only when three things hold at once: lists is
			// non-empty, its first item's docType is "CreditSale", and payStatus is "NP" or "BP".
			// Operator precedence groups the last two tests as (!NP && !BP). Only the first item's
			// docType is checked. That docType must be non-null, and payStatus must be non-null
			// when it is "CreditSale".
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			// 赊销未付清时不打印实付款
			if (printMessageBean.lists == null || printMessageBean.lists.size() <= 0
					|| !printMessageBean.lists.get(0).docType.equals("CreditSale")
					|| !printMessageBean.payStatus.equals("NP") && !printMessageBean.payStatus.equals("BP")) {
				title_message.append("实付款: " + printMessageBean.payment);
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
			// The payment-method label is appended even when payItemList is null. In that case no
			// newline follows it, so the next printed text continues on the same line.
			title_message.append("支付方式: ");
			if (printMessageBean.payItemList != null) {
				for (int i = 0; i < printMessageBean.payItemList.size(); i++) {// 付款方式
					// Only entries whose internalAccounting is 0 are listed, and entries with any
					// other value are skipped. Each listed entry starts on a new line. When
					// balance is non-empty it is right-aligned on the same line, with padding
					// computed from the exact type-and-money text.
					if (printMessageBean.payItemList.get(i).internalAccounting == 0) {
						L.sdk("-------------" + i);
						title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
						title_message.append(printMessageBean.payItemList.get(i).type + ": " + printMessageBean.payItemList.get(i).money);
						if (!TextUtils.isEmpty(printMessageBean.payItemList.get(i).balance)) {
							title_message.append(printer_api.getLeftRightAlignSpace(printMessageBean.payItemList.get(i).type + ": " + printMessageBean.payItemList.get(i).money,
									"余额: " + printMessageBean.payItemList.get(i).balance)); //两侧对齐的空格
							title_message.append("余额: " + printMessageBean.payItemList.get(i).balance);
						}
					}
				}
				// A single newline closes the payment list after the last entry, so each entry
				// needs no newline of its own.
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
			// Amount tendered and change are printed together only when return_change is non-zero.
			// Exact payments produce no change line.
			if (printMessageBean.return_change != 0) {
				title_message.append("客付款: " + printMessageBean.userPay + "    找零: " + printMessageBean.return_change);
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
			// The points lines are printed for templates 1 and 4 to 10, never for 2 and 3.
			switch (receiptTemplate) {
				case "1":
				case "4":
				case "5":
				case "6":
				case "7":
				case "8":
				case "9":
				case "10":
					// A member equal to the fixed walk-in name gets no points lines. member must
					// be non-null here because equals is called on it.
					if (!printMessageBean.member.equals("零售会员")) {
						title_message.append("本单积分: " + printMessageBean.thisIntegral);
						title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
						title_message.append("剩余积分: " + printMessageBean.remainIntegral);
						title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					}
					break;
				default:
					break;
			}
		} else if ("exchange".equals(printMessageBean.printType)) {
			// Exchange totals. Templates 1 and 2 print a signature label followed by five blank
			// lines for handwriting. Templates 3 to 5 print totals, refund methods and points.
			// Other templates print nothing in this section.
			switch (receiptTemplate) {
				case "1":
				case "2":
					StringBuffer exchange_message = new StringBuffer();
					// 初始化打印机
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					// The five newline commands after the label leave the blank space to sign in,
					// and removing any of them shrinks that space.
					exchange_message.append("签名确认: ");
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(exchange_message.toString());
					break;
				case "3":
				case "4":
				case "5":
					// Exchange templates 3 to 5 list every payItemList entry, each on a new line.
					// Unlike the order payment list, there is no internalAccounting filter and no
					// balance.
					StringBuffer total_message = new StringBuffer();
					// 初始化打印机
					total_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));

					total_message.append("总数量: " + printMessageBean.totalQuanlity);
					total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

					total_message.append("退款总额: " + printMessageBean.total_price);
					if (printMessageBean.payItemList != null) {
						for (int i = 0; i < printMessageBean.payItemList.size(); i++) {// 付款方式
							total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
							total_message.append(printMessageBean.payItemList.get(i).type + ": " + printMessageBean.payItemList.get(i).money);
						}
					}
					total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

					// The returned and remaining points are shown unless the member is the fixed
					// walk-in name. thisIntegral and remainIntegral are printed as they are
					// stored.
					if (!printMessageBean.member.equals("零售会员")) {
						total_message.append("退还积分: " + printMessageBean.thisIntegral);
						total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

						total_message.append("剩余积分: " + printMessageBean.remainIntegral);
						total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					}

					title_message.append(total_message.toString());
					break;
			}
		} else if ("delivery".equals(printMessageBean.printType)) {
		} else if ("memberFW_hexiao".equals(printMessageBean.printType)) {
			// Service-use totals: service name, times used, times remaining, and the validity
			// period as beginDate~endDate. The last line has no newline, because the footer starts
			// with cutPage.
			StringBuffer total_message = new StringBuffer();

			total_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			total_message.append("项目名称: " + printMessageBean.serviceName);
			total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

			total_message.append("消费次数: " + printMessageBean.useTimes);
			total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

			total_message.append("剩余次数: " + printMessageBean.surplusTimes);
			total_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

			total_message.append("有效期: " + printMessageBean.beginDate + "~" + printMessageBean.endDate);
			title_message.append(total_message.toString());
		}

		// Remarks and print-time section. Exchange template 1 prints the remark. Template 2 prints
		// remark and print time. Templates 3 to 5 print only the print time, with no initialize in
		// front of it.
		if ("exchange".equals(printMessageBean.printType)) {
			switch (receiptTemplate) {
				case "1":
					StringBuffer exchange_message = new StringBuffer();
					// 初始化打印机
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					exchange_message.append("备注: " + printMessageBean.remark);
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					isQrcode = false;
					title_message.append(exchange_message.toString());
					break;
				case "2":
					exchange_message = new StringBuffer();
					// 初始化打印机
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					exchange_message.append("备注: " + printMessageBean.remark);
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					exchange_message.append("打印时间: " + printMessageBean.printDate);
					exchange_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(exchange_message.toString());
					break;
				case "3":
				case "4":
				case "5":
					StringBuffer exchange_sb = new StringBuffer();
					exchange_sb.append("打印时间: " + printMessageBean.printDate);
					exchange_sb.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(exchange_sb.toString());
					break;
			}
		} else if ("delivery".equals(printMessageBean.printType)) {
			// Delivery prints the print time only for template 2. The other template values fall
			// through to the delivery-info block below.
			switch (receiptTemplate) {
				case "1":
					break;
				case "2":
					title_message.append("打印时间: " + printMessageBean.printDate);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				case "3":
					break;
				case "4":
					break;
			}
			// Like the title check, this check is case-insensitive: "SHSM" gets the delivery title
			// and the delivery-info block.
			if ("shsm".equalsIgnoreCase(printMessageBean.deliveryType)) {
				StringBuffer delivery_sb = new StringBuffer();
				// 初始化打印机
				delivery_sb.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
				delivery_sb.append("配送信息:");
				delivery_sb.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				// The delivery contact phone is printed without masking, unlike the receiver phone
				// on order slips further down.
				delivery_sb.append(printMessageBean.peisongPeopleName + "(" + printMessageBean.peisongPeoplePhone + ")");
				delivery_sb.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				delivery_sb.append(printMessageBean.peisongAddress);
				delivery_sb.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				title_message.append(delivery_sb.toString());
			}
		} else if ("order".equals(printMessageBean.printType)) {
			// Order remark section. Templates 1, 3, 4, 5 and 7 print the remark. 6 prints remark
			// and print time. 8 prints cashier, phone and an optional remark. 9 and 10 print print
			// time, then remark. Template 2 and unknown templates print nothing here.
			StringBuffer order_message;
			switch (receiptTemplate) {
				case "1":
				case "3":
				case "4":
				case "5":
				case "7":
					order_message = new StringBuffer();
					// 初始化打印机
					order_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					order_message.append("备注: " + printMessageBean.remark);
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(order_message.toString());
					break;
				case "6":
					order_message = new StringBuffer();
					// 初始化打印机
					order_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					order_message.append("备注: " + printMessageBean.remark);
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					order_message.append("打印时间: " + printMessageBean.printDate);
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(order_message.toString());
					break;
				case "8":
					//收银员,电话,备注
					order_message = new StringBuffer();
					// 初始化打印机
					order_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					order_message.append("收银员: " + printMessageBean.cashier);
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					order_message.append("电话: " + printMessageBean.service_tel);
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					// Template 8 leaves out the remark line entirely when the remark is empty. The
					// other templates print the label even without text.
					if (!TextUtils.isEmpty(printMessageBean.remark)) {
						order_message.append("备注: " + printMessageBean.remark);
						order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					}
					title_message.append(order_message.toString());
					break;
				case "9":
				case "10":
					order_message = new StringBuffer();
					order_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					order_message.append("打印时间: " + printMessageBean.printDate);
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					order_message.append("备注: " + printMessageBean.remark);
					order_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(order_message.toString());
					break;
			}
			//如果有 配送信息
			if (printMessageBean.isPeisong) {
				StringBuffer delivery_sb = new StringBuffer();
				// 初始化打印机
				delivery_sb.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
				delivery_sb.append("配送信息:");
				delivery_sb.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				String phone = printMessageBean.shouhuorenPhone;
				// The receiver phone is masked only when it has exactly 11 characters, keeping the
				// first three and last four. shouhuorenPhone must be non-null whenever isPeisong
				// is set, because length() is called on it without a check.
				if (phone.length() == 11) {//隐藏中间四位
					String phone_prefic = phone.substring(0, 3);
					String phone_subfix = phone.substring(7, 11);
					phone = phone_prefic + "****" + phone_subfix;
				}

				delivery_sb.append(printMessageBean.shouhuoren + "(" + phone + ")");
				delivery_sb.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				delivery_sb.append(printMessageBean.shouhuorenAddress);
				delivery_sb.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				title_message.append(delivery_sb.toString());
			}
		}

		// 4. 底部
		if ("WhsIn".equals(printMessageBean.printType) || "WhsOut".equals(printMessageBean.printType)) {
			// Footer for WhsIn and WhsOut: cutPage, then print time, then remark_print centred
			// when non-empty. These types get no thank-you line.
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_cutPage"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("打印时间: " + printMessageBean.printDate);
			if (!TextUtils.isEmpty(printMessageBean.remark_print)) {
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
				title_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
				title_message.append(printMessageBean.remark_print);
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		} else if ("AllotOrder".equals(printMessageBean.printType)) {
			// The AllotOrder footer ends with orderNo as a barcode. The command receives
			// orderNo.length() as the count of the text appended right after it, so orderNo must
			// be non-null.
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_cutPage"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append("打印时间: " + printMessageBean.printDate);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
					+ printer_api.getPrintCommand("PrintCommand_BarCode", 80, printMessageBean.orderNo.length()));
			title_message.append(printMessageBean.orderNo);
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		} else if ("order".equals(printMessageBean.printType)) {
			// The order footer starts with cutPage and an optional centred remark_print. The
			// closing lines follow by template.
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_cutPage"));
			if (!TextUtils.isEmpty(printMessageBean.remark_print)) {
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
				title_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
				title_message.append(printMessageBean.remark_print);
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
			// Templates 1 to 6 and 10 end with a centred thank-you line and a blank line.
			// Templates 7 and 9 add the service phone. Template 8 and unknown templates end after
			// the remark_print.
			switch (receiptTemplate) {
				case "1":
				case "2":
				case "3":
				case "4":
				case "5":
				case "6":
				case "10":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
					title_message.append("谢谢惠顾,欢迎下次光临.");
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
				// Templates 7 and 9 print the service phone in the footer because their base-info
				// block leaves it out.
				case "7":
				case "9":
					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
					title_message.append("谢谢惠顾,欢迎下次光临.");
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

					title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
					title_message.append("电话: " + printMessageBean.service_tel);
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					break;
			}
		} else if ("memberFW_hexiao".equals(printMessageBean.printType)) {
			// The service-use footer is cutPage plus the optional remark_print, with no thank-you
			// line.
			title_message.append(printer_api.getPrintCommand("PrintCommand_cutPage"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			if (!TextUtils.isEmpty(printMessageBean.remark_print)) {
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
				title_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
				// For this type the remark text is centred in the footer as part of title_message.
				title_message.append(printMessageBean.remark_print);
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		} else if ("delivery".equals(printMessageBean.printType)) {
			// The delivery footer has a thank-you line but no cutPage before it.
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
			title_message.append("谢谢惠顾,欢迎下次光临.");
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		} else {
			// Exchange has no branch of its own in this footer chain, so it lands here together
			// with any unrecognised type: cutPage, then a centred thank-you line.
			title_message.append(printer_api.getPrintCommand("PrintCommand_cutPage"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
			title_message.append("谢谢惠顾,欢迎下次光临.");
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			title_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}

		// Everything from the title to the footer goes out in this one send. Text appended to
		// title_message after this point is not included in it.
		printer_api.printer1PrintMessage_by_Service(title_message.toString());

		// QR decision, made after the main text is sent. Exchange template 1 and order template 1
		// enable it. Exchange templates 2 to 5, other order templates, delivery, memberFW_hexiao
		// and AllotOrder disable it. Any other combination keeps the value from before.
		if ("exchange".equals(printMessageBean.printType)) {
			switch (receiptTemplate) {
				case "1":
					isQrcode = true;
					break;
				case "2":
				case "3":
				case "4":
				case "5":
					isQrcode = false;
					break;
			}
		} else if ("delivery".equals(printMessageBean.printType)) {
			// Delivery slips never print the QR code, whatever the template.
			isQrcode = false;
			L.sdk("----printMessageBean.receiptTemplate=" + printMessageBean.receiptTemplate);
		} else if ("order".equals(printMessageBean.printType)) {
			switch (receiptTemplate) {
				case "1":
					isQrcode = true;
					break;
				default:
					isQrcode = false;
					break;
			}
		} else if ("memberFW_hexiao".equals(printMessageBean.printType)) {
			isQrcode = false;
		} else if ("AllotOrder".equals(printMessageBean.printType)) {
			isQrcode = false;
		}

		// The QR bitmap is printed only when the flag is set and qrCodeBitmap is non-null. It is
		// centred by a separate initialize-plus-centre send, the same way as the top image.
		if (isQrcode) {
			if (printMessageBean.qrCodeBitmap != null) {
				printer_api.printer1PrintMessage_by_Service(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")
						+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
				printer_api.printer1PrintBitmap_by_Service(printMessageBean.qrCodeBitmap);
				printer_api.printer1PrintMessage_by_Service(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
			title_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
		}
		// Two newlines are always sent at the end, after any QR code and before the bottom image
		// of order template 10.
		printer_api.printer1PrintMessage_by_Service(printer_api.getPrintCommand("PrintCommand_NewLine"));
		printer_api.printer1PrintMessage_by_Service(printer_api.getPrintCommand("PrintCommand_NewLine"));

		// 销售单模板10 在底部打印图
		if ("order".equals(printMessageBean.printType) && "10".equals(printMessageBean.receiptTemplate)) {
			Bitmap printImg = printMessageBean.printImg;
			if (printImg != null) {
				StringBuffer top_message = new StringBuffer();
				// 初始化打印机
				top_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
				top_message.append(printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1));
				printer_api.printer1PrintMessage_by_Service(top_message.toString());
				L.sdk("----bottom printImg!=null");
				printer_api.printer1PrintBitmap_by_Service(printImg);
				printer_api.printer1PrintMessage_by_Service(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}
	}

	/**
	 * message_discount   优惠名称
	 */
	private String printDiscount(Double value, String message_discount) {
		// Each adjustment line is self-contained: initialize, label, value, newline. value is a
		// boxed Double, and concatenation uses Double.toString, so 3 prints as "3.0" and 2.5 as
		// "2.5".
		StringBuffer discount_message = new StringBuffer();
		discount_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
		discount_message.append(message_discount + value);
		discount_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		return discount_message.toString();
	}

	/**
	 * 退货单 商品行
	 */
	private String printCommonOrder_exchange() {
		// Exchange row: name, label lines, refund unit price, bundled service items, then quantity
		// and amount on one line. It relies on message_bottom being set by the loop in
		// printByXPrintApi.
		StringBuffer string_message = new StringBuffer();
		string_message.append(message_bottom.name);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		// Label block, shared in the same form by every sales and exchange row builder. Each label
		// becomes one line: "* ", the joined labelData names, padding, then labelPrice.
		List<Bean_Lable> labels = message_bottom.labels;
		if (labels != null && labels.size() != 0) {
			String lableStr = "";
			for (Bean_Lable itemLable : labels) {

				List<Bean_LabelData> labelData = itemLable.labelData;
				String lableName = "";
				if (labelData != null && labelData.size() != 0) {
					for (Bean_LabelData beanLableData : labelData) {
						// Names whose trimmed text equals "无" are skipped. Each kept name is
						// followed by a comma, so "Red", "无", "Large" becomes "Red,Large," before
						// the trailing comma is removed. labelName must be non-null because trim
						// is called on it.
						if (!"无".equals(beanLableData.labelName.trim()))
							lableName += beanLableData.labelName + ",";
					}
					// The trailing comma is removed only if the result is non-empty. A label whose
					// names were all skipped, or whose labelData is null or empty, still prints a
					// "* " line with its price.
					if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
						lableName = lableName.substring(0, lableName.length() - 1);
					}
				}

				//标签名过长时截断
				if (lableName.length() > 10) {
					// Names longer than ten characters are cut and marked. "Extra Large,Red" (15
					// characters) becomes "Extra Larg...", which keeps the label column within the
					// line width.
					lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
				}

				lableStr += "* " + lableName;

				// Padding is computed from the exact left text "* " + lableName and the price
				// text, so the price ends flush right.
				lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
				lableStr += itemLable.labelPrice;
				lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
			}
			string_message.append(lableStr);
		}

		string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
		// The label lines leave the printer in its last state, so initialize runs before the price
		// line.
		string_message.append("退货单价: " + message_bottom.price);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		//服务
		List<Bean_DataLine_SearchGood2> bmItems = message_bottom.bmItems;
		// Bundled service items each print on one line: itemName on the left, and "x" plus
		// realQuantity passed through XNumberUtils.formatDoubleX2 on the right.
		if (bmItems != null && bmItems.size() != 0) {
			for (Bean_DataLine_SearchGood2 itembom : bmItems) {
				string_message.append(itembom.itemName);
				string_message.append(printer_api.getLeftRightAlignSpace(itembom.itemName, "x" + XNumberUtils.formatDoubleX2(itembom.realQuantity))); //两侧对齐的空格
				string_message.append("x" + XNumberUtils.formatDoubleX2(itembom.realQuantity));
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}

		// The right-hand column shows refundMoney. The padding uses the same two strings that are
		// appended, so the quantity and amount stay on one aligned line.
		string_message.append("数量: " + message_bottom.quantity);
		String left1 = printer_api.getLeftRightAlignSpace("数量: " + message_bottom.quantity, "金额: " + message_bottom.refundMoney); //两侧对齐的空格
		string_message.append(left1);
		string_message.append("金额: " + message_bottom.refundMoney);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		return string_message.toString();
	}

	/**
	 * 退货单 模板4 商品行, 带服务导购编码
	 */
	private String printCommonOrder_exchange_4() {
		// The same as the base exchange row except that the right-hand label is the subtotal
		// wording and a guide line with daogouCode is added at the end.
		StringBuffer string_message = new StringBuffer();
		string_message.append(message_bottom.name);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		List<Bean_Lable> labels = message_bottom.labels;
		if (labels != null && labels.size() != 0) {
			String lableStr = "";
			for (Bean_Lable itemLable : labels) {

				List<Bean_LabelData> labelData = itemLable.labelData;
				String lableName = "";
				if (labelData != null && labelData.size() != 0) {
					for (Bean_LabelData beanLableData : labelData) {
						if (!"无".equals(beanLableData.labelName.trim()))
							lableName += beanLableData.labelName + ",";
					}
					if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
						lableName = lableName.substring(0, lableName.length() - 1);
					}
				}

				//标签名过长时截断
				if (lableName.length() > 10) {
					lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
				}

				lableStr += "* " + lableName;

				lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
				lableStr += itemLable.labelPrice;
				lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
			}
			string_message.append(lableStr);
		}

		string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
		string_message.append("退货单价: " + message_bottom.price);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		//服务
		List<Bean_DataLine_SearchGood2> bmItems = message_bottom.bmItems;
		if (bmItems != null && bmItems.size() != 0) {
			for (Bean_DataLine_SearchGood2 itembom : bmItems) {
				string_message.append(itembom.itemName);
				string_message.append(printer_api.getLeftRightAlignSpace(itembom.itemName, "x" + XNumberUtils.formatDoubleX2(itembom.realQuantity))); //两侧对齐的空格
				string_message.append("x" + XNumberUtils.formatDoubleX2(itembom.realQuantity));
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}

		string_message.append("数量: " + message_bottom.quantity);
		String left1 = printer_api.getLeftRightAlignSpace("数量: " + message_bottom.quantity, "小计: " + message_bottom.refundMoney); //两侧对齐的空格
		string_message.append(left1);
		string_message.append("小计: " + message_bottom.refundMoney);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));


		// Template 4 prints the guide's code (daogouCode), while template 5 prints daogou.
		string_message.append("服务导购: " + message_bottom.daogouCode);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		return string_message.toString();
	}

	/**
	 * 退货单 模板5 商品行, 带服务导购
	 */
	private String printCommonOrder_exchange_5() {
		// A copy of the template-4 exchange row whose final line uses daogou instead of
		// daogouCode.
		StringBuffer string_message = new StringBuffer();
		string_message.append(message_bottom.name);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		List<Bean_Lable> labels = message_bottom.labels;
		if (labels != null && labels.size() != 0) {
			String lableStr = "";
			for (Bean_Lable itemLable : labels) {

				List<Bean_LabelData> labelData = itemLable.labelData;
				String lableName = "";
				if (labelData != null && labelData.size() != 0) {
					for (Bean_LabelData beanLableData : labelData) {
						if (!"无".equals(beanLableData.labelName.trim()))
							lableName += beanLableData.labelName + ",";
					}
					if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
						lableName = lableName.substring(0, lableName.length() - 1);
					}
				}

				//标签名过长时截断
				if (lableName.length() > 10) {
					lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
				}

				lableStr += "* " + lableName;

				lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
				lableStr += itemLable.labelPrice;
				lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
			}
			string_message.append(lableStr);
		}

		string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
		string_message.append("退货单价: " + message_bottom.price);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		//服务
		List<Bean_DataLine_SearchGood2> bmItems = message_bottom.bmItems;
		if (bmItems != null && bmItems.size() != 0) {
			for (Bean_DataLine_SearchGood2 itembom : bmItems) {
				string_message.append(itembom.itemName);
				string_message.append(printer_api.getLeftRightAlignSpace(itembom.itemName, "x" + XNumberUtils.formatDoubleX2(itembom.realQuantity))); //两侧对齐的空格
				string_message.append("x" + XNumberUtils.formatDoubleX2(itembom.realQuantity));
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}

		string_message.append("数量: " + message_bottom.quantity);
		String left1 = printer_api.getLeftRightAlignSpace("数量: " + message_bottom.quantity, "小计: " + message_bottom.refundMoney); //两侧对齐的空格
		string_message.append(left1);
		string_message.append("小计: " + message_bottom.refundMoney);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));


		string_message.append("服务导购: " + message_bottom.daogou);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		return string_message.toString();
	}

	/**
	 * 销售单 商品行
	 */
	private String printCommonOrder() {
		// Sales row for order templates 1 to 6: name with optional promotion tag, labels, price
		// line with quantity, bundled items, booking progress, then a right-aligned subtotal.
		StringBuffer string_message = new StringBuffer();
		// The tag in brackets is added only when isPromotion is exactly "Y" and promotionTag is
		// non-empty. Otherwise the bare name prints.
		if ("Y".equals(message_bottom.isPromotion)) {
			string_message.append(message_bottom.name + (TextUtils.isEmpty(message_bottom.promotionTag) ? "" : " 【" + message_bottom.promotionTag + "】"));
		} else {
			string_message.append(message_bottom.name);
		}


		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		List<Bean_Lable> labels = message_bottom.labels;
		if (labels != null && labels.size() != 0) {
			String lableStr = "";
			for (Bean_Lable itemLable : labels) {

				List<Bean_LabelData> labelData = itemLable.labelData;
				String lableName = "";
				if (labelData != null && labelData.size() != 0) {
					for (Bean_LabelData beanLableData : labelData) {
						if (!"无".equals(beanLableData.labelName.trim()))
							lableName += beanLableData.labelName + ",";
					}
					if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
						lableName = lableName.substring(0, lableName.length() - 1);
					}
				}

				//标签名过长时截断
				if (lableName.length() > 10) {
					lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
				}

				lableStr += "* " + lableName;

				lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
				lableStr += itemLable.labelPrice;
				lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
			}
			string_message.append(lableStr);
		}


		// When the real price is above salePrice, the real price is shown as the retail price and
		// no promotional price is shown. The padding is computed from the printed real price
		// text, so the quantity lands right-aligned.
		if (XNumberUtils.string2Double(message_bottom.realPrice) > message_bottom.salePrice) {
			string_message.append("零售价: " + message_bottom.realPrice);
			String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.realPrice, "x" + message_bottom.quantity); //两侧对齐的空格
			string_message.append(left2);
		} else {
			// When the real price is not above salePrice, the retail price prints. The promotional
			// price follows only for promoted items, and the padding is computed from the combined
			// text so the quantity still ends flush right.
			string_message.append("零售价: " + message_bottom.price);
			//是否有优惠，
			if ("Y".equals(message_bottom.isPromotion)) {
				string_message.append("  优惠价: " + message_bottom.promotionPrice);//只有在有活动优惠时，显示优惠价格
				String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price + "  优惠价: " + message_bottom.promotionPrice, "x" + message_bottom.quantity);//两侧对齐的空格
				string_message.append(left2);
			} else {
				String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price, "x" + message_bottom.quantity);//两侧对齐的空格
				string_message.append(left2);
			}
		}


		// The quantity is appended after whichever padding the branch above produced, so every
		// path puts it at the right edge.
		string_message.append("x" + message_bottom.quantity);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));


		//服务
		List<Bean_DataLine_SearchGood2> bmItems = message_bottom.bmItems;
		if (bmItems != null && bmItems.size() != 0) {
			for (Bean_DataLine_SearchGood2 itembom : bmItems) {
				string_message.append(itembom.itemName);
				string_message.append(printer_api.getLeftRightAlignSpace(itembom.itemName, "x" + XNumberUtils.formatDoubleX2(itembom.realQuantity))); //两侧对齐的空格
				string_message.append("x" + XNumberUtils.formatDoubleX2(itembom.realQuantity));
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}

		// Booking items add a line with ytNum and dtNum. Other docType values, including null,
		// skip it.
		if ("Booking".equals(message_bottom.docType)) {
			string_message.append("已提: " + message_bottom.ytNum + "  剩余: " + message_bottom.dtNum);
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}

		//打印商品小计
		double money_item = 0;
		// The subtotal is the item amount plus the labelMoney of every label. For example, sum
		// "20.00" with labels 1.5 and 0.5 gives 22.0, printed through plain double concatenation
		// as "22.0".
		double sum_label = 0;
		if (labels != null) {
			//求商品下面标签的总和
			for (Bean_Lable label : labels) {
				L.sdk("----labelMoney=" + label.labelMoney);
				sum_label += label.labelMoney;
			}
		}
		// Promoted items use promotionTotal as their base, others use sum. Calling
		// isPromotion.equals here requires a non-null isPromotion, although the name check above
		// tolerates null.
		if (message_bottom.isPromotion.equals("Y"))
			money_item = Double.valueOf(message_bottom.promotionTotal) + sum_label;//优惠价格
		else
			money_item = Double.valueOf(message_bottom.sum) + sum_label;

		//靠右
		string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 2));
		// The right alignment set just before stays in effect after this newline. The item loop's
		// initialize for the next row is what resets it.
		string_message.append("小计: " + money_item);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		return string_message.toString();
	}

	/**
	 * Set from the bean at the start of printByXPrintApi. When true, templates 9 and 10 print the
	 * guide line only under the last row instead of under every row.
	 */
	boolean isSameDaoGou;

	/**
	 * 销售单 模板9 商品行
	 */
	private String printCommonOrder_9(int pageNo, int order_zengsong_size) {
		// Template 9 row. Promoted items show the actual price and a discount rate instead of a
		// promotional price. The subtotal always uses sum plus label money, and the guide line
		// depends on isSameDaoGou and the row position.
		StringBuffer string_message = new StringBuffer();
		if ("Y".equals(message_bottom.isPromotion)) {
			string_message.append(message_bottom.name + (TextUtils.isEmpty(message_bottom.promotionTag) ? "" : " 【" + message_bottom.promotionTag + "】"));
		} else {
			string_message.append(message_bottom.name);
		}

		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));


		List<Bean_Lable> labels = message_bottom.labels;
		if (labels != null && labels.size() != 0) {
			String lableStr = "";
			for (Bean_Lable itemLable : labels) {

				List<Bean_LabelData> labelData = itemLable.labelData;
				String lableName = "";
				if (labelData != null && labelData.size() != 0) {
					for (Bean_LabelData beanLableData : labelData) {
						if (!"无".equals(beanLableData.labelName.trim()))
							lableName += beanLableData.labelName + ",";
					}
					if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
						lableName = lableName.substring(0, lableName.length() - 1);
					}
				}

				//标签名过长时截断
				if (lableName.length() > 10) {
					lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
				}

				lableStr += "* " + lableName;

				lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
				lableStr += itemLable.labelPrice;
				lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
			}
			string_message.append(lableStr);
		}

		if (XNumberUtils.string2Double(message_bottom.realPrice) > message_bottom.salePrice) {
			string_message.append("零售价: " + message_bottom.realPrice);
			String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price, "x" + message_bottom.quantity); //两侧对齐的空格
			string_message.append(left2);
			string_message.append("x" + message_bottom.quantity);
		} else {
			string_message.append("零售价: " + message_bottom.price);
			//是否有优惠，
			if ("Y".equals(message_bottom.isPromotion)) {
				// For promoted items the actual-price text is appended, and the padding covers
				// both prices so the quantity ends flush right.
				string_message.append("  实付价: " + message_bottom.realPrice);//只有在有活动优惠时，显示实付价
				String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price + "  实付价: " + message_bottom.realPrice, "x" + message_bottom.quantity);//两侧对齐的空格
				string_message.append(left2);
				string_message.append("x" + message_bottom.quantity);
				// 判断零售价是否等于 0 ， 为防止 0 为除数
				if (Double.parseDouble(message_bottom.price) != 0) {
					string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					// The discount rate is realPrice divided by price, times 100. For price "100"
					// and realPrice "85" it is 85.0 before formatting. Both strings must parse as
					// numbers, and the enclosing check skips the line when price is 0.
					double zhelv = ((Double.parseDouble(message_bottom.realPrice) / Double.parseDouble(message_bottom.price)) * 100);//折扣率
					String yuanjia_zhegou = "折扣:" + XNumberUtils.formatDoubleX2(zhelv) + "%";
					string_message.append(yuanjia_zhegou);
				}
			} else {
				String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price, "x" + message_bottom.quantity);//两侧对齐的空格
				string_message.append(left2);
				string_message.append("x" + message_bottom.quantity);
			}
		}


		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));


		//服务
		List<Bean_DataLine_SearchGood2> bmItems = message_bottom.bmItems;
		if (bmItems != null && bmItems.size() != 0) {
			for (Bean_DataLine_SearchGood2 itembom : bmItems) {
				string_message.append(itembom.itemName);
				string_message.append(printer_api.getLeftRightAlignSpace(itembom.itemName, "x" + XNumberUtils.formatDoubleX2(itembom.realQuantity))); //两侧对齐的空格
				string_message.append("x" + XNumberUtils.formatDoubleX2(itembom.realQuantity));
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}


		if ("Booking".equals(message_bottom.docType)) {
			string_message.append("已提: " + message_bottom.ytNum + "  剩余: " + message_bottom.dtNum);
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}

		//打印商品小计
		double sum_label = 0;
		if (labels != null) {
			//求商品下面标签的总和
			for (Bean_Lable label : labels) {
				L.sdk("----labelMoney=" + label.labelMoney);
				sum_label += label.labelMoney;
			}
		}
		// Unlike templates 1 to 6 and 10, the subtotal here always starts from sum, even for
		// promoted items.
		double money_item = Double.valueOf(message_bottom.sum) + sum_label;

		string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 2));
		string_message.append("小计: " + money_item);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		// 同一导购时只在最后一个商品下面显示服务导购
		if (isSameDaoGou) {
			// With a shared guide, the line appears only when pageNo equals order_zengsong_size
			// minus one. For three items that is index 2, so the guide prints once under the last
			// row.
			if (pageNo == order_zengsong_size - 1) {
				string_message.append("服务导购: " + message_bottom.daogou);
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		} else {
			string_message.append("服务导购: " + message_bottom.daogou);
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}
		return string_message.toString();
	}

	/**
	 * 销售单 模板10 商品行
	 */
	private String printCommonOrder_10(int pageNo, int order_zengsong_size) {
		// Template 10 row. It has the same price layout as printCommonOrder (promotional price,
		// promotionTotal for promoted items). Its subtotal goes through XNumberUtils.formatDouble
		// with 2, and the guide line follows the isSameDaoGou rule.
		StringBuffer string_message = new StringBuffer();

		if ("Y".equals(message_bottom.isPromotion)) {
			string_message.append(message_bottom.name + (TextUtils.isEmpty(message_bottom.promotionTag) ? "" : " 【" + message_bottom.promotionTag + "】"));
		} else {
			string_message.append(message_bottom.name);
		}

		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		List<Bean_Lable> labels = message_bottom.labels;
		if (labels != null && labels.size() != 0) {
			String lableStr = "";
			for (Bean_Lable itemLable : labels) {

				List<Bean_LabelData> labelData = itemLable.labelData;
				String lableName = "";
				if (labelData != null && labelData.size() != 0) {
					for (Bean_LabelData beanLableData : labelData) {
						if (!"无".equals(beanLableData.labelName.trim()))
							lableName += beanLableData.labelName + ",";
					}
					if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
						lableName = lableName.substring(0, lableName.length() - 1);
					}
				}

				//标签名过长时截断
				if (lableName.length() > 10) {
					lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
				}

				lableStr += "* " + lableName;

				lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
				lableStr += itemLable.labelPrice;
				lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
			}
			string_message.append(lableStr);
		}


		// The padding here is computed from the price text while realPrice is printed, so the
		// quantity's position depends on the length of price.
		if (XNumberUtils.string2Double(message_bottom.realPrice) > message_bottom.salePrice) {
			string_message.append("零售价: " + message_bottom.realPrice);
			String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price, "x" + message_bottom.quantity); //两侧对齐的空格
			string_message.append(left2);
		} else {
			string_message.append("零售价: " + message_bottom.price);
			//是否有优惠，
			if ("Y".equals(message_bottom.isPromotion)) {
				string_message.append("  优惠价: " + message_bottom.promotionPrice);//只有在有活动优惠时，显示优惠价格
				String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price + "  优惠价: " + message_bottom.promotionPrice, "x" + message_bottom.quantity);//两侧对齐的空格
				string_message.append(left2);
			} else {
				String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price, "x" + message_bottom.quantity);//两侧对齐的空格
				string_message.append(left2);
			}
		}


		string_message.append("x" + message_bottom.quantity);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));


		//服务
		List<Bean_DataLine_SearchGood2> bmItems = message_bottom.bmItems;
		if (bmItems != null && bmItems.size() != 0) {
			for (Bean_DataLine_SearchGood2 itembom : bmItems) {
				string_message.append(itembom.itemName);
				string_message.append(printer_api.getLeftRightAlignSpace(itembom.itemName, "x" + XNumberUtils.formatDoubleX2(itembom.realQuantity))); //两侧对齐的空格
				string_message.append("x" + XNumberUtils.formatDoubleX2(itembom.realQuantity));
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}

		if ("Booking".equals(message_bottom.docType)) {
			string_message.append("已提: " + message_bottom.ytNum + "  剩余: " + message_bottom.dtNum);
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}

		//打印商品小计
		double money_item = 0;
		double sum_label = 0;
		if (labels != null) {
			//求商品下面标签的总和
			for (Bean_Lable label : labels) {
				L.sdk("----labelMoney=" + label.labelMoney);
				sum_label += label.labelMoney;
			}
		}
		// promotionTotal is used for promoted items, as in printCommonOrder, and isPromotion must
		// be non-null for this equals call.
		if (message_bottom.isPromotion.equals("Y"))
			money_item = Double.valueOf(message_bottom.promotionTotal) + sum_label;//优惠价格
		else
			money_item = Double.valueOf(message_bottom.sum) + sum_label;

		string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 2));
		// The subtotal is passed through XNumberUtils.formatDouble with 2 instead of plain
		// concatenation as in printCommonOrder.
		string_message.append("小计: " + XNumberUtils.formatDouble(2, money_item));
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		// 同一导购时只在最后一个商品下面显示服务导购
		if (isSameDaoGou) {
			// Under isSameDaoGou only the last row, where pageNo equals the size minus one, prints
			// the guide. Otherwise every row prints its own.
			if (pageNo == order_zengsong_size - 1) {

				string_message.append("服务导购: " + message_bottom.daogou);
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		} else {
			string_message.append("服务导购: " + message_bottom.daogou);
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}
		return string_message.toString();
	}

	/**
	 * 销售单 模板7 商品行
	 */
	private String printCommonOrder_7() {
		// Template 7 row. It shares the actual-price and discount-rate layout of template 9 and
		// the formatted subtotal of template 10, and it prints daogouCode on every row regardless
		// of isSameDaoGou.
		StringBuffer string_message = new StringBuffer();
		if ("Y".equals(message_bottom.isPromotion)) {
			string_message.append(message_bottom.name + (TextUtils.isEmpty(message_bottom.promotionTag) ? "" : " 【" + message_bottom.promotionTag + "】"));
		} else {
			string_message.append(message_bottom.name);
		}

		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		List<Bean_Lable> labels = message_bottom.labels;
		if (labels != null && labels.size() != 0) {
			String lableStr = "";
			for (Bean_Lable itemLable : labels) {

				List<Bean_LabelData> labelData = itemLable.labelData;
				String lableName = "";
				if (labelData != null && labelData.size() != 0) {
					for (Bean_LabelData beanLableData : labelData) {
						if (!"无".equals(beanLableData.labelName.trim()))
							lableName += beanLableData.labelName + ",";
					}
					if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
						lableName = lableName.substring(0, lableName.length() - 1);
					}
				}

				//标签名过长时截断
				if (lableName.length() > 10) {
					lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
				}

				lableStr += "* " + lableName;

				lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
				lableStr += itemLable.labelPrice;
				lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
			}
			string_message.append(lableStr);
		}

		// When realPrice is above salePrice, realPrice is printed as the retail price and no
		// discount line follows.
		if (XNumberUtils.string2Double(message_bottom.realPrice) > message_bottom.salePrice) {
			string_message.append("零售价: " + message_bottom.realPrice);
			String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price, "x" + message_bottom.quantity); //两侧对齐的空格
			string_message.append(left2);
			string_message.append("x" + message_bottom.quantity);
		} else {
			string_message.append("零售价: " + message_bottom.price);
			//是否有优惠，
			if ("Y".equals(message_bottom.isPromotion)) {
				string_message.append("  实付价: " + message_bottom.realPrice);//只有在有活动优惠时，显示实付价
				String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price + "  实付价: " + message_bottom.realPrice, "x" + message_bottom.quantity);//两侧对齐的空格
				string_message.append(left2);
				string_message.append("x" + message_bottom.quantity);
				// 判断零售价是否等于 0 ， 为防止 0 为除数
				if (Double.parseDouble(message_bottom.price) != 0) {
					string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
					// The discount rate is realPrice / price * 100. For example 45 / 50 gives 90.0
					// before formatting, and a zero price skips the whole line through the
					// surrounding check.
					double zhelv = ((Double.parseDouble(message_bottom.realPrice) / Double.parseDouble(message_bottom.price)) * 100);//折扣率
					String yuanjia_zhegou = "折扣:" + XNumberUtils.formatDoubleX2(zhelv) + "%";
					string_message.append(yuanjia_zhegou);
				}
			} else {
				String left2 = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price, "x" + message_bottom.quantity);//两侧对齐的空格
				string_message.append(left2);
				string_message.append("x" + message_bottom.quantity);
			}
		}

		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		//服务
		List<Bean_DataLine_SearchGood2> bmItems = message_bottom.bmItems;
		if (bmItems != null && bmItems.size() != 0) {
			for (Bean_DataLine_SearchGood2 itembom : bmItems) {
				string_message.append(itembom.itemName);
				string_message.append(printer_api.getLeftRightAlignSpace(itembom.itemName, "x" + XNumberUtils.formatDoubleX2(itembom.realQuantity))); //两侧对齐的空格
				string_message.append("x" + XNumberUtils.formatDoubleX2(itembom.realQuantity));
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}

		if ("Booking".equals(message_bottom.docType)) {
			string_message.append("已提: " + message_bottom.ytNum + "  剩余: " + message_bottom.dtNum);
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}

		//打印商品小计
		double sum_label = 0;
		if (labels != null) {
			//求商品下面标签的总和
			for (Bean_Lable label : labels) {
				L.sdk("----labelMoney=" + label.labelMoney);
				sum_label += label.labelMoney;
			}
		}
		// The subtotal always starts from sum plus label money, with no promotionTotal branch.
		double money_item = Double.valueOf(message_bottom.sum) + sum_label;

		string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer")+ printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 2));
		string_message.append("小计: " + XNumberUtils.formatDouble(2, money_item));
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		// The guide code ends every template-7 row. printCommonOrder_7 has no index parameter, so
		// it cannot print the guide once.
		string_message.append("服务导购: " + message_bottom.daogouCode);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		return string_message.toString();
	}

	/**
	 * 销售单 模板8 商品行: 规格, 数量x实付价, 金额
	 */
	private String printCommonOrder_8() {
		// Template 8 row for 80mm paper: name line, labels, then the spec on the left with
		// quantity, unit price and amount on the right. Promoted items may add an original-price
		// and discount line, and bundled items follow.
		StringBuffer string_message = new StringBuffer();

		boolean isPromotion = "Y".equals(message_bottom.isPromotion);
		String name = "";
		if (isPromotion) {
			name = message_bottom.name + (TextUtils.isEmpty(message_bottom.promotionTag) ? "" : " 【" + message_bottom.promotionTag + "】");
		} else {
			name = message_bottom.name;
		}

		// The two branches build the same name, labels and spec line. Only the promotion branch
		// can add the original-price and discount line.
		if ("Y".equalsIgnoreCase(message_bottom.isPromotion)) {

			string_message.append(name);
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

			List<Bean_Lable> labels = message_bottom.labels;
			if (labels != null && labels.size() != 0) {
				String lableStr = "";
				for (Bean_Lable itemLable : labels) {

					List<Bean_LabelData> labelData = itemLable.labelData;
					String lableName = "";
					if (labelData != null && labelData.size() != 0) {
						for (Bean_LabelData beanLableData : labelData) {
							if (!"无".equals(beanLableData.labelName.trim()))
								lableName += beanLableData.labelName + ",";
						}
						if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
							lableName = lableName.substring(0, lableName.length() - 1);
						}
					}

					//标签名过长时截断
					if (lableName.length() > 10) {
						lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
					}

					lableStr += "* " + lableName;

					lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
					lableStr += itemLable.labelPrice;
					lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
				}
				string_message.append(lableStr);
			}

			// specName may be null, in which case an empty left column is used so the padding
			// still pushes the amounts to the right edge.
			string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			String spec = "";
			if(message_bottom.specName!=null) spec = message_bottom.specName;
			string_message.append(spec);
			// The right column is the quantity, "x", realPrice, two spaces, then sum passed
			// through formatDouble with 2. sum must parse as a double, or parseDouble throws
			// NumberFormatException.
			String len = message_bottom.quantity + "x" + message_bottom.realPrice + "  " + XNumberUtils.formatDouble(2, Double.parseDouble(message_bottom.sum));
			String left2 = printer_api.getLeftRightAlignSpace(spec, len);
			string_message.append(left2);
			string_message.append(len);

			// 判断零售价是否等于 0 ， 为防止 0 为除数
			if (Double.parseDouble(message_bottom.price) != 0
					&& XNumberUtils.string2Double(message_bottom.realPrice) <= message_bottom.salePrice) {
				// The original price and discount rate are shown only when price is non-zero and
				// realPrice does not exceed salePrice. This keeps the division from using a zero
				// divisor and skips items sold above salePrice.
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
				double zhelv = ((Double.parseDouble(message_bottom.realPrice) / Double.parseDouble(message_bottom.price)) * 100);//折扣率
				String yuanjia_zhegou = "原价:" + message_bottom.price + "  折扣:" + XNumberUtils.formatDoubleX2(zhelv) + "%";
				string_message.append(yuanjia_zhegou);
			}
		} else {
			// The non-promotion branch repeats the name and label block without the promotion tag
			// and ends on the spec line, with no discount line.
			string_message.append(name);
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			List<Bean_Lable> labels = message_bottom.labels;
			if (labels != null && labels.size() != 0) {
				String lableStr = "";
				for (Bean_Lable itemLable : labels) {

					List<Bean_LabelData> labelData = itemLable.labelData;
					String lableName = "";
					if (labelData != null && labelData.size() != 0) {
						for (Bean_LabelData beanLableData : labelData) {
							if (!"无".equals(beanLableData.labelName.trim()))
								lableName += beanLableData.labelName + ",";
						}
						if (lableName.length() > 0 && lableName.charAt(lableName.length() - 1) == ',') {
							lableName = lableName.substring(0, lableName.length() - 1);
						}
					}

					//标签名过长时截断
					if (lableName.length() > 10) {
						lableName = lableName.substring(0, 10) + "...";//截取前 10 个字符
					}

					lableStr += "* " + lableName;

					lableStr += printer_api.getLeftRightAlignSpace("* " + lableName, itemLable.labelPrice + ""); //两侧对齐的空格
					lableStr += itemLable.labelPrice;
					lableStr += printer_api.getPrintCommand("PrintCommand_NewLine");
				}
				string_message.append(lableStr);
			}

			string_message.append(printer_api.getPrintCommand("PrintCommand_Initialize_Printer"));
			String spec = "";
			if(message_bottom.specName!=null) spec = message_bottom.specName;

			string_message.append(spec);
			String len = message_bottom.quantity + "x" + message_bottom.realPrice + "  " + XNumberUtils.formatDouble(2, Double.parseDouble(message_bottom.sum));
			String left2 = printer_api.getLeftRightAlignSpace(spec, len);
			string_message.append(left2);
			string_message.append(len);
		}


		// The newline that ends the spec or discount line is placed here. With bundled items it
		// comes before them, and each item adds its own newline. Without them a single newline
		// closes the row.
		List<Bean_DataLine_SearchGood2> bmItems = message_bottom.bmItems;
		if (bmItems != null && bmItems.size() != 0) {
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			for (Bean_DataLine_SearchGood2 itembom : bmItems) {
				string_message.append(itembom.itemName);
				string_message.append(printer_api.getLeftRightAlignSpace(itembom.itemName, "x" + XNumberUtils.formatDoubleX2(itembom.realQuantity))); //两侧对齐的空格
				string_message.append("x" + XNumberUtils.formatDoubleX2(itembom.realQuantity));
				string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
			}
		}else{
			string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		}
		return string_message.toString();
	}

	/**
	 * 入库单/出库单 商品行: 名称[条码], 零售价, 数量
	 */
	private String printOrderItem_ruku_chuku() {
		// Stock-in/stock-out row: name with bracketed barcode when present, then price on the left
		// and quantity on the right of one line.
		StringBuffer string_message = new StringBuffer();
		string_message.append(message_bottom.name + (TextUtils.isEmpty(message_bottom.skuBarcode) ? "" : ("[" + message_bottom.skuBarcode + "]")));
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		string_message.append("零售价: " + message_bottom.price);

		String left = printer_api.getLeftRightAlignSpace("零售价: " + message_bottom.price, "数量: " + message_bottom.quantity); //两侧对齐的空格
		string_message.append(left);
		string_message.append("数量: " + message_bottom.quantity);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		return string_message.toString();
	}

	/**
	 * 调拨单 商品行
	 */
	private String printOrderItem_diaobo() {
		// Transfer row: name with barcode, retail price, transfer quantity against dtNum on one
		// aligned line, then ytNum, and realPrice printed as the subtotal.
		StringBuffer string_message = new StringBuffer();
		string_message.append(message_bottom.name + (TextUtils.isEmpty(message_bottom.skuBarcode) ? "" : ("[" + message_bottom.skuBarcode + "]")));
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		string_message.append("零售价: " + message_bottom.price);

		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		string_message.append("调拨数量: " + message_bottom.quantity);

		// The padding is computed from the two exact label strings, so the right-hand quantity
		// ends at the line edge.
		String left1 = printer_api.getLeftRightAlignSpace("调拨数量: " + message_bottom.quantity, "发货数量: " + message_bottom.dtNum); //两侧对齐的空格
		string_message.append(left1);
		string_message.append("发货数量: " + message_bottom.dtNum);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		string_message.append("收货数量: " + message_bottom.ytNum);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));

		// The subtotal prints realPrice as stored, without multiplying it by quantity.
		string_message.append("小计: " + message_bottom.realPrice);
		string_message.append(printer_api.getPrintCommand("PrintCommand_NewLine"));
		return string_message.toString();
	}
}
