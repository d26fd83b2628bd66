/*
 * One entry of Request_select_freight_coupon.expressFeeCoupon, holding two Strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

public class Bean_freight_coupon {
    public String expressFeeCouponId;
    public String expressFeeSku;
}
