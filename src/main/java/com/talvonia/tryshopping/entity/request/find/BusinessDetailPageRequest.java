/*
 * Identifies a business item by id for the Discover/Business/DetailPage API code. The id is the
 * only field and is set once.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className BusinessDetailPageRequest
 */
@ApiCode(value = "Discover/Business/DetailPage")
public class BusinessDetailPageRequest extends BaseRequest{
	private String infoId;
	public BusinessDetailPageRequest(String infoId) {
		this.infoId = infoId;
	}
}
