/*
 * Adds no fields; the request carries only what its token base provides.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_isUseCheckCode extends BaseRequest_TokenId_Talvonia {}
