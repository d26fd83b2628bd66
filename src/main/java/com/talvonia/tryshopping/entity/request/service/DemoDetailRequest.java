/*
 * Request object holding one case ID, tagged with the Business/Case/Detail API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 方案库详情  --业务通信
 */
@ApiCode("Business/Case/Detail")
public class DemoDetailRequest extends BaseRequest {

    private String caseID;//	String	Y			方案ID

    /**
     * The ID is stored as given, without checks.
     */
    public DemoDetailRequest(String caseID) {
        this.caseID = caseID;
    }


}
