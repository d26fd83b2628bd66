/*
 * Request that names one stock count by its ckvId and nothing else.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_PanDianGuoZhang extends BaseRequest_TokenId_Talvonia {
    public String ckvId;
}
