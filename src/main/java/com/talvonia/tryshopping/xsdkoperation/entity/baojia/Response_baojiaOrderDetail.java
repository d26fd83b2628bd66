/*
 * Paged base response plus an error code and one Bean_OrderInfo_baojiaOrderDetail that holds the
 * whole order.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_baojiaOrderDetail extends BaseResponse_Page_Talvonia {
    public String ErrorCode;//错误编号
    public Bean_OrderInfo_baojiaOrderDetail orderInfo;
}
