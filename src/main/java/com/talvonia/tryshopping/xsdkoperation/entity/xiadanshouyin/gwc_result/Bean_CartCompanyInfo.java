package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Store context of the cart order.
 */
public  class Bean_CartCompanyInfo{
	public String companyId;//	订单所属店铺ID	string
	public String companyName;//	订单所属店铺名称	string
	public String priceListId;//	订单所属店铺报价单	string
	public String groupId;//	订单所属店铺所属品牌	string
	/**
	 * When isMdiscount is 1, prices are multiplied by 0.7; for example 100 becomes 70. The value 0
	 * leaves prices unchanged.
	 */
	public int isMdiscount;//	是否需要价格乘以0.7 0 不用 ， 1需要
}
