/*
 * Request object holding one convenience service ID, tagged with the Convenience/Concern API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 关注或取消--业务通信
 */
@ApiCode("Convenience/Concern")
public class AttentionSkRequest extends BaseRequest {

    /**
     * Private and without a getter, so only reflection can read it.
     */
    private String convenienceId;//	String	Y			便民服务ID

    public AttentionSkRequest(String convenienceId) {
        this.convenienceId = convenienceId;
    }
}
