/*
 * Paged reply for the price-list search, where each DataLine row is a Bean_DataLine_jiageqingdan
 * summary and ErrorCode is a string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_jiageqingdan_list extends BaseResponse_Page_Talvonia implements Serializable {
    public String ErrorCode;
    public List<Bean_DataLine_jiageqingdan> DataLine;
}
