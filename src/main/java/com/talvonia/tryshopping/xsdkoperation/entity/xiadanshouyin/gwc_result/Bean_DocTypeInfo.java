package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Document type with pickup deadline and credit period.
 */
public  class Bean_DocTypeInfo{
	public String docType;//类型string

	//提货期限类型描述
	public String docTypeName;//提货期限类型描述

	//提货期限天数number
	public int takeExpiryDays;//提货期限天数number

	//预计提货日期string
	public String takeExpiryDate;//预计提货日期string

	//账期天数，使用积分兑换不需要
	public int creditPeriod;//账期天数，使用积分兑换不需要

	//账期描述
	public String creditPeriodName;//账期描述

}
