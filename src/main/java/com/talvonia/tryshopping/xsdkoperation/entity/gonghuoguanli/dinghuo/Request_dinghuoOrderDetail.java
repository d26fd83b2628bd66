/*
 * Holds only the id of the order whose details are requested, on top of the base request fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_dinghuoOrderDetail extends BaseRequest_TokenId_Talvonia {

    public String orderId;//订单id
}
