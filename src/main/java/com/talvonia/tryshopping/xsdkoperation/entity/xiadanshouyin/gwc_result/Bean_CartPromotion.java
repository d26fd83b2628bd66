package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Promotion applied to the whole cart. Its fields mirror the per item promotion bean.
 */
public  class Bean_CartPromotion{
	//参加活动获取的积分
	public double giveIntegral;//参加活动获取的积分number

	//类型	string	参考sys.promotionplan.plantype
	public String planType;//类型string参考sys.promotionplan.plantype

	//类型描述	string
	public String planTypeName;//类型描述string

	//活动状态	number	1正常 ，2 未开始，3已过期
	public int planStatus;//活动状态number1正常，2未开始，3已过期

	//参加活动，获取的优惠券
	public String giveCouponId;//参加活动，获取的优惠券string

	// 等级ID	string
	public String levelId;// 等级IDstring

	//			子类型	string
	public String spType;//	子类型string

	//		子类型描述	string
	public String spTypeName;//子类型描述string

	//		活动方案ID	string
	public String planId;//活动方案IDstring

	//		活动方案标题	string
	public String planTitle;//活动方案标题string

	//		活动方案类别	string
	public String planName;//活动方案类别string

	//促销按钮对象
	public Bean_ButtonCtrl buttonCtrl;//促销按钮对象object

}
