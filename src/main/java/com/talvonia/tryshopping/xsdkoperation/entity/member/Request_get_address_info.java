/*
 * Token-carrying request for address data, set by a starting level.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_get_address_info extends BaseRequest_TokenId_Talvonia {


    public int startLevel;

}
