/*
 * Response variant whose data wraps the item list, plus an exceptionStackInfo string; the _other
 * variant carries a flat barcodeList instead.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_orderDetail_uniqueCodeAttr_xdsy extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_orderDetailUniqueCode data;
    public String exceptionStackInfo;
}
