/*
 * Page response with the same DataLine and ErrorCode layout as Response_youhuiquan_list, but its
 * rows are of type Bean_DataLine_yhq_sendnote.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_youhuiquan_sendnote_list extends BaseResponse_Page_Talvonia implements Serializable {
    public List<Bean_DataLine_yhq_sendnote> DataLine;
    public String ErrorCode;
}
