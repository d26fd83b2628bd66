/*
 * List reply whose DataLine rows share Bean_DataLine_kaipiaoList with the detail reply, alongside
 * a string ErrorCode.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.kaipiao;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_kaipiaoList extends BaseResponse_Talvonia implements Serializable {

    public String ErrorCode;
    public List<Bean_DataLine_kaipiaoList> DataLine;

}
