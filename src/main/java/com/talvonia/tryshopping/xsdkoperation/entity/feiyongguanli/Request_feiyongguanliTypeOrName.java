/*
 * A request with two string codes, code and costTypeCode, added to the inherited base fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_feiyongguanliTypeOrName extends BaseRequest_TokenId_Talvonia {
    public String code;

    public String costTypeCode;
}
