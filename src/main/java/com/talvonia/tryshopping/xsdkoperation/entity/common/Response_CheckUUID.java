/*
 * Response to a barcode check, returning unique-code records of the same type used in submitted
 * outbound lines.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_CheckUUID extends BaseResponse_Talvonia {
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
