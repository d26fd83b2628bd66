/*
 * Adds a single taskType string to BaseRequest_TokenId_Talvonia; no paging fields are declared
 * here.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 数据分析-首页菜单
 */
public class Request_Data_Analysis_List extends BaseRequest_TokenId_Talvonia {

    public String taskType;//,"taskType":"MX_NTYJ"
}
