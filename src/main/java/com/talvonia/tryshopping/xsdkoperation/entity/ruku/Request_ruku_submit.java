/*
 * Token-bearing request that submits item lines, each a Bean_ReceiptItems_submit_ruku, for the
 * record whsInId in warehouse whsId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.ruku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_ruku_submit extends BaseRequest_TokenId_Talvonia {
    public String whsInId;
    public String whsId;
    public List<Bean_ReceiptItems_submit_ruku> receiptItems;
}
