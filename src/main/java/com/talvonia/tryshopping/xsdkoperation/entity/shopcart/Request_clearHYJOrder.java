/*
 * Carries the list of cart products to clear, each named by item key and spec id; the token id
 * comes from the base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_clearHYJOrder extends BaseRequest_TokenId_Talvonia {

    /*
    {
      "tokenId": "string",
      "products": [
        {
          "itemKey": "string",
          "specId": "string"
        }
      ]
    }
    * */

    public List<Bean_clearHYJOrder> products;
}
