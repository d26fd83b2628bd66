/*
 * Holds one gift tier's pricing mode, quantities, identifiers and candidate item page. It has only
 * plain public fields, so nothing checks calculatorWay and the price fields against each other.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Data_order_zpItemList {
    /** 计算方式，1=指定价格，2=指定折扣*/
    public int calculatorWay;
    /** 赠品等级ID*/
    public String levelId;
    /** 优惠方案*/
    public String planId;
    /**
     * An int status with no comment; it is 0 if absent.
     */
    public int planStatus;
    /**
     * Has no comment of its own; it is null if absent.
     */
    public String planTitle;
    /** 购物车商品的订单数量和规格里中商品的直接出售数量、BOM中商品的总数量（有套餐负数量时，总数量为负数），全部转化为订单商品基本单位后累加的总数量，不含套餐中商品数量*/
    public double selTotalQuantity;
    /** 指定赠送数量*/
    /*数量显示问题：如果可选赠品类型级别设定的是1：固定数量方式，则同一级别的各个商品直接显示设定的预置数量，同一级别能选的合计数量是各个商品管理数量之和（各个商品的可选数量是一样的）；
    *           如果可选赠品类型级别设定的是0：选择方式（只显示商品，不显示数量），同一级别的各个商品显示的可选数量是该级别总可选数量，同一级别能选的合计数量是该级别总可选数量（数量要一样）*/
    public double quantity;
    /** 指定价格，只有在calculatorWay为1时有意义*/
    public double priceAmount;
    /**解决数据纬度丢失问题*/
    public String itemKey;

    /**
     * 商品信息
     */
    public Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage;
}
