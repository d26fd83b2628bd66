/*
 * Returns an item list in DataLine together with an int totalQuantity and a double totalMoney, all
 * read-only.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.ConfirmOrderItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ConfirmOrderResponse extends BaseResponse{

    /**
     * totalQuantity is an int here, while other responses keep quantities as doubles, so it holds
     * whole numbers only.
     */
    private int totalQuantity;
    private double totalMoney;
    private List<ConfirmOrderItemBean> DataLine;

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public List<ConfirmOrderItemBean> getDataLine() {
        return DataLine;
    }


}
