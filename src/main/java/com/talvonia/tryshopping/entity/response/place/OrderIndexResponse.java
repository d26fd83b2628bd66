/*
 * Holds one page of OrderItemBean rows in the public DataLine. PendOrderIndexResponse reuses this
 * class unchanged.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class OrderIndexResponse extends PageResponse{

    public List<OrderItemBean> getDataLine() {
        return DataLine;
    }

    public List<OrderItemBean> DataLine;

}
