/*
 * A request carrying one orderId on top of the fields it inherits from its base request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_feiyongguanliDetail extends BaseRequest_TokenId_Talvonia {
    public String orderId;
}
