/*
 * Holds the stock approach as an integer code, plus a warehouse id.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

public class Bean_StockInfo{
    public int stockWay;
    public String whsId;
}
