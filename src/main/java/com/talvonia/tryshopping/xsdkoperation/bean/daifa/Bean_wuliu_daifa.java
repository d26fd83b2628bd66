/*
 * Plain data holder for one entry of Bean_Data_daifa.deliverys; all of its fields are strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

public class Bean_wuliu_daifa
{
	public String expressCompany;
	public String expressNumber;
	public String createDate;//发货时间
	public String deliveryNo;
	public String deliveryId;
}
