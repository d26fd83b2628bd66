/*
 * Names a household item to collect by its id, under the Discover/Household/Collect API code. The
 * id is stored without checks.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className CollectRequest
 */
@ApiCode(value = "Discover/Household/Collect")
public class CollectRequest extends BaseRequest{
	private String infoId;
	public CollectRequest(String infoId) {
		this.infoId = infoId;
	}
}
