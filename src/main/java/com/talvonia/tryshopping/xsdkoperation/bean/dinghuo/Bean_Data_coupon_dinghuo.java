/*
 * Plain data holder for one coupon, listed by Response_couponList_dinghuo; it mixes received
 * fields with UI state in isSel and isShowDetail.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

public class Bean_Data_coupon_dinghuo
{
	public int isSel;//0没选有，1已经选中，用来判断是否显示勾
	public String couponId;
	public String title;
	public String detail;
	public String getTime;//获取时间

	public String companyId;
	public String couponGetID;
	public int status;
	public double discount;//0.85
	public double discountAmount;//优惠金额10
	public double price;
	public int couponType;
	public String beginDate;
	public String endDate;
	public String couponSku;
	public String couponTypeName;

	/**
	 * useScene, useLimit and couponType are int codes, so a new scene needs a new number rather
	 * than a new name.
	 */
	public int useScene; //0全场（全部商品可用），1类目，2品牌，3商品（只有指定商品可用）
	public double useLimitAmt;//0不限制
	public int useLimit;//0不限制
	public String dateTypeCode;//活动优惠券中使用
	public String dateTypeName;//活动优惠券中使用

	/**
	 * A boolean, unlike the int isSel flag; it is false until set.
	 */
	public boolean isShowDetail;
}
