/*
 * Asks for one page of comments on a business item. It extends PageRequest and adds only the item
 * id, which is stored as given.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className BusinessCommentListRequest
 */
@ApiCode(value = "Discover/Business/Comments")
public class BusinessCommentListRequest extends PageRequest{
	private String infoId;
	public BusinessCommentListRequest(String infoId) {
		this.infoId = infoId;
	}
}
