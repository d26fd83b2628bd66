package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

/**
 * Set or weighed-combo line offered as a promotion; quantity counts negative amounts by their
 * absolute value.
 */
public class Bean_Data_zhuhe_cuxiao_itemList {
    /** 套装的主键ID 或者 称重组合商品 的主键ID*/
    public String bomId;
    /** 套装的名称 或者 称重组合商品 的名称*/
    public String bomName;
    /** BOM中商品的总数量，全部转化为订单商品基本单位累加的总数量，包括负数量中的绝对值之和，不含套餐内商品数量*/
    public double quantity;
    /** 购物车商品的订单数量和规格里中商品的直接出售数量，BOM中商品的总数量（有套餐负数量时，总数量为负数），全部转化为订单商品基本单位后累加的总数量，不含套餐中商品数量*/
    public double selTotalQuantity;
    /**
     * 可选商品信息
     */
    public Bean_ItemsPage_shopcart_zenping_or_huangou shopCartItemProducts;
}
