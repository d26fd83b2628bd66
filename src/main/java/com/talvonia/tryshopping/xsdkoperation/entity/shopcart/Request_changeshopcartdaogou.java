/*
 * Assigns the staff member given by staffId to one cart entry, along with the inherited token.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_changeshopcartdaogou extends BaseRequest_TokenId_Talvonia {

    public String shopCartId;
    public String staffId;
}
