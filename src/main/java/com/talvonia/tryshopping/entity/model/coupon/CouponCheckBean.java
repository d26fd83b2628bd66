/*
 * Result holder with the same code, message and member shape as the coupon-list result, but
 * carrying a single coupon, and with every field private.
 */
package com.talvonia.tryshopping.entity.model.coupon;

import java.io.Serializable;

public class CouponCheckBean implements Serializable {

	private int ResultInt;
	private String ResultString;
	private CouponMemberInfoBean member;
	/**
	 * One coupon rather than a list; it stays null until set.
	 */
	private CouponBean coupon;

	public CouponMemberInfoBean getMember() {
		return member;
	}

	public void setMember(CouponMemberInfoBean member) {
		this.member = member;
	}

	public CouponBean getCoupon() {
		return coupon;
	}

	public void setCoupon(CouponBean coupon) {
		this.coupon = coupon;
	}

	public int getResultInt() {
		return ResultInt;
	}

	public void setResultInt(int resultInt) {
		ResultInt = resultInt;
	}

	public String getResultString() {
		return ResultString;
	}

	public void setResultString(String resultString) {
		ResultString = resultString;
	}
}
