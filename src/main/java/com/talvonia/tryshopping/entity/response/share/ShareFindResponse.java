/*
 * Response holding a share description and a share URL; both are private with getters only, so
 * nothing here sets them.
 */
package com.talvonia.tryshopping.entity.response.share;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ShareFindResponse extends BaseResponse {

	private String shareDescription;

	private String shareUrl;
	
	public String getShareUrl() {
		return shareUrl;
	}

	public String getShareDescription() {
		return shareDescription;
	}
}
