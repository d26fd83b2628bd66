/*
 * Carries the data for one delivery order's detail screen: print date, guide, receipt remark and
 * template, a receipt attachment, the delivery record, the member, the ordered goods, the sender,
 * the source orders and the order itself, plus whatever it inherits from BaseResponse. Every field
 * is public, most have a plain getter, and only order has a setter. Any field never assigned reads
 * as null, lists included, so callers check before iterating.
 */
package com.talvonia.tryshopping.entity.response.delivery;

import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.GuideInfoBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.OrderDetailBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_peisong.Bean_peisongOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.order_peisong.Bean_peisongOrderFujian;

import java.io.Serializable;
import java.util.List;

public class DeliveryDetailResponse extends BaseResponse implements Serializable {

	public String printDate;
	public GuideInfoBean guideInfo;
	public String receiptRemark;
	public String receiptTemplate;
	/**
	 * receiptCertificate and sourceOrder have no getter, so they can only be read or set through
	 * the public field.
	 */
	public Bean_peisongOrderFujian  receiptCertificate;
	public Bean_peisongOrderDetail  delivery;
	public MemberItemBean member;
	public List<CommonGoodsInfoBean> orderItem;
	public MakeMember send;
	public List<Bean_orderDetail_sourceOrder> sourceOrder;
	public OrderDetailBean order;
	
	
	
	public String getPrintDate() {
		return printDate;
	}

	public GuideInfoBean getGuideInfo() {
		return guideInfo;
	}
	
	public String getReceiptRemark() {
		return receiptRemark;
	}

	public String getReceiptTemplate() {
		return receiptTemplate;
	}

	public Bean_peisongOrderDetail getDelivery() {
		return delivery;
	}


	public MemberItemBean getMember() {
		return member;
	}


	public List<CommonGoodsInfoBean> getOrderItem() {
		return orderItem;
	}


	public MakeMember getSend() {
		return send;
	}


	public OrderDetailBean getOrder() {
		return order;
	}

	public void setOrder(OrderDetailBean order) {
		this.order = order;
	}
}
