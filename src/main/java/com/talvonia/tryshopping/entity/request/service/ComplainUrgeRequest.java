/*
 * Request object holding one complaint ID, tagged with Estate/Demand/Repair/Urge rather than a
 * Proposal code like the other complaint requests.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 物业投诉催单  --业务通信
 */
@ApiCode("Estate/Demand/Repair/Urge")
public class ComplainUrgeRequest extends BaseRequest {

    //demandId	String	Y			投诉ID
    private String demandId;


    public ComplainUrgeRequest(String demandId) {
        this.demandId = demandId;
    }
}
