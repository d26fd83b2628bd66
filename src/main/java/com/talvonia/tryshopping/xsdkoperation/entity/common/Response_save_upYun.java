/*
 * Response to saving file records, returning a DataLine list of strings and an ErrorCode.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_save_upYun extends BaseResponse_Talvonia {

    public String ErrorCode;
    public List<String> DataLine;
}
