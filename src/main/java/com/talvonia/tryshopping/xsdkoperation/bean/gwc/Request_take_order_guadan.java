/*
 * Request that carries only a pendId, on top of whatever the token base class adds.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_take_order_guadan extends BaseRequest_TokenId_Talvonia {
    public String pendId;
}
