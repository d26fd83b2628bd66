/*
 * Response carrying cart-wide money and quantity totals, the list of order plans with one current
 * plan, the DataLine item list, the company id and name, and int flags such as dealerSettlement,
 * isB2bFreight, monthly and nopay. The lists and object fields have no initializers and start null
 * until assigned. The numeric fields start at zero, so a value that is never set reads as 0.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_quedingDinghuoShopcart extends BaseResponse_Talvonia implements Serializable {
    public String ErrorCode;
    public double ySelMoney;
    public double totalQty;
    public double expressFee; //可能是 null
    public String remark; //可能是 null
    public double ySelQty;
    public List<Bean_Plans_dinghuoShopcart> orderPlans;
    public Bean_Plans_dinghuoShopcart currentPlan; //可能是 null
    public double ySelPromotionMoney;
    public double discountMoney; //可能是 null
    public int dealerSettlement;
    public double ySelProductPromotionMoney;  //['(优惠前)商品促销优惠合计']
    public int isB2bFreight;
    public List<Bean_DataLine_dinghuoShopCart> DataLine;
    public int isShowExpectedDays; //选择直播组，需要显示
    public String companyId; //配货工厂
    public String companyName; //配货工厂
    public int monthly; //代销月结商家
    public int nopay; //代销在线付款商家

    public double ySelRealMoney;

}
