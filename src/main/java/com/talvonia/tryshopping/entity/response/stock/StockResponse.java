/*
 * Holds one page of StockBean rows. DataLine is private and has only a getter, so it is null until
 * it is filled.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.model.stock.StockBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 调价列表
 */
public class StockResponse extends PageResponse {

    private List<StockBean> DataLine;


    public List<StockBean> getDataLine() {
        return DataLine;
    }
}
