package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Coupon applied to the whole cart.
 */
public  class Bean_CartCoupon{
	public String couponId;//	优惠券ID	string
	/**
	 * Reduction amount as a double; money values here carry floating point rounding.
	 */
	public double couponReducedPrice;//	优惠金额	number
}
