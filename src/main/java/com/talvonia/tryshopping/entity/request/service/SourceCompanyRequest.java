/*
 * Request object holding one supplier ID, tagged with the Discover/Supply/Detail API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 供应商详情--业务通信
 */
@ApiCode("Discover/Supply/Detail")
public class SourceCompanyRequest extends BaseRequest {

    private String supplyId;//SupplyId	String	Y			供应商id

    public SourceCompanyRequest(String supplyId) {
        // Stored as given, with no getter or setter.
        this.supplyId = supplyId;
    }
}
