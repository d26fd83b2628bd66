/*
 * Order payment request holding pay type, verification code, group, company, user and order-type
 * fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_payForShareOrder extends BaseRequest_TokenId_Talvonia {

    public String orderId ;//	订单ID
    public String payType ;//	支付类型
    public String payMsgCode ;//	验证码
    public String groupId ;//	集团id
    public String companyId ;//	公司id
    public String userName ;//	用户名
    public String fid ;
    public String orderType ;//	订单类型
    /**
     * A string here, while Response_payForShareOrder returns payAmount as a double.
     */
    public String payAmount ;//	支付金额

}
