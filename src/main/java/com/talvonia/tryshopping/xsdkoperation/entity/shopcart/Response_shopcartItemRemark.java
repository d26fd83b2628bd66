package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

/**
 * The sample puts DataLine under data, but this class reads it at the top level.
 */
public class Response_shopcartItemRemark extends BaseResponse_Talvonia {

    /*
    {
      "code": 0,
      "msg": "string",
      "exceptionStackInfo": "string",
      "data": {
        "pageSize": 0,
        "pageIndex": 0,
        "totalCount": 0,
        "pageCount": 0,
        "DataLine": [
          {

          }
        ]
      }
    }
    * */
    public List<Bean_DataLine_shopcartItemRemark> DataLine;

}
