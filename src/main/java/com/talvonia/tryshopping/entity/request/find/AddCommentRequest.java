/*
 * Carries one comment for a circle post, keyed by mcId, tagged with the
 * Discover/MCircle/AddComment API code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className AddCommentRequest
 */
@ApiCode(value = "Discover/MCircle/AddComment")
public class AddCommentRequest extends BaseRequest{
	private String mcId;
	private String content;

	/**
	 * Values are kept as passed, without checks.
	 */
	public AddCommentRequest(String mcId, String content) {
		this.mcId = mcId;
		this.content = content;
	}
}
