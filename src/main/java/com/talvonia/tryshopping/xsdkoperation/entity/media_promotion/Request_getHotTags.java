/*
 * Adds a single tagsType string to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getHotTags extends BaseRequest_TokenId_Talvonia {
    public String tagsType;
}
