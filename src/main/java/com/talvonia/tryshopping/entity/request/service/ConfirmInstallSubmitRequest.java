package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 待收货--安装-提交--业务通信
 */
@ApiCode("Business/Order/InstallConfirm")
public class ConfirmInstallSubmitRequest extends BaseRequest {

    private String orderId;//orderId	String	Y			订单ID

    /**
     * Lists which order items are being installed; one order may cover several.
     */
    private List<String> orderItemIds;//	Array	Y			orderItemIds

    /**
     * Pass the date as text in the pattern shown; it is not parsed here.
     */
    private String installDate;//installDate	String	Y			installDate (yyyy-MM-dd HH:mm:dd)

    public ConfirmInstallSubmitRequest(String orderId, List<String> orderItemIds, String installDate) {

        this.orderId = orderId;
        this.orderItemIds = orderItemIds;
        this.installDate = installDate;
    }
}
