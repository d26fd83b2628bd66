/*
 * Request that adds one item id to the fields it inherits from BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_pandian_huojiaList_count extends BaseRequest_TokenId_Talvonia {
    public String ckvItemId;
}
