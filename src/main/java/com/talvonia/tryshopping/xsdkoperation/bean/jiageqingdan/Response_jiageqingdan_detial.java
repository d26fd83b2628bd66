/*
 * Paged reply for a price list's item detail, where DataLine holds the item rows next to a string
 * ErrorCode.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_jiageqingdan_detial extends BaseResponse_Page_Talvonia implements Serializable {

    public String ErrorCode;
    public List<Bean_DataLine_jiageqingdan_item> DataLine;

}
