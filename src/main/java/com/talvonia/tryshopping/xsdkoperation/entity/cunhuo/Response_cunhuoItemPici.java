/*
 * Response carrying one page of batch rows for a spec in data, plus an exceptionStackInfo string,
 * on top of the base response fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_cunhuoItemPici extends BaseResponse_Talvonia {

    /**
     * data : {"totalCount":"3","last":true,"pageSize":10,"pageIndex":0,"pageCount":1,"first":true,"content":[{"batchCode":"aa129","productionDate":"","specId":"12741289411121664","validDays":100,"quantity":0},{"batchCode":"0205","productionDate":"2018-02-05","specId":"12741289411121664","validDays":0,"quantity":0},{"batchCode":"jh006 预售","productionDate":"2094-10-01","specId":"12741289411121664","validDays":0,"quantity":0}]}
     * exceptionStackInfo :
     */

    public Bean_Data_pici data;
    /**
     * Empty in the sample response, as is the exceptionStackInfo shown among the base fields.
     */
    public String exceptionStackInfo;

}
