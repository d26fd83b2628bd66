/*
 * Asks the discover endpoint for the share URL of one piece of content, identified by its content
 * type and id.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Discover/getShareUrl")
public class ShareFindRequest extends BaseRequest {
    private String contentType;
    private String contentId;

    public ShareFindRequest(String contentType, String contentId) {
        this.contentId = contentId;
        this.contentType = contentType;
    }
}
