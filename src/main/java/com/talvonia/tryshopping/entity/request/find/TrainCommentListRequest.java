/*
 * Requests a page of comments on a train item, adding the item id to what PageRequest already
 * carries.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className TrainCommentListRequest
 */
@ApiCode(value = "Discover/Train/Comments")
public class TrainCommentListRequest extends PageRequest{
	private String infoId;

	public TrainCommentListRequest(String infoId) {
		this.infoId = infoId;
	}
}
