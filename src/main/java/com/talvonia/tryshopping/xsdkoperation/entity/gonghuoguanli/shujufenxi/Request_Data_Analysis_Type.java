package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 数据分析 -销售分析 - 服务类型分析
 */
public class Request_Data_Analysis_Type extends BaseRequest_Page_Talvonia {

    /**
     * The flagid value chooses between the service type and list-identifier uses in the note.
     */
    public String flagid;//    0：金融流水   C|E：洗车
    //            1：列表的标识
    public String orderSort;
    public List<FilterBean> searchBeans;
    public String orderField;
    public String BeginDate;//    String    是    开始日期
    public String EndDate;//    String    是    结束日期
    /**
     * taskType names the analysis, for example US_EMT_JR or US_EMT_XC.
     */
    public String taskType;//    String    是    US_EMT_JR    US_EMT_XC
}
