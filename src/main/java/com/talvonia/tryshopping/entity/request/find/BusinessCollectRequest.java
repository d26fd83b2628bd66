/*
 * Names the business item to collect by its id, tagged with the Discover/Business/Collect API
 * code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode(value = "Discover/Business/Collect")
public class BusinessCollectRequest extends BaseRequest{
	private String infoId;
	/**
	 * The id is stored without checks.
	 */
	public BusinessCollectRequest(String infoId) {
		this.infoId = infoId;
	}
}
