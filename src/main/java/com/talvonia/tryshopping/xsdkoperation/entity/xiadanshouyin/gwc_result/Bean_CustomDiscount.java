package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Manual discount on one item.
 */
public  class Bean_CustomDiscount{
	//折后价
	public double discountVal;// 折后价number

	//0 自定义总额折扣 1自定义折扣到单品
	public int customDiscountType;//	0 自定义总额折扣 1自定义折扣到单品int

	//折扣描述
	public String customDiscountTypeName;//折扣描述string
}
