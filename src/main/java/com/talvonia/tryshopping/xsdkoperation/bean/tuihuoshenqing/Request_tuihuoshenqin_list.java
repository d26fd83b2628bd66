package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * Pages return applications, sorted by orderField (newOrder or amount) in orderSort (asc or desc)
 * and filtered by searchBeans.
 */
public class Request_tuihuoshenqin_list extends BaseRequest_Page_Talvonia {
    public String orderField;
    public String orderSort;
    public List<FilterBean> searchBeans;
}
