/*
 * Response describing one share: its text, title, link, channel, image path and the content it
 * points to. All seven strings are private with getters only, and the class declares no way to set
 * them.
 */
package com.talvonia.tryshopping.entity.response.share;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ShareResponse extends BaseResponse {

	private String shareDescription,title;

	private String shareUrl;

	private	String shareTarget	;//分享对象 此分享的渠道
	private	String imageUrl	;//图片路径
	private	String contentType		;//内容类型
	private	String contentId	;//内容Id

	public String getShareDescription() {
		return shareDescription;
	}

	public String getTitle() {
		return title;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getShareTarget() {
		return shareTarget;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContentId() {
		return contentId;
	}
}
