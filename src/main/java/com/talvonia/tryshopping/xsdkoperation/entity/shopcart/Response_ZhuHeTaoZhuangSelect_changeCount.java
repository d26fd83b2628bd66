/*
 * Holds the cart entry id returned after a spec's quantity in a BOM is changed.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_ZhuHeTaoZhuangSelect_changeCount extends BaseResponse_Talvonia {

    /*
    {
      "code": 0,
      "msg": "string",
      "data": {
        "shopCartId": "556ed5ab9cdd4506a3cf9695a540dbf2"
      }
    }
    * */

    public String shopCartId;
}
