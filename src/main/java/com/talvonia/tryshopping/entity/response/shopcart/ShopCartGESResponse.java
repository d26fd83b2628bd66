/*
 * Response listing what the cart can offer beyond its goods: exchange-purchase items, gifts and
 * suits. Exchange items and gifts share the ShopcartGiftsItemBean type, while suits use their own
 * bean. Each list has a public field plus a getter and a setter, and each setter stores the given
 * reference without copying it.
 */
package com.talvonia.tryshopping.entity.response.shopcart;

import com.talvonia.tryshopping.entity.model.shopcart.ShopCartSuitsItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopcartGiftsItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ShopCartGESResponse extends BaseResponse{

	public List<ShopcartGiftsItemBean> exchangeItems;//换购商品
	public List<ShopcartGiftsItemBean> gifts; //购物车可送赠品
	public List<ShopCartSuitsItemBean> suits; //购物车可用套装
	
	public List<ShopcartGiftsItemBean> getExchangeItems() {
		return exchangeItems;
	}
	public void setExchangeItems(List<ShopcartGiftsItemBean> exchangeItems) {
		this.exchangeItems = exchangeItems;
	}
	public List<ShopcartGiftsItemBean> getGifts() {
		return gifts;
	}
	public void setGifts(List<ShopcartGiftsItemBean> gifts) {
		this.gifts = gifts;
	}
	public List<ShopCartSuitsItemBean> getSuits() {
		return suits;
	}
	public void setSuits(List<ShopCartSuitsItemBean> suits) {
		this.suits = suits;
	} 
	
	
}
