package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * Cancels a return; remark is required and is kept as the cancel note.
 */
public class Request_cancelOfCaigouTuihuoOrder extends BaseRequest_TokenId_Talvonia{
    /**
     * purchaseReturnId	是	string	采购退货单id
     * remark	是	string	取消备注
     */
    public String purchaseReturnId;
    public String remark;
}
