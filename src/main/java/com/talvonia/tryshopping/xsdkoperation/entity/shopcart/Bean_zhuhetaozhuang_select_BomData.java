package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

/**
 * BOM header for a combo selection. Its quantities are doubles.
 */
public class Bean_zhuhetaozhuang_select_BomData {

    /*
    ,
  "bomData": {
      "bomId": "616792497d05407ab6777ff3c1c88f06",
      "bomName": "BOM1",
      "quantity": 2,
      "getQty": 2,
      "totalQuantity": 2
    },
    * */

    public String bomId;
    public String bomName;
    public double quantity;
    public double getQty;
    public double totalQuantity;
}
