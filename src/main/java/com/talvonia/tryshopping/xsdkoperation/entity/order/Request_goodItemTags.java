/*
 * Token request carrying a single itemId String, null until set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_goodItemTags extends BaseRequest_TokenId_Talvonia {

    public String itemId;

}
