/*
 * Its data field is another Response_buy_now, so shopCartKey can appear at either level.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_buy_now extends BaseResponse_Talvonia {
    public String shopCartKey;
    public Response_buy_now data;
}
