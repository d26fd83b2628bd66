/*
 * Serializable share-confirmation request with a token id, content type, content id and share
 * target. All four are set by the constructor and otherwise default to empty.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent;

import java.io.Serializable;

public class Request_public_share_confirm implements Serializable {

    public String tokenId = "", contentType = "";
    public String contentId = "", shareTarget = "";

    public Request_public_share_confirm(String tokenId, String contentType, String contentId, String shareTarget) {
        this.tokenId = tokenId;
        this.contentType = contentType;
        this.contentId = contentId;
        this.shareTarget = shareTarget;
    }
}
