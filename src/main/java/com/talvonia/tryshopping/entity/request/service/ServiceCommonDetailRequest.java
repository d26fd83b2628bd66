/*
 * Request object holding one convenience service ID under Convenience/Detail, fixed at
 * construction because there is no setter.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 便民服务详情--业务通信
 */
@ApiCode("Convenience/Detail")
public class ServiceCommonDetailRequest extends BaseRequest {

    private String convenienceId;//convenienceId	String	Y			 便民服务ID

    /**
     * No validation is done here.
     */
    public ServiceCommonDetailRequest(String convenienceId) {
        this.convenienceId = convenienceId;
    }

}
