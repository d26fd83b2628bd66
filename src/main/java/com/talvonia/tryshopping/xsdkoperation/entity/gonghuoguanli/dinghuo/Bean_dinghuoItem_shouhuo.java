/*
 * One receipt item: an orderItemId string and a double quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

public class Bean_dinghuoItem_shouhuo {
    public String orderItemId;//订单详细ID
    public double quantity;

}
