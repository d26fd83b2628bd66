/*
 * Token-based request naming an order by orderId, together with a remark.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cancelCaigouOrder extends BaseRequest_TokenId_Talvonia {
    public String orderId;
    public String remark;
}
