/*
 * Answer to Request_saveLingQian: an int success flag, order number and id, plus amount, card,
 * company and member fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.save_lingqian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_saveLingQian extends BaseResponse_Talvonia {
    public String ErrorCode;
    //0:充值未成功
//1:充值成功
    public int isRedeposit;
    //订单no
    public String orderNo;
    /**
     * This field is a double here, while Request_saveLingQian sends it as a String.
     */
    public double redepositPrice;
    public String cardNo;
    public String companyId;
    public String memberId;
    public String companyName;

    public String orderId;
}
