/*
 * Pairs a spec id with the remark text for that spec.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

/**
 * 购物车商品备注信息*/
public class Bean_Items_hang_remark{
    public String remark;
    public String specId;
}
