/*
 * Request on the TokenId base class, adding an order amount and a payment method code.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.weixin;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_weixin_payInfo extends BaseRequest_TokenId_Talvonia {

    public double totalAamount; //  ： 订单金额
    public String payType; //： 支付方式
}
