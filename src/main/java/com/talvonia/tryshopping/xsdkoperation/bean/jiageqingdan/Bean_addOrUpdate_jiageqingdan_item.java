/*
 * One item and spec with its list price, sent as a line of the add-or-update request.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

public class Bean_addOrUpdate_jiageqingdan_item {

    public double listPrice;
    public String itemId;
    public String specId;

}
