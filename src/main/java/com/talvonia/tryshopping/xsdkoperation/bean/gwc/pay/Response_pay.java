/*
 * Payment response that adds payment result data to the shared base response, and is Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_pay extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_pay data;

}
