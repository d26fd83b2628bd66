/*
 * Identifies one circle post by mcId for the Discover/MCircle/Detail API code. The id is stored as
 * given.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className MerchantDetailRequest
 */
@ApiCode(value = "Discover/MCircle/Detail")
public class MerchantDetailRequest extends BaseRequest{

	private String mcId;

	public MerchantDetailRequest(String mcId) {
		this.mcId = mcId;
	}
}
