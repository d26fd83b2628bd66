/*
 * Request for the stock details of one spec by specId, with an optional search word that the
 * sample sends empty.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cunhuo_item_kuncunInfo extends BaseRequest_TokenId_Talvonia {
    /**
     {
     "tokenId":"<TOKEN_ID>",
     "specId":"12742521547328359",
     "sword":""
     }
     */

    public String specId;
    public String sword;
}
