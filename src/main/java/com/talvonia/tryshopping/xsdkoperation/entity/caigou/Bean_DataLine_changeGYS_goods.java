/*
 * One item and spec pair with its deal price, listed in Response_changeGYS.DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

public class Bean_DataLine_changeGYS_goods {
    public String itemId;//商品ID
    public String specId;//规格ID
    public double dealPrice;//成交价
}
