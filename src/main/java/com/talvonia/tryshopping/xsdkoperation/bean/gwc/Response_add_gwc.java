/*
 * Response that returns a Bean_Data_addItemToGWC, the same payload type used by
 * Response_add_gwc_tiaomaItem and Response_change_gwc.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_add_gwc extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_addItemToGWC data;
}
