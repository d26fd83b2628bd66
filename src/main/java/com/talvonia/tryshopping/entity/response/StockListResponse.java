/*
 * Returns the whole stock list in one response. It extends BaseResponse, not PageResponse, so it
 * carries no paging.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.stock.StockList;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 描述：获取用户库存
 */
public class StockListResponse extends BaseResponse {

    private List<StockList> DataLine;

    public List<StockList> getDataLine() {
        return DataLine;
    }
}
