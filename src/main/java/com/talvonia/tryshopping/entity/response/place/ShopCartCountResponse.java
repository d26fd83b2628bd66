/*
 * Returns totalQty and totalMoney as read-only doubles, and both stay 0.0 unless filled by
 * reflection.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ShopCartCountResponse extends BaseResponse{

    private double totalQty;
    private double totalMoney;

    public double getTotalQty() {
        return totalQty;
    }

    public double getTotalMoney() {
        return totalMoney;
    }
}
