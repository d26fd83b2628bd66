/*
 * Request that adds a payment record for an order to BaseRequest_TokenId_Talvonia, with amount,
 * date, account and attachment fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_addDaKuanOrderForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String orderId;//订单id
    public double payAmount;//打款金额
    public String payDate;//打款时间
    /**
     * type and payType are string codes rather than ints, so set them as text such as "0".
     */
    public String type;//0款到发货，1月结
    public String receivableAccount;//收款账号
    public String bankName;//开户银行
    public String bankAccount;//汇款账号
    public String remark;//说明
    public String payType;//打款方式：0，微信；1，支付宝；2，银行转账
    public List<String> attachmentIds;//有可能为空

}
