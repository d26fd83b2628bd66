/*
 * Returns one price-change document as a header bean in shelf and its line items in shelfItem.
 * Both are public and both have getters.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.model.stock.StockDetailBean;
import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 调价详情
 */
public class StockDetailResponse extends BaseResponse {

    public StockDetailBean shelf;
    public List<StockDetailItemBean> shelfItem;


    public StockDetailBean getShelf() {
        return shelf;
    }

    public List<StockDetailItemBean> getShelfItem() {
        return shelfItem;
    }
}
