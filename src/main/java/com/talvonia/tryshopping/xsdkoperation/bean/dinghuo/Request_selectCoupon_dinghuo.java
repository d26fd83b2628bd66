/*
 * Request that carries one couponGetId; it matches Bean_Data_coupon_dinghuo.couponGetID apart from
 * letter case.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_selectCoupon_dinghuo extends BaseRequest_TokenId_Talvonia
{

  public String couponGetId;

}
