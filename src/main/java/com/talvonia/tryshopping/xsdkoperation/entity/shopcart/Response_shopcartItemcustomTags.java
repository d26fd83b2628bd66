/*
 * Returns the custom tags of a cart entry as a plain list of strings. It also keeps the server's
 * exception stack text and monitor request id, which the sample JSON shows next to data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_shopcartItemcustomTags extends BaseResponse_Talvonia {

    /*
    {
        "code": 0,
        "msg": "string",
        "exceptionStackInfo": "string",
        "monitorRequestId": "string",
        "data": [
        "string"
        ]
      }
    * */
    public List<String> data;
    public String exceptionStackInfo;
    public String monitorRequestId;
}
