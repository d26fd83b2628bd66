/*
 * Describes a page of the list sent under the ApiCode "Business/Purchase/List". It can carry a
 * keyword, filter beans, a list type and a sort field with direction.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 到货单
 */

@ApiCode("Business/Purchase/List")
public class ArrivalRequest extends PageRequest {
    /**
     * 搜索关键字，可为空
     */
    private String keyWord;
    /**
     * 品牌ID，数组格式；可为空
     */
    private List<FilterBean> searchBeans;
    /**
     * 已退货/未退货，可为空
     * 默认未退货
     * 已退货  “ReturnYes”
     * 未退货  “ReturnNo”
     */
    private String listType;

    /**
     * 排序字段
     * 可为空，默认ReceivedTime
     */
    private String field;
    /**
     * 排序方式：
     * 可为空，默认降序
     * 升序asc
     * 降序desc
     */
    private String sort;
    /**
     * Sets only the sort field, direction and filters, leaving keyWord and listType null. No
     * constructor sets all five fields, so sorting and keyword filtering cannot be combined
     * through them.
     */
    public ArrivalRequest(String field, String sort, List<FilterBean> searchBeans) {
        this.searchBeans = searchBeans;
        this.field = field;
        this.sort = sort;
    }
    /**
     * Sets listType, filters and keyword, leaving field and sort null. This overload differs from
     * the one above only in where the List parameter sits.
     */
    public ArrivalRequest(String listType, List<FilterBean> searchBeans, String keyWord) {
        this.listType = listType;
        this.searchBeans = searchBeans;
        this.keyWord = keyWord;
    }
}
