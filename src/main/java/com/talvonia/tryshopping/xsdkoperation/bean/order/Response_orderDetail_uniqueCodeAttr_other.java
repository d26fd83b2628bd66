/*
 * Response variant with an ErrorCode string, a DataLine string list and a barcodeList of
 * Bean_Items_detail_uniqueCode entries, which compare equal by barcode alone.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_orderDetail_uniqueCodeAttr_other extends BaseResponse_Talvonia implements Serializable {
    public String ErrorCode;
    public List<String> DataLine;
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
