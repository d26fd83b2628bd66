/*
 * Requests a page of WhsOut records under the ApiCode "Business/WhsOut/List" through PageRequest.
 * The constructor sets the public sort field, sort direction and FilterBean filter list.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

//出货仓库单
@ApiCode("Business/WhsOut/List")
public class OutStorageRequest extends PageRequest {
    public String whsOutField;
    public String whsOutSort;
    public List<FilterBean> searchBeans;
    /**
     * sword is not a constructor parameter, so it can only be set by direct assignment after
     * construction; otherwise it stays null.
     */
    public String sword;

    public OutStorageRequest(String whsOutField, String whsOutSort, List<FilterBean> searchBeans) {
        this.whsOutField = whsOutField;
        this.whsOutSort = whsOutSort;
        this.searchBeans = searchBeans;
    }
}
