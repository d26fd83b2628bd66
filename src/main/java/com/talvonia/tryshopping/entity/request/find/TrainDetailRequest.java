/*
 * Identifies a train item by id for the Discover/Train/Detail API code. The id is stored as given
 * and never changed.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className TrainDetailRequest
 */
@ApiCode(value = "Discover/Train/Detail")
public class TrainDetailRequest extends BaseRequest{

	private String infoId;
	public TrainDetailRequest(String infoId) {
		this.infoId = infoId;
	}
}
