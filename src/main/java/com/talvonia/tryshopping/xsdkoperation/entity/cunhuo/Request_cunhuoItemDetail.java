/*
 * Request for one item's details by itemId, with the token field taken from its base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cunhuoItemDetail extends BaseRequest_TokenId_Talvonia
{
    /***
     * 功    能： 查询商品详情
     */

    /**
     {
     "tokenId":"<TOKEN_ID>",
     "itemId":"12122129350964149"
     }
     */
    public String itemId;
}
