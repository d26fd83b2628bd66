package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Self-nested page envelope like the other list responses. The rows are read from data.content.
 */
public class Response_uncleared_sell_on_credit_list extends BaseResponse_Page_Talvonia {

    /*
    {
      "code": 0,
      "msg": "string",
      "data": {
        "content": [
          {
            "docType": "string",
            "docTypeName": "string",
            "orderDocType": "string",
            "orderDocTypeName": "string",
            "orderId": "string",
            "orderNo": "string",
            "orderStatus": "string",
            "orderStatusName": "string",
            "orderType": "string",
            "paidAmount": 0,
            "payStatus": "string",
            "payStatusName": "string",
            "payableAmount": 0,
            "postingDate": "string",
            "preferentialMoney": 0,
            "refundAmount": 0,
            "remark": "string",
            "thisPaidAmount": 0,
            "thisPayableAmount": 0,
            "unpaidAmount": 0
          }
        ],
        "pageSize": 0,
        "pageIndex": 0,
        "totalCount": 0,
        "pageCount": 0
      }
    }
    * */


    public Response_uncleared_sell_on_credit_list data;


    /**
     * These rows are the ones later placed in Request_add_sell_on_credit.addBills.
     */
    public List<Bean_uncleared_sell_on_credit> content;
    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public int pageCount;
}
