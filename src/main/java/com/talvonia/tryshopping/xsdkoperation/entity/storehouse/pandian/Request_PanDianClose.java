/*
 * Request carrying only a ckvId on top of the inherited base request fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_PanDianClose extends BaseRequest_TokenId_Talvonia {
    public String ckvId;
}
