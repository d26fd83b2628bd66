package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import java.io.Serializable;

/**
 * One selectable component of a combo BOM. It is Serializable, so it can be passed between
 * screens.
 */
public class Bean_zhuhetaozhuang_select_DataLine implements Serializable {

    /*
    * [
    * {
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
    ] ,
    * */

    public String id;
    public String itemId;
    public String itemType;
    public String itemName;
    public String specId;
    public String specName;
    public double quantity;
    public double specInv;
    public String itemCode;
    public String bomId;
    public int specType;
    public String imageUrl;
    public double costPrice;
    public double specPrice;
    public double dealPrice;
    public String skuBarcode;
    public double salePrice;
    /**
     * Not in the sample JSON and defaults to 0.
     */
    public int isUniqueCode;
}
