/*
 * Paged service-order list request under Business/Service/List, built on PageRequest with sort
 * field, sort direction and optional filters.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 我的服务单（第一页） --业务通信
 */
@ApiCode("Business/Service/List")
public class ServiceIndexRequest extends PageRequest {

    private String orderField;//orderField	String				ServiceId：单号（默认） dDate：服务日期
    private String orderSort;//orderSort	String				asc=默认，desc=倒序
    private List<FilterBean> searchBeans;//[  "mid": 1,  "atp": 0,  "col": "Tag",  "val": "气球" ]

    /**
     * Leaves searchBeans null, and null sort values are passed on as null.
     */
    public ServiceIndexRequest(String orderField, String orderSort) {
        this.orderField = orderField;
        this.orderSort = orderSort;
    }

    /**
     * The filter list is kept by reference, not copied.
     */
    public ServiceIndexRequest(String orderField, String orderSort, List<FilterBean> searchBeans) {
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
    }
}
