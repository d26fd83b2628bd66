package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 数据分析 -其他 - 促销活动排行
 */
public class Request_Data_Analysis_CX extends BaseRequest_Page_Talvonia {

    /**
     * type is 0 for store view and 1 for owner view; the dates and taskType are required.
     */
    public String type;//    String    否    0：门店查看，1：经营者查看
    public String beginDate;//    String    是    开始日期
    public String endDate;//    String    是    结束日期
    public String taskType;//    String    是    US_FX_CXYJ
    public List<FilterBean> searchBeans;
    /**
     * Sort direction and sort field travel as separate strings.
     */
    public String orderSort;
    public String orderField;
}
