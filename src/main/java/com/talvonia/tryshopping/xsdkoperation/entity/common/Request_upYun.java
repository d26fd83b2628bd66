/*
 * Token-bearing request carrying a single uploadType string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_upYun extends BaseRequest_TokenId_Talvonia {
    public String uploadType;// IMAGETYPE
}
