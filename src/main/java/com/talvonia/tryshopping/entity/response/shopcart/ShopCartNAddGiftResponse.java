/*
 * Response carrying two int gift counts, giveQty and getQty; both are private with getters only
 * and default to zero.
 */
package com.talvonia.tryshopping.entity.response.shopcart;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ShopCartNAddGiftResponse extends BaseResponse {
	 
	
	private int giveQty;
	private	int getQty;

	public int getGiveQty() {
		return giveQty;
	}

	public int getGetQty() {
		return getQty;
	}
}
