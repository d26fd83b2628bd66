/*
 * One entry of the change-count request's itemList, naming unit, spec and a fractional-capable
 * quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

public class Bean_ItemList_changeCountDinghuoShopcart {

    public String unitId;// 单位id
    public double quantity;// 数量
    public String specId;// 规格Id

}
