/*
 * Requests a page of shelves under the ApiCode "Business/Shelf/List" through PageRequest. Its
 * private sort field name, sort direction and FilterBean filter list are set only by the
 * constructor.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

//货架列表
@ApiCode("Business/Shelf/List")
public class StockRequest extends PageRequest {
    private String shelfField;
    private String shelfSort;
    private List<FilterBean> searchBeans;

    public StockRequest(String shelfField, String shelfSort, List<FilterBean> searchBeans) {
        this.shelfField = shelfField;
        this.shelfSort = shelfSort;
        this.searchBeans = searchBeans;
    }
}
