package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * No fields are declared, so only the base envelope is read.
 */
public class Response_changeshopcartdaogou extends BaseResponse_Talvonia {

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
}
