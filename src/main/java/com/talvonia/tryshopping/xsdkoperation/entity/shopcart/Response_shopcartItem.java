/*
 * Wraps one cart item as data, plus any exception stack text the server returns.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_shopcartItem extends BaseResponse_Talvonia {

    public Bean_Data_gwc_item data;
    public String exceptionStackInfo;
}
