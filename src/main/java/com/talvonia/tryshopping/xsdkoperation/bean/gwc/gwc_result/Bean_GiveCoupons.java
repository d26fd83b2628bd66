/*
 * Names one coupon given by a promotion, with its count stored as a double.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

/**赠送优惠券（购物车购买页用）*/
public class Bean_GiveCoupons implements Serializable{
    public String couponId;
    public String couponName;
    public double giveCount;
}
