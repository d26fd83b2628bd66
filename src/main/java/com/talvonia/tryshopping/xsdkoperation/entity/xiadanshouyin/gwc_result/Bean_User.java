package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Operator of the cart; userType codes are not listed here.
 */
public  class Bean_User{
	//操作人ID
	public String userId;//操作人IDstring

	//操作人名称
	public String userName;//操作人名称string

	//操作人类型number
	public int userType;//操作人类型number

}
