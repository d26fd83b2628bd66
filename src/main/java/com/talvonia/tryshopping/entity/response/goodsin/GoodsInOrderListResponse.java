/*
 * Extends PageResponse with a public list of GoodsInOrderItemBean rows that can be read or
 * replaced directly or through the getter and setter, which share one reference.
 */
package com.talvonia.tryshopping.entity.response.goodsin;

import com.talvonia.tryshopping.entity.model.goodsin.GoodsInOrderItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class GoodsInOrderListResponse extends PageResponse{

    public List<GoodsInOrderItemBean> getDataLine() {
        return DataLine;
    }

    public void setDataLine(List<GoodsInOrderItemBean> dataLine) {
        DataLine = dataLine;
    }

    public List<GoodsInOrderItemBean> DataLine;
}
