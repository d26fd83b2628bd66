/*
 * Paged, filterable request for deposit orders. filterBySwitch and searchBeans carry generic
 * filters, and memberId, orderStatus and payStatus narrow the list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 押金单-列表
 */
public class Request_depositOrderList extends BaseRequest_Page_Talvonia {

    public boolean filterBySwitch;
    public List<FilterBean> searchBeans;

    public String memberId;//会员Id
    /**
     * These filter codes differ from the codes used by Bean_depositOrder.orderStatus.
     */
    public String orderStatus;//单据状态 0:已结束 1:收款中
    public String payStatus;//0未付款,1已付款
}
