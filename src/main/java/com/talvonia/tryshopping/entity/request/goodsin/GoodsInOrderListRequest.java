/*
 * Paged list query for goods-in orders under GoodsIn/Order/List, adding a sword field, a sort
 * field and direction, and filter beans to the paging fields from PageRequest.
 */
package com.talvonia.tryshopping.entity.request.goodsin;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("GoodsIn/Order/List")
public class GoodsInOrderListRequest extends PageRequest {

    public String sword;

    public String orderField;

    public String orderSort;

    public List<FilterBean> searchBeans;

    /**
     * Leaves sword null; all the fields are public, so a caller can assign it directly after
     * construction.
     */
    public GoodsInOrderListRequest(String orderField, String orderSort, List<FilterBean> searchBeans) {
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
    }
}
