/*
 * Paging request for promotion material. The constructor takes pageSize before pageIndex, so
 * (token, 20, 1) means page 1 with 20 items.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model.promotion;

/**
 * 营销素材请求mode
 */
public class PromotionListRequest {

    public int pageIndex;
    public int pageSize;
    public String tokenId;

    public PromotionListRequest(String tokenId, int pageSize, int pageIndex) {
        this.tokenId = tokenId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
