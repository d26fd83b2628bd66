/*
 * Plain data holder for one row of a paged list; Bean_Data_daifaList.content holds these rows.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

public class Bean_Content_daifaList
{
	public String orderNo;
	public String sourceOrderNo;
	public String orderType;
	public String orderTypeName;
	public String createName;
	public String memberPhone;
	public String memberName;
	public String remark;
	public String id;
	public String createDate;
	public String status;
	public String statusName;
	public String companyName;
	/**
	 * Totals are doubles, so fractional values fit; unset fields stay 0.0.
	 */
	public double totalQuantity;
	public double totalRealAmount;
}
