package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

/**
 * Returns product rows as Bean_DataLine_SearchGood2. The data is a list, so it may be empty or
 * null when nothing matches.
 */
public class Response_getClearHYJOrder extends BaseResponse_Talvonia {

    /*
    {
      "code": 0,
      "msg": "string",
      "exceptionStackInfo": "string",
      "monitorRequestId": "string",
      "data": [
        {
          "itemId": "string",
          "bomId": "string",
          "itemType": "string",
          "isNegativeInv": 0,
          "itemName": "string",
          "itemCode": "string",
          "spuCode": "string",
          "headImage": "string",
          "headImageFull": "string",
          "specId": "string",
          "specName": "string",
          "skuBarcode": "string",
          "costPrice": 0,
          "salePrice": 0,
          "dealPrice": 0,
          "memberPrice": 0,
          "invQty": 0,
          "stock": 0,
          "isUniqueCode": 0,
          "specPrice": 0,
          "listPrice": 0,
          "exchangeCouponSku": true
        }
      ]
    }
    * */

    public List<Bean_DataLine_SearchGood2> data;
}
