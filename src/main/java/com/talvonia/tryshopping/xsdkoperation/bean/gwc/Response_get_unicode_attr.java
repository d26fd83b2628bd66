/*
 * Response whose payload type, Bean_Items_detail_uniqueCode, comes from the order bean package; it
 * also carries an exceptionStackInfo string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_get_unicode_attr extends BaseResponse_Talvonia implements Serializable {
    public String exceptionStackInfo;
    public Bean_Items_detail_uniqueCode data;

}
