package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Whole order manual discount; same shape as the per item discount.
 */
public  class Bean_OrderCustomDiscount{
	//折后价number
	public double discountVal;//		折后价number

	// 0 自定义总额折扣 1自定义折扣到单品int
	public int customDiscountType;//	0 自定义总额折扣 1自定义折扣到单品int

	// 折扣描述string
	public String customDiscountTypeName;//	折扣描述string

}
