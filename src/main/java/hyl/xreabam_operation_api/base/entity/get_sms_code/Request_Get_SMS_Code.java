/*
 * Asks for an SMS code to be sent to mobile, with msgType choosing the message kind from the codes
 * listed below.
 */
package hyl.xreabam_operation_api.base.entity.get_sms_code;

import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class Request_Get_SMS_Code extends XRequest {
    public String mobile;
    public String msgType;
    //    msgType:8签到/9密码找回/2注册账号通知/1注册验证码/6确认邀约/7确认到店/3下单提醒/4发货提醒/5签收提醒/
    //            855:(商品订单支付)短信验证码/856:(打赏)短信验证码/857:(提现申请)短信验证码/858:(忘记密码、修改手机号)
}
