/*
 * Request that names a cart, an item key and a staff id, plus an int updateItem.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_daogouInfo extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;
    public String itemKey;
    public String staffId;
    public int updateItem;
}
