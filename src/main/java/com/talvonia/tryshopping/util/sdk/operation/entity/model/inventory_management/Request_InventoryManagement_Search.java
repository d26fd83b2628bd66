/*
 * Inventory search request carrying paging, sort field and direction, a search word and a list of
 * advanced search beans. Neither constructor sets tokenId, so callers must assign it themselves.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model.inventory_management;

import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_XSearch_high_grade;

import java.util.ArrayList;
import java.util.List;

public class Request_InventoryManagement_Search {

    public String tokenId, orderField, orderSort, sword;
    public int pageIndex, pageSize;
    public List<Bean_XSearch_high_grade> searchBeans;

    public Request_InventoryManagement_Search() {
        this.searchBeans = new ArrayList<>();
    }

    /**
     * The varargs beans are copied in order into a fresh ArrayList. For example, (1, 20, f, s, w)
     * with no beans gives pageIndex 1, pageSize 20 and an empty list.
     */
    public Request_InventoryManagement_Search(int pageIndex, int pageSize, String orderField, String orderSort, String sword, Bean_XSearch_high_grade... searchBeans) {
        this.searchBeans = new ArrayList<>();
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.sword = sword;
        this.searchBeans = new ArrayList<>();
        for (int i = 0; i < searchBeans.length; i++) {
            this.searchBeans.add(searchBeans[i]);
        }
    }
}
