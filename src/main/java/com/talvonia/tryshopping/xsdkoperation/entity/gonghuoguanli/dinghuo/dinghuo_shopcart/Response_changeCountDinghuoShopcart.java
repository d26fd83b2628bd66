/*
 * Response after a quantity change, returning cart totals: all items, selected money and quantity,
 * selected real money and savings, plus an ErrorCode string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_changeCountDinghuoShopcart extends BaseResponse_Page_Talvonia implements Serializable {

    public double totalQty;// 总商品数量(包括选中和未选中)
    public double ySelMoney;// 已选商品总金额
    public double ySelQty;// 已选总商品数量
    public String ErrorCode;
    public double ySelRealMoney;// 已选商品总实售金额
    public double ySelPromotionMoney;// 已选商品总优惠（省）金额

}
