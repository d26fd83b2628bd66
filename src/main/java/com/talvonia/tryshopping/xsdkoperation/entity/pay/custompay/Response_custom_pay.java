/*
 * Response that adds a single gid string to BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.custompay;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_custom_pay extends BaseResponse_Talvonia {
    public String gid;
}
