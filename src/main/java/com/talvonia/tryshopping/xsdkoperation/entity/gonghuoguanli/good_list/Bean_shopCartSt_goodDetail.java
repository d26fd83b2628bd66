/*
 * Three cart totals for an item, as doubles: quantity, express fee and money.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

public class Bean_shopCartSt_goodDetail {
    public double totalQuantity;
    public double totalExpressFee;
    public double totalMoney;
}
