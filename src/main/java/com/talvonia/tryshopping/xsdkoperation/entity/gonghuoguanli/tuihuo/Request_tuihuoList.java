/*
 * Query for the paged return list, adding a search keyword, a date range, a status filter, sort
 * field and direction, and filter beans to the paging fields inherited from
 * BaseRequest_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_tuihuoList extends BaseRequest_Page_Talvonia {

    public String sword;// 搜索关健字

    /**
     * Both dates are text in the same date-time form, not parsed types.
     */
    public String beginDate;// "2017-10-01T00:00:00",
    public String endDate;// "2017-10-22T17:22:25",

    public String orderField;//默认是orderDate
    public String orderStatus;
    /**
     * Takes the text asc or desc; orderField picks the column it applies to.
     */
    public String orderSort;//升序asc 或降序desc

    public List<FilterBean> searchBeans;
}
