/*
 * Request that adds no fields to BaseRequest, so its @ApiCode value is all that distinguishes it.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/TrunList")
public class TrunGiftRequest extends BaseRequest {

    public TrunGiftRequest() {
    }
}
