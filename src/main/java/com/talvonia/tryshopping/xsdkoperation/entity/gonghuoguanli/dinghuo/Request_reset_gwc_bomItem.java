/*
 * Holds one item key string, the only field added to the base request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_reset_gwc_bomItem extends BaseRequest_TokenId_Talvonia {
    public String itemKey;
}
