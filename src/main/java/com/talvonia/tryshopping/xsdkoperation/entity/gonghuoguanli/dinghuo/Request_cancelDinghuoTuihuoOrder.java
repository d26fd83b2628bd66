/*
 * A request that adds a single orderId to the fields inherited from its base request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cancelDinghuoTuihuoOrder extends BaseRequest_TokenId_Talvonia {
    public String orderId;
}
