/*
 * Request carrying plan, spec, unit and quantity; quantity is a String here, unlike the double
 * quantities in the response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * <p>C端獲取數量提交訂單的公共方法</p>
 */
public class Request_getOrderYouhuiGood extends BaseRequest_TokenId_Talvonia {

    public String planId;
    public String specId;
    public String unitId;
    public String quantity;

}
