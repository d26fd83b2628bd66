/*
 * Names a train item to collect by its id, under the Discover/Train/Collect API code, and stores
 * the id as given.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode(value = "Discover/Train/Collect")
public class CollectTrainRequest extends BaseRequest{
	private String infoId;
	public CollectTrainRequest(String infoId) {
		this.infoId = infoId;
	}
}
