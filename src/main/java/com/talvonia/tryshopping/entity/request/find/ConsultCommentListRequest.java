/*
 * Requests a page of comments on a household item. It extends PageRequest and adds only the item
 * id, stored without checks.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className ConsultCommentListRequest
 */
@ApiCode(value = "Discover/Household/Comments")
public class ConsultCommentListRequest extends PageRequest{
	private String infoId;
	public ConsultCommentListRequest(String infoId) {
		this.infoId = infoId;
	}
}
