/*
 * Request that adds a single item key to the inherited base request fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_hangyouhui_item extends BaseRequest_TokenId_Talvonia {

    public String itemKey;
}
