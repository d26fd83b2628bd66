/*
 * Serializable request naming the content id, content type and share target, plus a token id. The
 * constructor sets all four strings, which otherwise default to empty.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model;

import java.io.Serializable;

public class Request_get_share_url_to_weixin implements Serializable {

    public String tokenId = "", contentType = "";
    public String contentId = "", shareTarget = "";

    public Request_get_share_url_to_weixin(String tokenId, String contentType, String contentId, String shareTarget) {
        this.tokenId = tokenId;
        this.contentType = contentType;
        this.contentId = contentId;
        this.shareTarget = shareTarget;
    }
}
