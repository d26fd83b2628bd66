/*
 * Plan header held by Response_orderGiftList.plan, with quantity and selQty kept as doubles.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

public class Bean_Plan_orderGiftList {
    public String sptypeName;
    public double quantity;
    public String planId;
    public String sptype;
    public String planTitle;
    public double selQty;
}
