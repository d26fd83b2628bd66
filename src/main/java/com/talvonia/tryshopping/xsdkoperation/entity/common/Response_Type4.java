/*
 * Serializable response carrying a list of code table entries, an inherit flag, and its own
 * ErrorCode string alongside the base fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_Type4 extends BaseResponse_Talvonia implements Serializable {
    //用户码表是否继承总部	INT
    public int isInherit;
    public List<Bean_AppCodes> appCodes;
    public String ErrorCode;
}
