/*
 * Reply to creating a purchase return: the ErrorCode string plus the id and number assigned to the
 * new return.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_addCaigouTuihuoOrder extends BaseResponse_Talvonia {
    /**
     *  "ErrorCode": "0",
     "purchaseReturnId": "57",
     "purchaseReturnNo": "CGTH0000000101"
     */
    public String ErrorCode;
    public String purchaseReturnId;
    public String purchaseReturnNo;
}
