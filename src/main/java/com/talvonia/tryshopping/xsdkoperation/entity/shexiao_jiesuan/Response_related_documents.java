package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Paged response whose data field is another instance of this class. Read content and the paging
 * counts from data, not from the outer object.
 */
public class Response_related_documents extends BaseResponse_Page_Talvonia {

    /*
    {
      "code": 0,
      "msg": "string",
      "data": {
        "content": [
          {
            "id": "string",
            "postingDate": "string",
            "payableAmount": 0,
            "paidAmount": 0,
            "preferentialMoney": 0,
            "refundAmount": 0,
            "unpaidAmount": 0,
            "thisPayableAmount": 0,
            "thisPaidAmount": 0,
            "orderNo": "string",
            "orderDocType": "string",
            "orderDocTypeName": "string",
            "creditStatementId": "string",
            "docType": "string",
            "docTypeName": "string",
            "orderId": "string",
            "orderType": "string",
            "remark": "string"
          }
        ],
        "pageSize": 0,
        "pageIndex": 0,
        "totalCount": 0,
        "pageCount": 0
      }
    }
    * */

    public Response_related_documents data;

    /**
     * Null or empty when there are no related documents.
     */
    public List<Bean_related_documents> content;
    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public int pageCount;

}
