/*
 * Paged case-list request tagged Business/Case/List, built on PageRequest and adding a data type
 * and optional filters.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 方案库列表（第一页） --业务通信
 */
@ApiCode("Business/Case/List")
public class DemoRequest extends PageRequest {

    private String dataType;//			房屋代码(新房 二手房 商铺代码)|户型代码|户型代码|风格|面积代码|功能区|建立地址代码]
    private List<FilterBean> searchBeans;//[  "mid": 1,  "atp": 0,  "col": "Tag",  "val": "气球" ]

    /**
     * Leaves searchBeans null when no filters are given.
     */
    public DemoRequest(String dataType) {
        this.dataType = dataType;
    }

    /**
     * The filter list is kept by reference, so later changes to it show up in this request.
     */
    public DemoRequest(String dataType, List<FilterBean> searchBeans) {
        this.dataType = dataType;
        this.searchBeans = searchBeans;
    }

}
