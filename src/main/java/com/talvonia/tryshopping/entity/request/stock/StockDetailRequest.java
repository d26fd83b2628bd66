/*
 * Carries the shelfId of one shelf under the ApiCode "Business/Shelf/Detail", set only through its
 * single constructor.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Shelf/Detail")
public class StockDetailRequest extends BaseRequest {
    private String shelfId;

    public StockDetailRequest(String shelfId) {
        this.shelfId = shelfId;
    }
}
