/*
 * Adds no fields, so the request carries only what its base class defines.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_shopcartItemRemark extends BaseRequest_TokenId_Talvonia {
}
