/*
 * Response that adds an error code and a list of label group lines, using uppercase field names.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_tags extends BaseResponse_Talvonia implements Serializable {
    public String ErrorCode;
    public List<Bean_DataLine_tags> DataLine;

}
