/*
 * Token request carrying orderNo and payType Strings; both start null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_orderTuiHuo extends BaseRequest_TokenId_Talvonia{

    public String orderNo;
    public String payType;

}
