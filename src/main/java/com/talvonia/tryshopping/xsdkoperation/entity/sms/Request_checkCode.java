package com.talvonia.tryshopping.xsdkoperation.entity.sms;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * Request body for checking an SMS or password verification code. The values of msgType and
 * groupId select which kind of code is checked.
 */
public class Request_checkCode extends BaseRequest_TokenId_Talvonia {
    public String mobile;//String，必填    手机号
    public String msgType;//String，必填    短信验证码传“18”    	密码类型验证码传“17”
    public String memberId;//String，必填    验证短信校验，传0
    public String groupId;//String，必填    会员组 ，必传：（（会员密码）传“0”；（会员卡刷卡加储值）传“1”）
    public String orderId;//String 非必填    协议单id(订单id)
    /**
     * This is a primitive double, so when it is left unset it is sent as 0.
     */
    public double payAmount;//decimal 非必填    协议单 金额，msgType=18, groupId=0时填写0
}
