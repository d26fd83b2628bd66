/*
 * Paged response for one gift plan: its type, title and id, the gift items in DataLine, and two
 * quantities for gifts that may be chosen and given. All fields are public, and every field except
 * planType has both a getter and a setter. Setters store values as given, with no range or null
 * checks.
 */
package com.talvonia.tryshopping.entity.response.shopcart;

import com.talvonia.tryshopping.entity.model.shopcart.ShopcartGiftsItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ShopCartNGiftsResponse extends PageResponse {

	/**
	 * Only this field lacks a setter, so it can be written only through direct public access.
	 */
	public String planType; //	（赠品）赠送方式
	public String		planTitle;			//  购物车中可用赠送分组
	//要集合赠品
	public List<ShopcartGiftsItemBean> DataLine;
	public String		planId;		//活动编号
	/**
	 * Unlike ShopCartNAddGiftResponse, these counts are doubles, so they default to 0.0 and can
	 * hold fractions.
	 */
	public double		getQty;				//	可要集合赠品数量
	public double		giveQty	;			//	可赠送赠品数量

	public String getPlanType() {
		return planType;
	}

	public String getPlanId() {
		return planId;
	}

	public double getGetQty() {
		return getQty;
	}

	public double getGiveQty() {
		return giveQty;
	}

	public List<ShopcartGiftsItemBean> getDataLine() {
		return DataLine;
	}

	public String getPlanTitle() {
		return planTitle;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setDataLine(List<ShopcartGiftsItemBean> dataLine) {
		DataLine = dataLine;
	}

	public void setGetQty(double getQty) {
		this.getQty = getQty;
	}

	public void setGiveQty(double giveQty) {
		this.giveQty = giveQty;
	}

	public void setPlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}
}
