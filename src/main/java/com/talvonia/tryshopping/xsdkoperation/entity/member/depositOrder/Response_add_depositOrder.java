/*
 * Reply to creating a deposit order. The payload can be nested under data as another instance of
 * this class, so orderId may sit at either level.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

/**
 * 押金单-新增
 */
public class Response_add_depositOrder extends BaseResponse_Page_Talvonia {

    public String orderType;//页面之间传递的参数
    public String orderId;//流水号
    public Response_add_depositOrder data;
}
