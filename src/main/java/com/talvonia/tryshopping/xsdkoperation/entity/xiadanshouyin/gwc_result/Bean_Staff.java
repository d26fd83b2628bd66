package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Shop assistant on the cart or line.
 */
public  class Bean_Staff{

	//导购ID	string
	public String staffId;//导购IDstring

	//导购编号	string
	public String staffCode;//导购编号string

	//导购姓名	string
	public String staffName;//导购姓名string

}
