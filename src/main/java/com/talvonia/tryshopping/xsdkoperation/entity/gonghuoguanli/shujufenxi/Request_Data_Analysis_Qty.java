package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 数据分析 -销售分析 - 商品销售数据
 */
public class Request_Data_Analysis_Qty extends BaseRequest_Page_Talvonia {

    /**
     * Dates use the "yyyy-MM-dd HH:mm:ss" form, as the BeginDate and EndDate examples show.
     */
    public String Typecode;//    String    否    服务类型编码 tryshopping,yfb,hx
    public String type;//    String    否    0：门店查看，1：经营者查看
    public String BeginDate;//,"BeginDate":"2020-12-14 00:00:00"时间段开始日期    String    是    开始日期
    public String EndDate;//,"EndDate":"2020-12-14 23:59:59"时间段结束日期    String    是    结束日期
    public String orderSort;
    public List<FilterBean> searchBeans;
    /**
     * The list filters are sent as string arrays, shown as [""] in the samples.
     */
    public List<String> MMitemType;//,"MMitemType":[""]
    public List<String> brand;//,"brand":[""]
    public List<String> series;//,"series":[""]
    public List<String> SMitemType;//,"SMitemType":[""]
    /**
     * Other is sent as a string flag, "0" in the sample.
     */
    public String Other;//,"Other":"0"
    public String taskType;//,"taskType":"MX_NTYJ"
}
