/*
 * Paged response whose data holds a Bean_Data_memberShexiaoList, plus string fields for exception
 * stack info and a monitor request id.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_memberShexiaoList extends BaseResponse_Page_Talvonia implements Serializable {
    public Bean_Data_memberShexiaoList data;
    public String exceptionStackInfo;
    public String monitorRequestId;
}
