/*
 * Paged base response with an error code, expected days, one address plus an address list, a
 * discount and the account funds.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_getGYSInfo extends BaseResponse_Page_Talvonia {
    public String ErrorCode;//错误编号
    public int expectedDays;
    public Bean_AddressInfo_GYS addressInfo;
    public List<Bean_AddressInfo_GYS> addressInfos;
    public double discount;
    public Bean_AccountInfo_GYS accountInfo;
}
