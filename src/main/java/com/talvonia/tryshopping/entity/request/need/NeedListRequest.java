/*
 * Paged query for need orders. Paging fields come from PageRequest, and this class adds a sort
 * field, a sort direction and a list of filters.
 */
package com.talvonia.tryshopping.entity.request.need;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/NeedOrder/List")
public class NeedListRequest extends PageRequest {
    private String orderField;
    private String orderSort;
    /**
     * Stored exactly as passed, so a null or empty filter list stays null or empty.
     */
    private List<FilterBean> searchBeans;

    public NeedListRequest(String orderField, String orderSort, List<FilterBean> searchBeans) {
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
    }
}
