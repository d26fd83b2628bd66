/*
 * Requests a page of stock checks under the ApiCode "Business/CheckVouch/List" and extends
 * PageRequest. Its single constructor sets a sort field name, a sort direction and a list of
 * FilterBean filters. All are private, with no setters.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

//盘点列表获取
@ApiCode("Business/CheckVouch/List")
public class CheckListRequest extends PageRequest {
    private String orderField;
    private String orderSort;
    private List<FilterBean> searchBeans;

    public CheckListRequest(String orderField, String orderSort, List<FilterBean> searchBeans) {
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
    }
}
