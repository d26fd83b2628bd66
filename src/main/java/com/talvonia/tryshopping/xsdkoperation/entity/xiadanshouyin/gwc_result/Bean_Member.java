package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Member attached to the cart.
 */
public  class Bean_Member{

	//会员ID	string
	public String id;//会员IDstring

	//会员姓名	string
	public String userName;//会员姓名string

	//会员等级	string
	public String grade;//会员等级string

	//	会员等级描述	string
	public String gradeName;//会员等级描述string

}
