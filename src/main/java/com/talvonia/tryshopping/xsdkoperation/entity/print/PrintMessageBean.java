/*
 * Gathers the strings, money amounts and line list that one print job reads.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.print;

import java.util.List;

public class PrintMessageBean {
    /**
     * The String fields start as empty text, so they can be printed without null checks. The
     * doubles start at 0.0, and lists stays null until it is assigned.
     */
    public String store_name = "";
    public String cashier = "";
    public String sale_time = "";
    public double coupon;//优惠券
    public double order_discount;//折扣
    public double member_discount;//会员折扣优惠
    public double total_price;//现金购买金额
    public String member = "";
    public String member_card = "";
    public String mode_of_payment = "";//支付方式
    public double payment;//付款金额
    public double not_count;//未结账金额
    public List<PrintMessage_orders_Bean> lists;
}
