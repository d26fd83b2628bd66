/*
 * Request for the unique codes of one spec in one warehouse, given by specId and whsId, with the
 * token from its base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cunhuoItemUUID extends BaseRequest_TokenId_Talvonia {

    /**
     {
     "tokenId":"<TOKEN_ID>",
     "specId":"12742384601191452",
     "whsId":"12122131001111205"
     }
     */

    public String specId;
    public String whsId;
}
