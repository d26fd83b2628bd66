/*
 * Plain data holder nested as Bean_Data_daifa.orderDetail; every field is a String, including the
 * dates, statuses and names.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

public class Bean_OrderDetail_daifa
{
	public String orderId;
	public String docType;
	public String docTypeName;
	public String memberName;
	public String memberPhone;
	public String orderDocType;
	public String cashierName;
	public String cancelDate;
	public String cancelName;
	public String postingDate;
	public String remark;
	public String refundApplyDate;
	public String refundAcceptName;
	public String createDate;
	public String createName;
	public String refundAcceptDate;
	public String payStatus;
	public String payStatusName;
	public String orderStatus;
	public String orderStatusName;
	public String userName;
	/**
	 * The name comapnyName stays as spelled; renaming it changes the key that any name-based field
	 * mapping would match.
	 */
	public String comapnyName;
	public String orderNo;
	public String orderDocTypeName;
}
