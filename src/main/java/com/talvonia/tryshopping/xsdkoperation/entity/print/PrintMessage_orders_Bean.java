/*
 * Holds one line of PrintMessageBean.lists; every value, numbers included, is a String that
 * callers format themselves.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.print;

public class PrintMessage_orders_Bean {
    public String name;
    public String quantity;
    public String price;
    public String sum;
}
