/*
 * Lays out and prints retail item labels on two Bluetooth label printers, one driven through
 * BluetoothPrinter and one through PrintPP_CPCL. The two list-driven methods walk the items and
 * print one label per requested copy for each selected item. Each label is built in the same
 * order: set the page, draw the text fields, draw a QR code, then send the page. The text fields
 * are the name, the spec, the number and a comma-joined tag line. The two _Test methods draw fixed
 * sample strings in the same layout to check truncation and placement, and the demo draws a
 * three-section waybill. Nothing is shared between calls: each method works only on the printer
 * object and list it is given.
 */
package com.talvonia.tryshopping.x_ui.common.print;

import com.mellalix.bluetooth.BluetoothPrinter;
import com.qr.print.PrintPP_CPCL;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_biaoqian_caigouitem;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_PurchaseItem_caigoushouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

/**
 * Stateless holder of static printing routines; the caller supplies an already usable printer API
 * object on every call.
 */
public class XPrintLabelUtils {

    /**
     * Prints every selected item as many times as its chosen count, using BluetoothPrinter
     * coordinates on a 450 by 320 page.
     */
    public static void printLabelByML31(BluetoothPrinter ml31_api, List<Bean_DataLine_SearchGood2> myRecyclerAdapter_chooseLabelCount_m) {
        for (Bean_DataLine_SearchGood2 bean : myRecyclerAdapter_chooseLabelCount_m) {
            // Items that are not selected, or whose count is zero or negative, print nothing; an
            // empty list prints nothing at all.
            if (bean.isUserSelect && bean.userSelectPrintCount>0) {
                // Each copy is laid out again from scratch, so a count of 3 produces three full
                // setPage-to-labelPrint sequences.
                for (int i = 0; i < bean.userSelectPrintCount; i++) {
                    // The page size is set inside the copy loop because labelPrint closes each
                    // page, and the next copy needs its own page setup.
                    ml31_api.setPage(450, 320);//设置标签大小
                    //名称 最大显示长度就是21
                    String name = bean.itemName;
                    // A 25-character name keeps its first 21 characters plus "...", giving 24
                    // characters; a name of 21 or fewer, or a null name, is passed unchanged.
                    if (name != null && name.length() > 21) {
                        name = name.substring(0, 21) + "...";
                    }
                    ml31_api.drawText(35, 0, 410, 70, name, 3, 0, 1, false, false);//名称
                    String guige = bean.specName;//规格
                    // Spec text is cut at 15 characters, so a 20-character spec prints as 15
                    // characters followed by "...".
                    if (guige != null && guige.length() > 15) {
                        guige = guige.substring(0, 15) + "...";
                    }
                    ml31_api.drawText(35, 80, 420, 30, guige, 2, 0, 0, false, false);
                    String number = bean.skuBarcode;//编号：(就是二维码上的编号，可以是流水号也可以是条形码)
                    //文字显示用截断后的编号，二维码用完整编号
                    String numberText = number;
                    if (numberText != null && numberText.length() > 16) {
                        numberText = numberText.substring(0, 16) + "...";
                    }
                    ml31_api.drawText(35, 120, 230, 30, numberText, 2, 0, 1, false, false);
                    List<Bean_biaoqian_caigouitem> mitemLabelList = bean.mitemLabelList;
                    // The tag line is built only when the tag list is non-empty; with a null or
                    // empty list the tag area at y=160 stays blank.
                    StringBuffer strLabel = new StringBuffer();
                    if (mitemLabelList != null && mitemLabelList.size() != 0) {
                        for (int ci = 0; ci < mitemLabelList.size(); ci++) {
                            Bean_biaoqian_caigouitem bean_biaoqianone = mitemLabelList.get(ci);
                            // The comma is appended after every name except the last, so tags A, B
                            // and C join as "A,B,C" with no trailing comma.
                            if (ci == mitemLabelList.size() - 1) {
                                strLabel.append(bean_biaoqianone.name);
                            } else {
                                strLabel.append(bean_biaoqianone.name + ",");
                            }
                        }
                        // trim removes only leading and trailing whitespace; commas count toward
                        // the 33-character limit, so a 40-character joined line prints as its
                        // first 33 characters plus "...".
                        String l = strLabel.toString().trim();
                        if (l.length() > 33) {
                            l = l.substring(0, 33) + "...";
                        }
                        ml31_api.drawText(35, 160, 230, 100, l, 2, 0, 0, false, false);//标签：
                    }
                    // The QR code is drawn beside the number text at x=280 and always encodes the
                    // untruncated number.
                    ml31_api.drawQrCode(280, 120, 2, 6, number, 0);//二维码
                    // labelPrint is called after all drawing for the page, so any draw call placed
                    // after it lands on no page.
                    ml31_api.labelPrint(0, 1);
                }
            }
        }
    }

    /**
     * Prints a single label from hard-coded long strings and does not read its list argument.
     */
    public static void printLabelByML31_Test(BluetoothPrinter ml31_api, List<Bean_PurchaseItem_caigoushouhuoOrderDetail> listA) {
        ml31_api.setPage(450, 332);//设置标签大小
        String aStringL = "星期一星期二星期三星期四星期五星期六星期日星期一星期二星期三星期四星期五星期六星期日星期一星期二星期三星期四星期五星期六星期日";
        // The sample strings are longer than every limit, so each field always takes the "..."
        // path; the name limit here is 22 instead of the 21 used for real items.
        if (aStringL.length() > 22) {
            aStringL = aStringL.substring(0, 22) + "...";
        }
        ml31_api.drawText(35, 0, 420, 70, aStringL, 3, 0, 1, false, false);//名称
        String guige = "规格一规格二规格三规格四规格五规格六规格七规格一规格二规格三规格四规格五规格六规格七";//规格
        if (guige.length() > 15) {
            guige = guige.substring(0, 15) + "...";
        }
        ml31_api.drawText(35, 80, 420, 30, guige, 2, 0, 0, false, false);
        String number = "12345678901234567890";//编号
        //文字显示用截断后的编号，二维码用完整编号
        String numberText = number;
        if (numberText.length() > 16) {
            numberText = numberText.substring(0, 16) + "...";
        }
        ml31_api.drawText(35, 120, 230, 30, numberText, 2, 0, 1, false, false);
        String l = "标签一标签二标签三标签四标签五标签六标签七标签一标签二标签三标签四标签五标签六标签七";
        // The tag sample is cut at 23 characters, fewer than the 33 used when real tags are
        // joined.
        if (l.length() > 23) {
            l = l.substring(0, 23) + "...";
        }
        ml31_api.drawText(35, 160, 230, 100, l, 2, 0, 0, false, false);//标签：
        ml31_api.drawQrCode(280, 120, 2, 6, number, 0);
        ml31_api.labelPrint(0, 1);
    }

    /**
     * Same selection, copy and field flow as the BluetoothPrinter method, but for PrintPP_CPCL on
     * a 430 by 332 page. The text starts at x=10, and the limits are 22 for the name, 14 for the
     * spec, 16 for the number and 37 for the tags.
     */
    public static void printLabelByQR386A(PrintPP_CPCL ml31_api, List<Bean_DataLine_SearchGood2> myRecyclerAdapter_chooseLabelCount_m) {
        for (Bean_DataLine_SearchGood2 bean : myRecyclerAdapter_chooseLabelCount_m) {
            if (bean.isUserSelect && bean.userSelectPrintCount>0) {
                for (int i = 0; i < bean.userSelectPrintCount; i++) {

                    // pageSetup plays the same role as setPage above and must come before any draw
                    // call for this copy.
                    ml31_api.pageSetup(430, 332);//设置标签大小
                    //名称 最大显示长度就是22
                    String name = bean.itemName;
                    if (name != null && name.length() > 22) {
                        name = name.substring(0, 22) + "...";
                    }
                    ml31_api.drawText(10, 0, 400, 70, name, 3, 0, 1, false, false);//名称
                    String guige = bean.specName;//规格
                    if (guige != null && guige.length() > 14) {
                        guige = guige.substring(0, 14) + "...";
                    }
                    ml31_api.drawText(10, 80, 430, 30, guige, 2, 0, 0, false, false);
                    String number = bean.skuBarcode;//编号
                    //文字显示用截断后的编号，二维码用完整编号
                    String numberText = number;
                    if (numberText != null && numberText.length() > 16) {
                        numberText = numberText.substring(0, 16) + "...";
                    }
                    ml31_api.drawText(10, 120, 250, 30, numberText, 2, 0, 1, false, false);
                    List<Bean_biaoqian_caigouitem> mitemLabelList = bean.mitemLabelList;
                    StringBuffer strLabel = new StringBuffer();
                    if (mitemLabelList != null && mitemLabelList.size() != 0) {
                        for (int ci = 0; ci < mitemLabelList.size(); ci++) {
                            Bean_biaoqian_caigouitem bean_biaoqianone = mitemLabelList.get(ci);
                            if (ci == mitemLabelList.size() - 1) {
                                strLabel.append(bean_biaoqianone.name);
                            } else {
                                strLabel.append(bean_biaoqianone.name + ",");
                            }
                        }
                        // With a 37-character limit, a joined line of 40 characters prints as 37
                        // characters plus "...".
                        String l = strLabel.toString().trim();
                        if (l.length() > 37) {
                            l = l.substring(0, 37) + "...";
                        }
                        ml31_api.drawText(10, 160, 250, 90, l, 2, 0, 0, false, false);//标签：
                    }
                    // PrintPP_CPCL takes the QR text as the third argument, unlike
                    // BluetoothPrinter, which takes it fifth; the code is placed at x=260, level
                    // with the number text.
                    ml31_api.drawQrCode(260, 120, number, 0, 6, 20);//二维码
                    // print ends the page for this copy, mirroring labelPrint in the
                    // BluetoothPrinter method.
                    ml31_api.print(0, 0);
                }
            }
        }
    }

    /**
     * Fixed-string preview for PrintPP_CPCL; it ignores its list argument and uses a 450-wide page
     * with text starting at x=0.
     */
    public static void printLabelByQR386A_Test(PrintPP_CPCL ml31_api, List<Bean_PurchaseItem_caigoushouhuoOrderDetail> listA) {
        ml31_api.pageSetup(450, 332);//设置标签大小
        String aStringL = "星期一星期二星期三星期四星期五星期六星期日星期一星期二星期三星期四星期五星期六星期日星期一星期二星期三星期四星期五星期六星期日";
        if (aStringL.length() > 24) {
            aStringL = aStringL.substring(0, 24) + "...";
        }
        ml31_api.drawText(0, 0, 430, 70, aStringL, 3, 0, 1, false, false);//名称
        String guige = "规格一规格二规格三规格四规格五规格六规格七规格一规格二规格三规格四规格五规格六规格七";//规格
        if (guige.length() > 15) {
            guige = guige.substring(0, 15) + "...";
        }
        ml31_api.drawText(0, 80, 430, 30, guige, 2, 0, 0, false, false);
        String number = "12345678901234567890";//编号
        //文字显示用截断后的编号，二维码用完整编号
        String numberText = number;
        // The number text is cut at 17 characters here, so the 20-digit sample prints as its first
        // 17 digits plus "...".
        if (numberText.length() > 17) {
            numberText = numberText.substring(0, 17) + "...";
        }
        ml31_api.drawText(0, 120, 250, 30, numberText, 2, 0, 1, false, false);
        String l = "标签一标签二标签三标签四标签五标签六标签七标签一标签二标签三标签四标签五标签六标签七";
        // The tag sample is cut at 38 characters, one more than the limit for real items.
        if (l.length() > 38) {
            l = l.substring(0, 38) + "...";
        }
        ml31_api.drawText(0, 160, 250, 90, l, 2, 0, 0, false, false);//标签：
        ml31_api.drawQrCode(260, 120, number, 0, 6, 20);//二维码
        ml31_api.print(0, 0);
    }


    /**
     * demo
     *
     * @param iPrinter
     */
    public static void print_QR386Ademo(PrintPP_CPCL iPrinter) {
        // Sample waybill with three stacked sections, each framed by drawLine calls and filled
        // with fixed text. The page is set up once and sent with a single print call at the end.
        iPrinter.pageSetup(550, 400);//页面的大小：宽高   单位像素
        //坐标系是：向右x轴增长, 向下y轴增长

        //派件联 边框
        iPrinter.drawLine(2, 0, 240, 584, 240, false);
        iPrinter.drawLine(2, 0, 384, 584, 384, false);
        iPrinter.drawLine(2, 0, 552, 544, 552, false);
        iPrinter.drawLine(2, 40, 384, 40, 680, false);
        iPrinter.drawLine(2, 408, 552, 408, 680, false);
        iPrinter.drawLine(2, 544, 384, 544, 680, false);
        //编号
        iPrinter.drawText(22, 152, "210-123-000", 6, 0, 0, false, false);
        //收件人
        iPrinter.drawText(6, 412, 32, 120, "收件人", 3, 0, 1, false, false);
        iPrinter.drawText(46, 392, 480, 32, "张三 18212345678", 3, 0, 1, false, false);
        iPrinter.drawText(46, 434, 448, 120, "湖南省湘潭市雨湖区 雨湖区政府1234号", 3, 0, 1, false, false);
        //寄件人
        iPrinter.drawText(10, 574, 32, 96, "寄件人", 2, 0, 0, false, false);
        iPrinter.drawText(46, 560, 480, 24, "李四 15188889999", 2, 0, 0, false, false);
        iPrinter.drawText(46, 592, 344, 112, "上海上海市青浦区 华徐公路3029弄28号", 2, 0, 0, false, false);
        //签收信息
        iPrinter.drawText(418, 560, "签收人：", 2, 0, 0, false, false);
        iPrinter.drawText(426, 646, "日期：", 2, 0, 0, false, false);
        //派件联
        iPrinter.drawText(547, 512, 32, 96, "派件联", 2, 0, 0, false, false);

        //收件联 边框
        iPrinter.drawLine(2, 0, 728, 584, 728, false);
        iPrinter.drawLine(2, 0, 856, 552, 856, false);
        iPrinter.drawLine(2, 40, 952, 544, 952, false);
        iPrinter.drawLine(2, 40, 728, 40, 984, false);
        iPrinter.drawLine(2, 290, 952, 290, 984, false);
        iPrinter.drawLine(2, 448, 856, 448, 952, false);
        iPrinter.drawLine(2, 544, 728, 544, 984, false);
        //编号
        iPrinter.drawText(8, 699, "运单号：1234567890 □订单号：LP123456789", 2, 0, 0, false, false);
        //收件人
        iPrinter.drawText(6, 744, 32, 96, "收件人", 2, 0, 0, false, false);
        iPrinter.drawText(50, 736, 480, 24, "张三 18212345678", 2, 0, 0, false, false);
        iPrinter.drawText(50, 770, 424, 80, "湖南省湘潭市雨湖区 雨湖区政府1234号", 2, 0, 0, false, false);
        //品名
        iPrinter.drawText(6, 859, 32, 120, "内容品名", 2, 0, 0, false, false);
        iPrinter.drawText(54, 864, 332, 136, "鞋子、衣服、鞋子、衣服、鞋子、衣服、鞋子、衣服、鞋子、衣服、鞋子、衣服、", 2, 0, 0, false, false);
        iPrinter.drawText(472, 858, "A", 7, 0, 0, false, false);
        //数量 重量
        iPrinter.drawText(46, 956, "数量：1", 2, 0, 0, false, false);
        iPrinter.drawText(294, 956, "重量：1kg", 2, 0, 0, false, false);
        //收件联
        iPrinter.drawText(547, 808, 32, 96, "收件联", 2, 0, 0, false, false);

        //寄件联 边框
        iPrinter.drawLine(2, 0, 1096, 584, 1096, false);
        iPrinter.drawLine(2, 0, 1196, 544, 1196, false);
        iPrinter.drawLine(2, 0, 1296, 544, 1296, false);
        iPrinter.drawLine(2, 40, 1386, 544, 1386, false);
        iPrinter.drawLine(2, 40, 1096, 40, 1416, false);
        iPrinter.drawLine(2, 290, 1396, 290, 1416, false);
        iPrinter.drawLine(2, 544, 1096, 544, 1416, false);
        //收件人
        iPrinter.drawText(6, 1101, 32, 96, "收件人", 2, 0, 0, false, false);
        iPrinter.drawText(58, 1104, 480, 24, "张三 18212345678", 2, 0, 0, false, false);
        iPrinter.drawText(58, 1136, 456, 64, "湖南省湘潭市雨湖区 雨湖区政府1234号", 2, 0, 0, false, false);
        //寄件人
        iPrinter.drawText(6, 1205, 32, 96, "寄件人", 2, 0, 0, false, false);
        iPrinter.drawText(46, 1208, 480, 24, "李四 15188889999", 2, 0, 0, false, false);
        iPrinter.drawText(46, 1240, 456, 72, "上海上海市青浦区 华徐公路3029弄28号", 2, 0, 0, false, false);
        //品名
        iPrinter.drawText(6, 1305, 32, 120, "内容品名", 2, 0, 0, false, false);
        iPrinter.drawText(54, 1312, 432, 156, "衣服", 2, 0, 0, false, false);
        //数量 重量
        iPrinter.drawText(46, 1388, "数量：1", 2, 0, 0, false, false);
        iPrinter.drawText(294, 1388, "重量：1kg", 2, 0, 0, false, false);
        //寄件联
        iPrinter.drawText(547, 1216, 32, 96, "寄件联", 2, 0, 0, false, false);
        // One print call sends all three sections as a single page.
        iPrinter.print(0, 0);
    }

}
