/*
 * Token-bearing request carrying a company id and an option name, both strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_Type4 extends BaseRequest_TokenId_Talvonia {
    public String companyId;
    public String optionName;
}
