/*
 * Has no fields of its own beyond those of BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_shouyinjiaoban extends BaseRequest_TokenId_Talvonia {
}
