/*
 * Carries what a return or exchange screen needs: the member, the source order, its goods, the
 * guide, the delivery link and any deposit orders. Every field is public. deliveryId and
 * isDelivery have no accessors and are used only as fields. Setters store the passed reference as
 * is, with no copy and no null check.
 */
package com.talvonia.tryshopping.entity.response.exchange;

import com.talvonia.tryshopping.entity.model.GuideInfoBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_deduct_depositOrder;

import java.util.List;

/**
 * 退换货界面 响应类
 *
 *
 */
public class ToExchangeResponse extends BaseResponse {

	public MemberItemBean member;
	public OrderItemBean order;
	public List<Bean_DataLine_SearchGood2> orderItem;
	public GuideInfoBean guideInfo;
	public String deliveryId; // 配送单号
	/**
	 * As an int, an unset isDelivery reads 0, the same value as "no delivery order", so a reader
	 * cannot tell the two cases apart.
	 */
	public int isDelivery; // 是否有配送单:0.否；1.是;
	/**
	 * depositOrders stays null until setDepositOrders or a direct assignment fills it.
	 */
	public List<Bean_deduct_depositOrder> depositOrders;

	public List<Bean_deduct_depositOrder> getDepositOrders() {
		return depositOrders;
	}

	public void setDepositOrders(List<Bean_deduct_depositOrder> depositOrders) {
		this.depositOrders = depositOrders;
	}

	public MemberItemBean getMember() {
		return member;
	}

	public void setMember(MemberItemBean member) {
		this.member = member;
	}

	public OrderItemBean getOrder() {
		return order;
	}

	public void setOrder(OrderItemBean order) {
		this.order = order;
	}

	public List<Bean_DataLine_SearchGood2> getOrderItem() {
		return orderItem;
	}

	public void setOrderItem(List<Bean_DataLine_SearchGood2> orderItem) {
		this.orderItem = orderItem;
	}

	public GuideInfoBean getGuideInfo() {
		return guideInfo;
	}

	public void setGuideInfo(GuideInfoBean guideInfo) {
		this.guideInfo = guideInfo;
	}
}
