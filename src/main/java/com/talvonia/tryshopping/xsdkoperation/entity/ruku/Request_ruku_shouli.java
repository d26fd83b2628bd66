/*
 * Token-bearing request that sends a status and an acceptRemark for the record named by whsInId.
 * Because status is a String, nothing here checks its values.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.ruku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_ruku_shouli extends BaseRequest_TokenId_Talvonia {
    public String whsInId;

    public String status;
    public String acceptRemark;
}
