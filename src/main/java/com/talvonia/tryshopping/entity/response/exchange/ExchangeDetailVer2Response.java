/*
 * Carries a second form of return detail: company name and phone, print date, guide, receipt
 * remark and template, the member, the refund record, the goods list and the payment list. Every
 * field is public and also has a getter, and every field except printDate has a setter. Each
 * setter stores the reference it is given without copying it, so later changes to a passed list
 * show through this response, and passing null clears the field.
 */
package com.talvonia.tryshopping.entity.response.exchange;

import com.talvonia.tryshopping.entity.model.GuideInfoBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.PaymentTypeBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.order_tuihuo.Bean_refund;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

/**
 * 退换货单详情 详情接口 响应类
 * 
 *
 */
public class ExchangeDetailVer2Response extends BaseResponse{
//	   companyName            ||  String  公司名称
//	   companyPhone           ||  String  公司电话
//	   receiptRemark          ||  String  小票备注
//	   receiptTemplate        ||  String  小票模版
//	   member                 ||  json    会员详情
//	   refund                 ||  json    退货单明细信息
//	   items                  ||  array   商品列表

	public String companyName;
	public String companyPhone;
	/**
	 * printDate has no setter, so it is filled only by assigning the public field directly.
	 */
	public String printDate;
	public GuideInfoBean guideInfo;
	public String receiptRemark;
	public String receiptTemplate;
	
	public MemberItemBean member;
	public Bean_refund refund;
	/**
	 * items has the same element type as ToExchangeResponse.orderItem, so one list can be handed
	 * between the two without conversion.
	 */
	public List<Bean_DataLine_SearchGood2> items;

	/**
	 * payment is absent from the field table above; it stays null until setPayment or a direct
	 * assignment fills it.
	 */
	public List<PaymentTypeBean> payment;
	
	public List<PaymentTypeBean> getPayment() {
		return payment;
	}

	public void setPayment(List<PaymentTypeBean> payment) {
		this.payment = payment;
	}

	public String getPrintDate() {
		return printDate;
	}

	public GuideInfoBean getGuideInfo() {
		return guideInfo;
	}

	public void setGuideInfo(GuideInfoBean guideInfo) {
		this.guideInfo = guideInfo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	
	public String getReceiptRemark() {
		return receiptRemark;
	}

	public void setReceiptRemark(String receiptRemark) {
		this.receiptRemark = receiptRemark;
	}

	public String getReceiptTemplate() {
		return receiptTemplate;
	}

	public void setReceiptTemplate(String receiptTemplate) {
		this.receiptTemplate = receiptTemplate;
	}

	public void setItems(List<Bean_DataLine_SearchGood2> items) {
		this.items = items;
	}

	public List<Bean_DataLine_SearchGood2> getItems() {
		return items;
	}

	public MemberItemBean getMember() {
		return member;
	}

	public void setMember(MemberItemBean member) {
		this.member = member;
	}

	public void setRefund(Bean_refund refund) {
		this.refund = refund;
	}

	public Bean_refund getRefund() {
		return refund;
	}
	
	
}
