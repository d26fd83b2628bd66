/*
 * Holds one plan's quantities and a page of candidate items. The three quantity fields are
 * doubles, so they can hold fractional amounts.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Data_huangouItem {
    /** 解决数据纬度丢失问题*/
    public String itemKey;
    /** 优惠方案*/
    public String planTitle;
    public String planId;
    public int planStatus;
    public double selTotalQuantity;
    public double selectableQuantity;
    public double quantity;

    /**
     * 商品信息，展示用的，购物车上的赠品选择：为商品的展示信息
     */
    public Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage;

}
