/*
 * Request object holding one item ID, tagged with the Discover/Supply/Agency API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 商品代采--业务通信
 */
@ApiCode("Discover/Supply/Agency")
public class SourceProductToDXRequest extends BaseRequest {

    private String itemId;//ItemId	String	Y			商品id

    public SourceProductToDXRequest(String itemId) {
        // Stored as given, with no setter.
        this.itemId = itemId;
    }
}
