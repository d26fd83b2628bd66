/*
 * Plain data holder for one record's detail, carried in Response_daifaDetail.data, that groups an
 * order detail, an address, linked source orders and a list of Bean_wuliu_daifa entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_SourceJson_guanlian_order;

import java.util.List;

public class Bean_Data_daifa
{
	public Bean_OrderDetail_daifa orderDetail;
	public Bean_Address_daifa address;
	public String id;
	public String orderNo;
	public String sourceOrderNo;
	/**
	 * An int here, while Bean_Content_daifaList.orderType is a String.
	 */
	public int orderType;
	public String orderTypeName;
	public String status;
	public String statusName;
	public String sourceOrderId;
	public String companyId;
	public String companyName;
	public double totalAmount;
	public double totalRealAmount;
	public String remark;
	public List<Bean_SourceJson_guanlian_order> sourceOrders;
	public List<Bean_wuliu_daifa> deliverys;
	public double totalQuantity;
}
