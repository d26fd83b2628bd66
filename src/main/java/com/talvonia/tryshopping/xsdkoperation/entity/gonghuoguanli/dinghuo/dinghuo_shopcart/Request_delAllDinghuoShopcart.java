/*
 * Adds no fields to its base request; the class type alone distinguishes the call.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_delAllDinghuoShopcart extends BaseRequest_TokenId_Talvonia {
}
