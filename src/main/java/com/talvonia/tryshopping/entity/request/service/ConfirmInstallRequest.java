/*
 * Request object holding one order ID, tagged with the Business/Order/ToInstall API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 待收货--安装-立即安装查询--业务通信
 */
@ApiCode("Business/Order/ToInstall")
public class ConfirmInstallRequest extends BaseRequest {

    /**
     * Set only by the constructor, with no setter or getter.
     */
    private String orderId;//orderID	String	Y			订单ID

    public ConfirmInstallRequest(String orderId) {
        this.orderId = orderId;
    }
}
