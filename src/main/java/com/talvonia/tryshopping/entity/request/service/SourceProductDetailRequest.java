/*
 * Request object holding one item ID under Discover/Supply/DetailProduct, set once in the
 * constructor.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 产品详情---业务通信
 */
@ApiCode("Discover/Supply/DetailProduct")
public class SourceProductDetailRequest extends BaseRequest {

    private String itemId;//ItemId	String	Y			商品id

    public SourceProductDetailRequest(String itemId) {
        // No validation is done, so null passes through.
        this.itemId = itemId;
    }
}
