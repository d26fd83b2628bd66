/*
 * Request with a member id, amount and card type, all strings, so the amount and the type code
 * travel as text.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.save_lingqian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_saveLingQian extends BaseRequest_TokenId_Talvonia {
    //会员id
    public String memberId;
    //实充金额
    public String redepositPrice;
    //银行卡:2  现金：1
    public String cardType;
}
