/*
 * Describes a page of the list sent under the ApiCode "Business/PurchaseReturn/List". It carries
 * only a sort field, a sort direction and filter beans, with no keyword or list type.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 采购管理---采购退货
 */

@ApiCode("Business/PurchaseReturn/List")
public class TuoHuoRequest extends PageRequest {
    /**
     * 排序字段
     */
    private String field;
    /**
     * 排序方式
     * 升序asc ；降序desc
     */
    private String sort;
    /**
     * 品牌列表，数组格式，可为空
     */
    private List<FilterBean> searchBeans;

    /**
     * Stores the three values unchecked; searchBeans is kept by reference and may be null.
     */
    public TuoHuoRequest(String field, String sort, List<FilterBean> searchBeans) {
        this.field = field;
        this.sort = sort;
        this.searchBeans = searchBeans;
    }
}
