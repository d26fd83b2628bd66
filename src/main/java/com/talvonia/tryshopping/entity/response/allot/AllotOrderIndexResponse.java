/*
 * Holds one page of transfer orders as a list in DataLine, with the paging counters and isLastPage
 * inherited from PageResponse.
 */
package com.talvonia.tryshopping.entity.response.allot;

import com.talvonia.tryshopping.entity.model.allot.AllotOrderItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 查询调拨单http协议接口--首页返回类
 */

public class AllotOrderIndexResponse extends PageResponse {
    /**
     * Public and settable, so it stays null until assigned; check it before iterating.
     */
    public List<AllotOrderItemBean> DataLine;

    public List<AllotOrderItemBean> getDataLine() {
        return DataLine;
    }

    public void setDataLine(List<AllotOrderItemBean> dataLine) {
        DataLine = dataLine;
    }
}
