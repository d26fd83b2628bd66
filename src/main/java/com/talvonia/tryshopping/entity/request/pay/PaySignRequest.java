/*
 * Request for the Business/Pay/TordeRel route with order id, amount, order type and a card token.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/TordeRel")
public class PaySignRequest extends BaseRequest {

    /**
     * Final, and equal to the route tag's last segment. No constructor can change it.
     */
    private final String payType = "TordeRel";// 支付类型
    private String orderId;
    private double payAmount;
    private String iboxToken; // 刷卡token
    private String orderType;

    /**
     * payType is not a parameter, so it always keeps its fixed value whatever the caller passes.
     */
    public PaySignRequest(String orderId, double payAmount, String iboxToken, String orderType) {
        this.orderId = orderId;
        this.payAmount = payAmount;
        this.iboxToken = iboxToken;
        this.orderType = orderType;
    }

}
