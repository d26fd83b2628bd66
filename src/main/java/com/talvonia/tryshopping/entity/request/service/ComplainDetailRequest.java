/*
 * Request object holding a single complaint ID, tagged Estate/Demand/Proposal/Detail, set once in
 * the constructor and never changed.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 物业投诉建议详情  --业务通信
 */
@ApiCode("Estate/Demand/Proposal/Detail")
public class ComplainDetailRequest extends BaseRequest {

    //demandId	String	Y			投诉ID
    private String demandId;

    public ComplainDetailRequest(String demandId) {
        this.demandId = demandId;
    }
}
