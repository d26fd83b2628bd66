/*
 * Carries one comment for a business item, holding the item id and the text, tagged with the
 * Discover/Business/AddComment API code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className AddBusinessCommentRequest
 */
@ApiCode(value = "Discover/Business/AddComment")
public class AddBusinessCommentRequest extends BaseRequest{

	private String infoId;
	private String content;

	/**
	 * Stores both arguments as given, with no null or blank check.
	 */
	public AddBusinessCommentRequest(String infoId, String content) {
		this.infoId = infoId;
		this.content = content;
	}
}
