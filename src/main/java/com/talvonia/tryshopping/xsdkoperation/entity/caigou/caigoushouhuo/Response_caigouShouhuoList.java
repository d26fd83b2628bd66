package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * One page of receipts; paging fields come from the base response.
 */
public class Response_caigouShouhuoList extends BaseResponse_Page_Talvonia {
    /**
     *  "ErrorCode": "0",
     *  "pageCount": "1",
     * "pageIndex": "0",
     * "pageSize": "20",
     * "DataLine": [
     * {
     *  "purchaseId": "5",
     *  "purchaseNo": "CG0000000005",
     * "createName": "超级管理员",
     * "createDate": "2016-12-16 19:52:53",
     * "whsName": "邵阳仓库",
     * "totalQuantity": 10,
     * "totalMoney": 100,
     * "purchaseStatus": "3",
     * "purchaseStatusName": "已完成",
     * "remark": "",
     * "itemTypes": ""
     * }
     * ]
     */
    public String ErrorCode;
    public List<Bean_DataLine_caigoushouhuoList> DataLine;
}
