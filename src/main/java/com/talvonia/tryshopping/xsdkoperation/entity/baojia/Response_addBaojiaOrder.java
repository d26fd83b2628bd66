/*
 * Extends the paged base response with an error code and an orderId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_addBaojiaOrder extends BaseResponse_Page_Talvonia {
    public String ErrorCode;//错误编号
    public String orderId;


}
