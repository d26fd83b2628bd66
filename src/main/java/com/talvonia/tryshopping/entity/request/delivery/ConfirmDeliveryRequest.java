/*
 * Holds the order id for a Business/Order/ToDelivery call; the constructor copies it unchanged,
 * and no other field is declared.
 */
package com.talvonia.tryshopping.entity.request.delivery;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode( "Business/Order/ToDelivery")
public class ConfirmDeliveryRequest extends BaseRequest {
    private String orderId;
    public ConfirmDeliveryRequest(String orderId){
        this.orderId=orderId;
    }

}
