/*
 * Paged request with the same fields as the other date-range analysis requests: begin and end
 * dates, a sort field and direction, and FilterBean filters.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_memberQY extends BaseRequest_Page_Talvonia {
    public String beginDate;
    public String endDate;
    public String orderField;//排序类型 totalCount (获取数据是按人次)totalMoney，(获取数据是按金额)
    public String orderSort;// 排序方向，默认传“desc”
    public List<FilterBean> searchBeans;
}
