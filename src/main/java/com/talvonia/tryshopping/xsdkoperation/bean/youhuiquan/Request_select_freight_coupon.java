/*
 * Request that pairs a shopCartKey with a list of Bean_freight_coupon entries, on top of
 * BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_select_freight_coupon extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;
    public List<Bean_freight_coupon> expressFeeCoupon;
}
