/*
 * Request that holds only takeExpiryDate, with no cart key beside it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_takeExpiryDate extends BaseRequest_TokenId_Talvonia {
    public String takeExpiryDate;
}
