/*
 * Describes one gift option: its pricing mode, quantities and plan identifiers, plus a page of
 * candidate items typed Bean_ItemsPage_shopcart_zenping_or_huangou.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Data_giftList {
    /** 计算方式，1=指定价格，2=指定折扣*/
    public int calculatorWay;
    /** 赠品等级ID*/
    public String levelId;
    /** 优惠方案*/
    public String planId;
    /**
     * Has no comment of its own; it is null until set.
     */
    public String planTitle;
    /**
     * An int status with no comment; this class does not define its value codes.
     */
    public int planStatus;
    /** 购物车商品的订单数量和规格里中商品的直接出售数量、BOM中商品的总数量（有套餐负数量时，总数量为负数），全部转化为订单商品基本单位后累加的总数量，不含套餐中商品数量*/
    public double selTotalQuantity;
    /** 可选择的赠品总数量*/
    public double quantity;
    /** 指定价格，只有在calculatorWay为1时有意义*/
    public double priceAmount;
    /** 指定折扣百分比，只有在calculatorWay为2时有意义*/
    public double givePricePercent;
    /** 解决数据纬度丢失问题*/
    public String itemKey;
    /**
     * 赠品商品分页信息
     */

    public Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage;
}
