/*
 * Carries one comment on a household information item, holding its id and the text, tagged with
 * the Discover/Household/AddComment API code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className AddConsultCommentRequest
 */
@ApiCode(value = "Discover/Household/AddComment")
public class AddConsultCommentRequest extends BaseRequest{
	private String infoId;
	private String content;

	/**
	 * Arguments are stored without checks, and nothing in the class changes them afterwards.
	 */
	public AddConsultCommentRequest(String infoId, String content) {
		this.infoId = infoId;
		this.content = content;
	}
}
