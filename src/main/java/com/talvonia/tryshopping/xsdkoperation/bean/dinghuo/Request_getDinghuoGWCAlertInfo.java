/*
 * Request with no fields beyond those of BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getDinghuoGWCAlertInfo extends BaseRequest_TokenId_Talvonia
{
}
