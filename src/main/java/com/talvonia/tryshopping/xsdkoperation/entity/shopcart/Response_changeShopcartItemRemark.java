package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * No fields are declared, so the data list in the sample is ignored.
 */
public class Response_changeShopcartItemRemark extends BaseResponse_Talvonia {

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
