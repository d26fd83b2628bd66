/*
 * Exposes eleven public String fields with no accessors. They include the express, delivery, order
 * and member identifiers, phone, optName, itemTypes and an ErrorCode.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ConfirmDeliverySubmitResponse extends BaseResponse {

    public String expressNo;
    public String expressCompany;
    public String optName;
    public String itemTypes;
    public String phone;
    public String deliveryId;
    public String memberId;
    public String deliveryOrderId;
    public String orderId;
    public String orderNo;
    public String ErrorCode;
}
