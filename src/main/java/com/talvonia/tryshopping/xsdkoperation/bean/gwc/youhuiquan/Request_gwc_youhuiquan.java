/*
 * Coupon request that adds a cart key and a coupon type filter.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_gwc_youhuiquan extends BaseRequest_TokenId_Talvonia {

    public String shopCartKey;
    /**
     * When it is left unset, this int is 0, the show-all default.
     */
    public int specifyCouponType;//优惠券类型 0-显示全部(缺省) 1-店内优惠券,4-代金券券,5-折扣券券
}
