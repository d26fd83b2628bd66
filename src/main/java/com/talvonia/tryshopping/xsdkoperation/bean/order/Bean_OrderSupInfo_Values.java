/*
 * One labelled entry: valueName names it and value holds its text.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

public class Bean_OrderSupInfo_Values {
    public String valueName;
    public String value;
}
