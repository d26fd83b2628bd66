/*
 * Holds the filters for a paged order list query: status codes, order and delivery date ranges, a
 * search word, sort settings and extra filter beans, with paging from the base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_dinghuoList extends BaseRequest_Page_Talvonia {
    public String payStatus;//付款状态1待付款2已付款3已取消
    public String orderStatus;//单据状态0全部1待审核2待发货3已发货4已收货5已拒
    public String deliveryBeginDate;//发货开始时间
    public String deliveryendDate;//发货结束时间
    public String beginDate;//下单开始时间
    public String endDate;//下单结束时间
    public String sword;//模糊查询词
    public String orderField;
    public String orderSort;
    public List<FilterBean> searchBeans;
}
