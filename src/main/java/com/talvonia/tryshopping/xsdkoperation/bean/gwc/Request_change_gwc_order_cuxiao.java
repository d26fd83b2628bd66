package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 切换整单赠品方案, 整单赠送中，更换方案orderGiftChooseSalesPromotion */
public class Request_change_gwc_order_cuxiao extends BaseRequest_TokenId_Talvonia {

    /**
     * Sending 0 for both projectId and planId selects running no plan.
     */
    public String projectId;//	Y	选中绑定项目ID，值为0，选中不执行方案
    public String planId;//	Y	选中的方案ID， 值为0，选中不执行方案

}
