/*
 * Page response whose rows sit in DataLine rather than in a data field as in
 * Response_tuihuoshenqin_list; ErrorCode is a String.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_youhuiquan_list extends BaseResponse_Page_Talvonia implements Serializable {
    public List<Bean_DataLine_youhuiquan> DataLine;
    public String ErrorCode;
}
