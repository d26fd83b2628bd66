/*
 * Request object for paying a service order under Business/Service/Pay, holding service ID, pay
 * type and amount.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 服务单--确认付款--提交--业务通信
 */
@ApiCode("Business/Service/Pay")
public class ServicePayRequest extends BaseRequest {

    private String serviceId;
    private String payType;
    /**
     * A boxed Double, unlike the other amount fields here, so the amount may be null.
     */
    private Double payAmount;

    public ServicePayRequest(String serviceId, String payType, Double payAmount) {
        this.serviceId = serviceId;
        this.payType = payType;
        this.payAmount = payAmount;
    }
}
