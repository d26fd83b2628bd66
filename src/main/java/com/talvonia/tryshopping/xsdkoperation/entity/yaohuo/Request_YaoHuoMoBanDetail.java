/*
 * Adds a list of templateIds strings to the fields inherited from BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_YaoHuoMoBanDetail extends BaseRequest_TokenId_Talvonia {
    public List<String> templateIds;
}
