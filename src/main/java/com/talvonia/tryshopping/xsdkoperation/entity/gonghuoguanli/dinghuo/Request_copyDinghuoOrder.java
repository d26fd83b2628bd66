/*
 * A request that adds a single orderId string to the inherited base request fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_copyDinghuoOrder extends BaseRequest_TokenId_Talvonia {
    public String orderId;
}
