/*
 * Holds a promotion plan's id, title and goods type, with selected and unselected quantities as
 * doubles.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

public class Bean_Plan_orderYouhuiGoodList {

    public String planId;// 促销方案id
    public String planTitle;// 促销方案标题
    public String sptype;// 货品类型
    public String sptypeName;// 货品类型名称

    public double selQty;// 已选数量
    public double quantity;// 未选数量
}
