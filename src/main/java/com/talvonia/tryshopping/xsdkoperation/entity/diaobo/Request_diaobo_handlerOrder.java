package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 直接调拨操作
 */
public class Request_diaobo_handlerOrder extends BaseRequest_TokenId_Talvonia {
    /**
     * All three fields are required; optType must be CHECK, DELIVERY, CANCEL_DELIVERY or TRANSFER.
     */
    public String orderId;//		是	string	订单ID
    public String optType;//		是	string	操作类型 CHECK 审核 DELIVERY 出库 CANCEL_DELIVERY 取消出库 TRANSFER 中转
    public String remark;//		是	string	备注
}
