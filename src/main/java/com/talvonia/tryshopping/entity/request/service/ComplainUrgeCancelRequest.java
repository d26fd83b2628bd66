/*
 * Request object holding one complaint ID for the Estate/Demand/Proposal/Cancel API code, with the
 * ID fixed at construction.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 物业投诉取消 --业务通信
 */
@ApiCode("Estate/Demand/Proposal/Cancel")
public class ComplainUrgeCancelRequest extends BaseRequest {

    //demandId	String	Y			投诉ID
    private String demandId;

    public ComplainUrgeCancelRequest(String demandId) {
        // No validation happens here.
        this.demandId = demandId;
    }
}
