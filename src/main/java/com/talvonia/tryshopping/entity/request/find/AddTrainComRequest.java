/*
 * Carries a train item id and comment text under the Discover/Train/AddComment code, the same code
 * AddTrainCommentRequest uses.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode(value = "Discover/Train/AddComment")
public class AddTrainComRequest extends BaseRequest{

	private String infoId;
	private String content;

	public AddTrainComRequest(String infoId, String content) {
		this.infoId = infoId;
		this.content = content;
	}
}
