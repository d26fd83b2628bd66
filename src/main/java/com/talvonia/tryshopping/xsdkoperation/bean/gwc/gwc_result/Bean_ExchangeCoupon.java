/*
 * Holds an exchange amount and the SKUs the exchange coupon applies to.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;
import java.util.List;

public class Bean_ExchangeCoupon implements Serializable{
//兑换券
    public double exchangeAmount;
    public List<String> exchangeCouponSkus;
}
