/*
 * Searches products a page at a time under the ApiCode "Product/Search" and extends PageRequest.
 * The single constructor sets sword, filterType, orderId and sourceId. Because these fields are
 * public, callers can change them afterwards.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

//获取商品列表
@ApiCode("Product/Search")
public class ProductSearchRequest extends PageRequest {
    public String sword;
    public String filterType;
    public String orderId;
    public String sourceId;

    public ProductSearchRequest(String sword, String filterType, String orderId, String sourceId) {
        this.sword = sword;
        this.filterType = filterType;
        this.orderId = orderId;
        this.sourceId = sourceId;
    }
}
