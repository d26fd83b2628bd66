/*
 * Identifies one delivery note by deliveryId for Business/Order/DeliveryDetail.
 */
package com.talvonia.tryshopping.entity.request.delivery;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/DeliveryDetail")
public  class DeliveryDetailRequest  extends BaseRequest{
    public String deliveryId;
    /**
     * Since deliveryId is public, this constructor lets callers create the request empty and
     * assign the id afterwards.
     */
    public DeliveryDetailRequest(){}
    public DeliveryDetailRequest(String deliveryId){
        this.deliveryId=deliveryId;
    }
}
