/*
 * Request object holding one service order ID, tagged with the Business/Service/Detail API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 服务单--详情页--业务通信
 */
@ApiCode("Business/Service/Detail")
public class ServiceDetailRequest extends BaseRequest {

    private String serviceId;//			服务Id

    /**
     * Stored as given, without checks.
     */
    public ServiceDetailRequest(String serviceId) {
        this.serviceId = serviceId;
    }
}
