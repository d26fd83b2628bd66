/*
 * Request that adds only a company id to the BaseRequest_TokenId_Talvonia fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_pandian_set extends BaseRequest_TokenId_Talvonia {
    public String companyId;
}
