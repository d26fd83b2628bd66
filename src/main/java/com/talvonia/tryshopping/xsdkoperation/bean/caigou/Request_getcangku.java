/*
 * Token-based request whose only own field is the companyId to query.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

// 查询某个公司下的批次采购入库，唯一码设置
public class Request_getcangku extends BaseRequest_TokenId_Talvonia {

    public String companyId;
}
