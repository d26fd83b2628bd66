/*
 * Carries one comment on a train item, holding its id and text, tagged with the
 * Discover/Train/AddComment API code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className AddTrainCommentRequest
 */
@ApiCode(value = "Discover/Train/AddComment")
public class AddTrainCommentRequest extends BaseRequest{

	private String infoId;
	private String content;

	/**
	 * Both fields are set only here and are never checked.
	 */
	public AddTrainCommentRequest(String infoId, String content) {
		this.infoId = infoId;
		this.content = content;
	}
}
