/*
 * Sends new remark text for the cart entry given by shopCartId, along with the inherited token.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_changeShopcartItemRemark extends BaseRequest_TokenId_Talvonia {

    public String shopCartId;
    public String remark;
}
