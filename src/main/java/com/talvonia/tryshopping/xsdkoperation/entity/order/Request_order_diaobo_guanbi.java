/*
 * Token request whose only added field is orderId, null until set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_order_diaobo_guanbi extends BaseRequest_TokenId_Talvonia {

    public String orderId;

}
