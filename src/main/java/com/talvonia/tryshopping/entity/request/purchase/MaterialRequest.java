/*
 * Requests a page of materials under the ApiCode "Product/GetMaterialList". It carries a data
 * type, an order type, a keyword and optional filter beans; the keyword field is spelled keyword
 * here, not keyWord.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Product/GetMaterialList")
public class MaterialRequest extends PageRequest {
    private String dataType;
    private String orderType;
    private String keyword;
    private List<FilterBean> searchBeans;
    /**
     * Leaves searchBeans null.
     */
    public MaterialRequest(String dataType, String orderType, String keyword) {
        this.dataType = dataType;
        this.orderType = orderType;
        this.keyword = keyword;
    }

    /**
     * Same as the three-argument form, but also stores the filter list by reference.
     */
    public MaterialRequest(String dataType, String orderType, String keyword, List<FilterBean> searchBeans) {
        this.dataType = dataType;
        this.orderType = orderType;
        this.keyword = keyword;
        this.searchBeans = searchBeans;
    }
}
