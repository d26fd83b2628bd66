/*
 * Request wrapping a list of TurnDiscountUpBean items. The constructor stores the caller's list
 * reference without copying, so later changes to that list show up here.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.model.shopcart.TurnDiscountUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/TrunDiscount")
public class TurnDiscountRequest extends BaseRequest {
    private List<TurnDiscountUpBean> items;

    public TurnDiscountRequest(List<TurnDiscountUpBean> items) {
        this.items = items;
    }
}
