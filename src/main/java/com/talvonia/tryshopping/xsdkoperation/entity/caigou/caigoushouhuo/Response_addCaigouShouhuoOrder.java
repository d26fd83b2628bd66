/*
 * Reply to creating a purchase receipt: the ErrorCode string, which is "0" in the sample, plus the
 * id and number of the new receipt.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_addCaigouShouhuoOrder extends BaseResponse_Talvonia {
    /**
     * "ErrorCode": "0",
     "purchaseId": "57",
     "purchaseNo": "CG0000000101"
     */
    public String ErrorCode;
    public String purchaseId;
    public String purchaseNo;
}
