/*
 * Holds the delivery method and the pickup date and time text for the cart result.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

public  class Bean_DeliveryTypeInfo{
	public String deliveryType;//配送方式类型string
	public String deliveryTypeName;//类型描述string
	public String takeDate;//自提单拿货日期string
	public String takeTimeQuantums;//时间描述string
}
