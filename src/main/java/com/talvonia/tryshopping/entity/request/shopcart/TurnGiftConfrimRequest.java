/*
 * Request holding a list of shop cart ids, stored as passed without copying, so a null or empty
 * list is kept unchanged.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/TrunDonation")
public class TurnGiftConfrimRequest extends BaseRequest {
    private List<String> shopCartIds;

    public TurnGiftConfrimRequest(List<String> shopCartIds) {
        this.shopCartIds = shopCartIds;
    }
}
