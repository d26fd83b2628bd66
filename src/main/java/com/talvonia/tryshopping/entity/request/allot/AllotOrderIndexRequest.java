/*
 * Paged allot order list request for 'Allot/Order/List', carrying orderField, orderSort and a list
 * of FilterBean filters.
 */
package com.talvonia.tryshopping.entity.request.allot;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Allot/Order/List")
public class AllotOrderIndexRequest extends PageRequest{

    /**
     * Not set by the constructor, so it stays null unless a caller assigns the public field
     * directly.
     */
    public String sword;
    public String orderField;
    public String orderSort;
    public List<FilterBean> searchBeans;

    public AllotOrderIndexRequest(String orderField, String orderSort, List<FilterBean> searchBeans) {
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
    }
}
