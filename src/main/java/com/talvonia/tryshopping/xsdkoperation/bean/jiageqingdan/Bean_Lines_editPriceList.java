/*
 * One member-type-to-price-list assignment inside the edit request's lines.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

public class Bean_Lines_editPriceList {

    public String priceListId;
    public String memberTypeId;

}
