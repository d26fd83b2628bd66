package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 数据分析 -销售分析 - 营业时段分析
 */
public class Request_Data_Analysis_Time extends BaseRequest_TokenId_Talvonia {
    /**
     * No paging, unlike the other analysis requests.
     */
    public String taskType;
    /**
     * BeginDate and EndDate are the start and end of one day, as in the examples.
     */
    public String BeginDate;//,"BeginDate":"2020-12-14 00:00:00"时间段开始日期    String    是    开始日期
    public String EndDate;//,"EndDate":"2020-12-14 23:59:59"时间段结束日期    String    是    结束日期
}
