/*
 * Requests a page of WhsIn records under the ApiCode "Business/WhsIn/List" through PageRequest.
 * Its private sort field name, sort direction and FilterBean filter list are set only by the
 * constructor.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/WhsIn/List")
public class StorageRequest extends PageRequest {
    private String whsInField;
    private String whsInSort;
    private List<FilterBean> searchBeans;

    public StorageRequest(String whsInField, String whsInSort, List<FilterBean> searchBeans) {
        this.whsInField = whsInField;
        this.whsInSort = whsInSort;
        this.searchBeans = searchBeans;
    }
}
