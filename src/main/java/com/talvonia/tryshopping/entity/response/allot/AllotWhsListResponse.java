/*
 * Pages through warehouses for a transfer and serves both the outgoing and the incoming warehouse
 * list.
 */
package com.talvonia.tryshopping.entity.response.allot;

import com.talvonia.tryshopping.entity.model.allot.AllotWhslistBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 调拨调出仓，调入仓公用
 */

public class AllotWhsListResponse extends PageResponse {


    /**
     * Private with no setter here, so getDataLine returns null if it was never filled.
     */
    private List<AllotWhslistBean> DataLine;

    public List<AllotWhslistBean> getDataLine() {
        return DataLine;
    }
}
