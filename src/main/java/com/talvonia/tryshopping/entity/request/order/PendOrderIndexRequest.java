/*
 * Paged list query for pending orders on PendOrder/List. Paging comes from PageRequest, and this
 * class adds the sort field, sort direction and filter list.
 */
package com.talvonia.tryshopping.entity.request.order;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("PendOrder/List")
public class PendOrderIndexRequest extends PageRequest {
    private String orderField;
    private String orderSort;
    /**
     * Stored as passed, so a null filter list stays null.
     */
    private List<FilterBean> searchBeans;

    public PendOrderIndexRequest(String orderField, String orderSort, List<FilterBean> searchBeans) {
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
    }

}
