package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * Wraps a single Bean_sell_on_credit_detail under data. Its status is an int, although the sample
 * shows a string.
 */
public class Response_sell_on_credit_detail extends BaseResponse_Talvonia {

    /*
    {
      "code": 0,
      "msg": "string",
      "data": {
        "id": "string",
        "companyId": "string",
        "companyName": "string",
        "memberId": "string",
        "memberName": "string",
        "memberPhone": "string",
        "payStatus": "string",
        "payStatusName": "string",
        "orderDocType": "string",
        "orderDocTypeName": "string",
        "orderNo": "string",
        "status": "string",
        "statusName": "string",
        "companyCode": "string",
        "payType": "string",
        "payTypeName": "string",
        "totalPaidAmount": 0,
        "totalRealAmount": 0,
        "totalRealPaidAmount": 0,
        "totalDiscountAmount": 0,
        "payDate": "string",
        "createId": "string",
        "createName": "string",
        "remark": "string",
        "staffCode": "string",
        "staffId": "string",
        "staffName": "string",
        "createDate": "string",
        "pcId": "string"
      }
    }
    * */


    public Bean_sell_on_credit_detail data;
}
