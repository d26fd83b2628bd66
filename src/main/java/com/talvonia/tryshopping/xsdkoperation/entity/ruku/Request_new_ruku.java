/*
 * Request body that adds creation fields to the token-bearing base request, with its item lines
 * held as Bean_ReceiptItems_ruku.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.ruku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_new_ruku extends BaseRequest_TokenId_Talvonia {
    public String whsInTypeCode;
    public String remark;
    public List<String> attachmentFileURLList;
    public List<Bean_ReceiptItems_ruku> receiptItems;
    public String whsId;
    /**
     * Preset to 3 on every new instance, so that value is sent unless a caller overwrites it.
     */
    public int source = 3;
}
