/*
 * Response that returns a Bean_Data_AddOrder in data, on top of the base response fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_add_order extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_AddOrder data;
}
