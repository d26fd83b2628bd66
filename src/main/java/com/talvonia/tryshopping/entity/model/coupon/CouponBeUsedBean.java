/*
 * Result holder pairing a code and message with member info and a list of coupons. member and
 * coupons are public and also have accessors, so either route can change them. ResultInt and
 * ResultString are private.
 */
package com.talvonia.tryshopping.entity.model.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponBeUsedBean implements Serializable {

	private int ResultInt;
	private String ResultString;
	public CouponMemberInfoBean member;
	public List<CouponBean> coupons;

	public CouponMemberInfoBean getMember() {
		return member;
	}

	public void setMember(CouponMemberInfoBean member) {
		this.member = member;
	}

	public int getResultInt() {
		return ResultInt;
	}

	/**
	 * The parameter differs from the capitalized field only by case, so the field is assigned
	 * without "this.".
	 */
	public void setResultInt(int resultInt) {
		ResultInt = resultInt;
	}

	public String getResultString() {
		return ResultString;
	}

	public void setResultString(String resultString) {
		ResultString = resultString;
	}

	public List<CouponBean> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<CouponBean> coupons) {
		this.coupons = coupons;
	}

}
