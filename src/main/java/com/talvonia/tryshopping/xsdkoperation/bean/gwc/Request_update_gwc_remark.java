/*
 * Request that sets a remark for the item, given by itemKey, in the cart named by shopCartKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_remark extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;
    public String itemKey;
    public String remark;
}
