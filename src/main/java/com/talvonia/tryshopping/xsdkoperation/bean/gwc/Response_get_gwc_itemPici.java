/*
 * Response that carries a Bean_Data_item_gwc_pici payload, with exceptionStackInfo and
 * monitorRequestId strings beside it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_get_gwc_itemPici extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_item_gwc_pici data;
    public String exceptionStackInfo;
    public String monitorRequestId;
}
