/*
 * Request object holding one service order ID, tagged with the Business/Service/ToPay API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 服务单--待确认--明细（立即付款）--业务通信
 */
@ApiCode("Business/Service/ToPay")
public class ServiceToPayRequest extends BaseRequest {

    private String serviceId;//			服务单ID

    /**
     * Stored as given, with no checks.
     */
    public ServiceToPayRequest(String serviceId) {
        this.serviceId = serviceId;
    }
}
