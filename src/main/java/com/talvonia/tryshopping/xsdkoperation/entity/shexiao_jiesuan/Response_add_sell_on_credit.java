/*
 * Response for creating a credit settlement: the new order's id, its type and the pay amount.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_add_sell_on_credit extends BaseResponse_Talvonia {

    /*
    {
      "code": 0,
      "msg": "string",
      "data": {
        "orderId": "string",
        "orderType": "string",
        "payAmount": 0
      }
    }
    * */

    public Response_add_sell_on_credit data;

    /**
     * The class nests itself as data, so read these values through data; the sample JSON has none
     * of them at the top level.
     */
    public String orderId;
    public String orderType;
    public double payAmount;

}
