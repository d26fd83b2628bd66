/*
 * Request that adds a shop cart key and a company id to the inherited base request fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_hangyouhui_type extends BaseRequest_TokenId_Talvonia {

    public String shopCartKey;
    public String companyId;
}
