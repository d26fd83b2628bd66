/*
 * Request naming, by orderId, the transfer order whose detail to fetch, on top of the fields of
 * BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_DakuanOrderDetail extends BaseRequest_TokenId_Talvonia {

    public String orderId;
}
