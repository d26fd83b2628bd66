/*
 * Request for the spec rows of one item by itemId, with the token field taken from its base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cunhuo_ggmx extends BaseRequest_TokenId_Talvonia {
    /**
     {
     "tokenId":"<TOKEN_ID>",
     "itemId":"12122129350964149"
     }
     */

    public String itemId;
}
