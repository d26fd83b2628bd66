/*
 * Token-bearing request for one item's detail, identified by a single id string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_itemDetail extends BaseRequest_TokenId_Talvonia {
    public String id;
}
