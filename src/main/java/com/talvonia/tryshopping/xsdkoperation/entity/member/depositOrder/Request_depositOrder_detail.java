/*
 * Token-based request that fetches one deposit order's detail by its id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 押金单-详情
 */
public class Request_depositOrder_detail extends BaseRequest_TokenId_Talvonia {

    public String id;//押金单 Id
}
