package com.talvonia.tryshopping.xsdkoperation.bean.order_chuku;

/**
 * One tracking entry of a shipment: what happened (context) and when (time).
 */
public class Bean_Data_chuku_wuliu {
    public String context;
    public String time;
}
