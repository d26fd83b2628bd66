/*
 * Returns two quantities after a stock-check update, as public doubles.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class CheckVouchUpdateResponse extends BaseResponse {

    public double quantity;
    public double totalQuantity;
}
