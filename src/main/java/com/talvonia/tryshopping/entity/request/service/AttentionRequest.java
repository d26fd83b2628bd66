/*
 * Request object holding one convenience service ID, tagged with the Convenience/IsConcern API
 * code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 是否已关注便民服务--业务通信
 */
@ApiCode("Convenience/IsConcern")
public class AttentionRequest extends BaseRequest {

    private String convenienceId;//	String	Y			便民服务ID

    /**
     * There is no null check, so the ID is stored as given.
     */
    public AttentionRequest(String convenienceId) {
        this.convenienceId = convenienceId;
    }
}
