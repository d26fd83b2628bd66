/*
 * Carries the token id and upload type for an upload-parameters request; the only constructor sets
 * both.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model;

public class Request_GetUPYUNParamsFROM {

    public String tokenId = "", uploadType = "";

    public Request_GetUPYUNParamsFROM(String tokenId, String uploadType) {
        this.tokenId = tokenId;
        this.uploadType = uploadType;
    }
}
