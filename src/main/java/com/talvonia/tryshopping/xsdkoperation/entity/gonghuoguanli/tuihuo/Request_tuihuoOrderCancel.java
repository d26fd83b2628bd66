/*
 * Request naming, by orderId, the return order to cancel, on top of the fields of
 * BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_tuihuoOrderCancel extends BaseRequest_TokenId_Talvonia {

    public String orderId;// "3344"
}
