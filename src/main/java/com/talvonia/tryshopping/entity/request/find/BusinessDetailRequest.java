/*
 * Identifies a business item by id for the Discover/Business/Detail API code, which differs from
 * the DetailPage request's code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className BusinessDetailRequest
 */
@ApiCode(value = "Discover/Business/Detail")
public class BusinessDetailRequest extends BaseRequest{
	private String infoId;
	public BusinessDetailRequest(String infoId) {
		this.infoId = infoId;
	}
}
