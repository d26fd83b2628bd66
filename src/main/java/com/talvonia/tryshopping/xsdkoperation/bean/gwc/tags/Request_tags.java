package com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * Asks for the label groups of one item.
 */
public class Request_tags extends BaseRequest_TokenId_Talvonia {

    public String itemId;
}
