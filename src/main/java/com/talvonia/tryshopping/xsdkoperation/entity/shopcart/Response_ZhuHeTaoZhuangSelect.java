package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * The sample nests the product list under data.content, but this class reads a top-level DataLine,
 * so that field stays empty unless the server also sends it.
 */
public class Response_ZhuHeTaoZhuangSelect extends BaseResponse_Page_Talvonia {

    /*
    {
        "code": 0,
        "msg": "string",
        "data": {
        "content": [
        {
        "id": "616792497d05407ab6777ff3c1c88f06",
        "itemId": "e493aa93cd86",
        "itemType": "0",
        "itemName": "商品",
        "specId": "df59ad1f452f",
        "specName": "哈哈哈哈",
        "quantity": 1,
        "itemCode": "123456",
        "bomId": "356425783908403e815a186c9eb135df",
        "specType": 2,
        "imageUrl": "string",
        "costPrice": 0,
        "specPrice": 0.01,
        "dealPrice": 0.01,
        "skuBarcode": "1234567",
        "salePrice": 0,
        "specInv": 0
        }
        ],
        "pageSize": 0,
        "pageIndex": 0,
        "totalCount": 0,
        "pageCount": 0
        },
        "planData": {
        "sptype": "0",
        "sptypeName": "商品",
        "planId": "e8b48f8378bd",
        "planType": "0",
        "planTypeName": "商品",
        "planTitle": "哇哈哈",
        "shopCartId": "514798f988894863a722b7c8460eb476"
        },
        "bomData": {
        "bomId": "616792497d05407ab6777ff3c1c88f06",
        "bomName": "BOM1",
        "quantity": 2,
        "getQty": 2,
        "totalQuantity": 2
        }
      }
    }
    * */


    public Bean_zhuhetaozhuang_select_BomData bomData;
    /**
     * Top-level planData and bomData, matching the sample.
     */
    public Bean_zhuhetaozhuang_select_PlanData planData;
    public List<Bean_zhuhetaozhuang_select_DataLine> DataLine;

}
