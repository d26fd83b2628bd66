package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Self-nested page envelope: the rows and counts live on data, and the same fields on the outer
 * object stay unset.
 */
public class Response_sell_on_credit_list extends BaseResponse_Page_Talvonia {

    /*
    {
      "code": 0,
      "msg": "string",
      "data": {
        "content": [
          {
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
            "totalDiscountAmount": 0,
            "payDate": "string",
            "createId": "string",
            "createName": "string",
            "remark": "string",
            "createDate": "string",
            "pcId": "string"
          }
        ],
        "pageSize": 0,
        "pageIndex": 0,
        "totalCount": 0,
        "pageCount": 0
      }
    }
    * */


    public Response_sell_on_credit_list data;


    /**
     * Rows of the current page. May be null when the page is empty.
     */
    public List<Bean_sell_on_credit> content;
    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public int pageCount;
}
