/*
 * Plain data holder for an address record: seven public String fields with no logic or validation.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

public class Bean_Address_daifa
{
	public String address;
	public String consignee;//收货人姓名
	public String deliveryDate;
	public String deliveryDateStr;
	public String phone;
	public String deliveryType;
	public String deliveryTypeName;
}
