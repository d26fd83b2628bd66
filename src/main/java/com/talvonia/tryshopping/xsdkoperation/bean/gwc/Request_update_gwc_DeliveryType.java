/*
 * Request that sets a delivery type, given as a String, on the cart named by shopCartKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_DeliveryType extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;
    public String deliveryType;
}
