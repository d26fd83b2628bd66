/*
 * One item line for an add request: spec, quantity, unit and remark.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

/**
 * 订货 - 订单添加
 */

public class Bean_Items_dinghuoOrderAdd {
    public String specId;
    public double quantity;
    public String unitId;
    public String remark;
}
