/*
 * Response that returns a Bean_Data_addItemToGWC, matching the payload of Response_add_gwc.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_change_gwc extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_addItemToGWC data;
}
