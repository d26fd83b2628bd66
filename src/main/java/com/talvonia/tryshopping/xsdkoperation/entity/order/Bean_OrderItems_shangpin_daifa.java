/*
 * Holds a single oItemId; Request_shangpinDaifa carries a list of these in orderItems.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

public class Bean_OrderItems_shangpin_daifa {

    public String oItemId;

}
