/*
 * Detail reply where DataJson holds one entry of the same row type used by the list reply.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.kaipiao;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_kaipiaoDetail extends BaseResponse_Talvonia implements Serializable {

    public String ErrorCode;
    public Bean_DataLine_kaipiaoList DataJson;

}
