/*
 * Response whose data holds a Bean_Data_goodMarkGYS status int, with exceptionStackInfo as a plain
 * string alongside it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

// 	供应商商品打标签获取
public class Response_getGoodMarkGYS extends BaseResponse_Talvonia implements Serializable {

    public String exceptionStackInfo;
    public Bean_Data_goodMarkGYS data;
}
