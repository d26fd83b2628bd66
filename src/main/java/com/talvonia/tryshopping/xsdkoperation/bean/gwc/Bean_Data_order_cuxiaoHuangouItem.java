/*
 * Holds one plan's price adjustment, quantities, identifiers and candidate item page. Nothing here
 * recomputes selectableQuantity, so whoever changes quantity or selTotalQuantity must update it
 * too; for example, 5 and 2 give 3.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Data_order_cuxiaoHuangouItem {

    /**加价 如果是负数，表示减价  或者  折扣扣减的百分比，不限时，换购活动=0*/
    public double addPrice;
    /**可选择换购商品数量=方案总数量-已经换购商品数量=quantity-selTotalQuantity*/
    public double selectableQuantity;
    /**允许换购总数量（from 促销项目）*/
    public double quantity;
    /**解决数据纬度丢失问题*/
    public String itemKey;
    /**优惠方案*/
    public String planId;
    /**
     * An int status with no comment; it is 0 when not set.
     */
    public int planStatus;
    public String planTitle;
    /**购物车商品的订单数量和规格里中商品的直接出售数量，BOM中商品的总数量（有套餐负数量时，总数量为负数），全部转化为订单商品基本单位后累加的总数量
     订单中商品的所有赠送数量同样新增字段进行统计，全部转换成订单商品基本单位后累加总数量*/
    public double selTotalQuantity;
    /**商品信息*/
    public Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage;
}
