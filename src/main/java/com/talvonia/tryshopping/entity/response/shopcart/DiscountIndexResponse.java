/*
 * Response returning a goods list together with the discount the cart may give, each with a getter
 * and setter. The fields are also public, so callers can bypass the accessors.
 */
package com.talvonia.tryshopping.entity.response.shopcart;

import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class DiscountIndexResponse extends BaseResponse{

	public List<GoodsBean> DataLine; //	返回的商品集合
	/**
	 * As a double, this field defaults to 0.0 when never set.
	 */
	public double trunDiscount	; //购物车可给折数
	
	public List<GoodsBean> getDataLine() {
		return DataLine;
	}
	public void setDataLine(List<GoodsBean> dataLine) {
		DataLine = dataLine;
	}
	
	public double getTrunDiscount() {
		return trunDiscount;
	}
	public void setTrunDiscount(double trunDiscount) {
		this.trunDiscount = trunDiscount;
	}

}
