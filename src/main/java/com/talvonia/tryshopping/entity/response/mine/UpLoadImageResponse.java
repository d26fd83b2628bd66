/*
 * Extends BaseResponse with three strings, policy, signature and action, each exposed only through
 * a getter; this class assigns none of them, so each reads as null until something sets it.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class UpLoadImageResponse extends BaseResponse {

    /**
     * 策略
     */
    private String policy;
    /**
     * 密令
     */
    private String signature;
    /**
     * 链接
     */
    private String action;

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getAction() {
        return action;
    }
}
