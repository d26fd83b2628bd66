/*
 * Response whose data holds a Bean_Data_getchuchuanginfo. In the sample, groupId and companyId
 * come back as strings, next to exceptionStackInfo.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_getchuchuanginfo extends BaseResponse_Talvonia implements Serializable {

    /**
     * "ErrorCode": 0,
     * "Status": "Success",
     * "data": {
     * "groupId": "8122",
     * "companyId": "8123"
     */
    public String exceptionStackInfo;
    public Bean_Data_getchuchuanginfo data;
}
