/*
 * Request that sets takeExpiryDate on a named cart, unlike Request_update_gwc_takeExpiryDate,
 * which sends no cart key.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_DeliveryTakeDate extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;
    public String takeExpiryDate;
}
