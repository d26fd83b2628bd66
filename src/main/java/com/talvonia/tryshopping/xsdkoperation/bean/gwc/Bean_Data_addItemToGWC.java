/*
 * Holds the result fields for one added item: a string key, a double quantity and an int isBomItem
 * flag.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Data_addItemToGWC {
    /**
     * 新添加进购物车商品的购物车主键，根据该字段只更新该商品对应的信息
     */
	public String itemKey;

    /**
     * 购物车中最新的商品数量，结合新添加进购物车商品的购物车主键，只更新中该商品的数量
     */
	public double targetItemQuantity;

    /**
     * 是否是BOM商品 (0:不是 1:是)
     */
	public int isBomItem;
}
