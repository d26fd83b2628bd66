/*
 * Request that holds a single takeType value and no cart key.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_TakeTypes extends BaseRequest_TokenId_Talvonia {
    public String takeType;
}
