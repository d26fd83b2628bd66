package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 服务推广 --个人绩效 -- 订单明细
 */
public class Request_order_mingxi extends BaseRequest_Page_Talvonia {
    /**
     * Dates follow the "yyyy-MM-dd HH:mm:ss" examples.
     */
    public String BeginDate;//,"BeginDate":"2020-12-14 00:00:00"时间段开始日期    String    是    开始日期
    public String EndDate;//,"EndDate":"2020-12-14 23:59:59"时间段结束日期    String    是    结束日期
    public String Typecode;//,    String    否    6101
    public String taskType;
    public List<FilterBean> searchBeans;
    public String orderSort;
    /**
     * itemId and specId narrow the orders to one product spec.
     */
    public String itemId;
    public String specId;
    public String orderField;
    public String type;//    String    否    0：门店查看，1：经营者查看
}
