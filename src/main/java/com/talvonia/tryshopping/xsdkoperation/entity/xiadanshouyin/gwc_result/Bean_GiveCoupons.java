package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * One coupon grant; giveCount is a double even though it counts coupons.
 */
public  class Bean_GiveCoupons{
	//	优惠券ID	string
	public String couponId;//	优惠券IDstring

	//	优惠券数量	number
	public double giveCount;//	优惠券数量number

}
