package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

/**
 * One cart line with its remark and pricing. quantity and invQty are doubles, so fractional values
 * are allowed.
 */
public class Bean_DataLine_shopcartItemRemark {

    /*
    {
      "id": "515e9df6dffa4e5cb9b41a02ec970b29"
      "itemId": "e8b48f8378bd",
      "itemType": "2",
      "itemName": "111",
      "specId": "14bf8fc27ca3",
      "specName": "111",
      "quantity": 10,
      "itemCode": "8522636",
      "totalMoney": 5.00,
      "headImage": "xx",
      "costPrice": 2.00,
      "invQty": 3.00,
      "dealPrice": 0.50,
      "discouAmount": 0.00,
      "giveIntegral": 3.00,
      "skuBarcode": "4125492",
      "listPrice": 0.01,
      "salePrice": 0.50,
      "specPrice": 0.00,
      "remark":"",
      "hasLabel":0,
      "labelMoney":0.00
    }
    * */

    public String id;
    public String itemId;
    public String itemType;
    public String itemName;
    public String specId;
    public String specName;
    public double quantity;
    public String itemCode;
    public double totalMoney;
    public String headImage;
    public double costPrice;
    public double invQty;
    public double dealPrice;
    /**
     * Not in the sample JSON, so it stays 0 when the server omits it.
     */
    public int isUniqueCode;
    public String skuBarcode;
    public double listPrice;
    public double salePrice;
    public double specPrice;
    public String remark;
    public int hasLabel;
    /**
     * Only meaningful when hasLabel is set, going by the sample values of 0.
     */
    public double labelMoney;

    /**
     * Guide staff assigned to the line. These fields are not in the sample and may be null.
     */
    public String staffCode;
    public String staffId;
    public String staffName;


    //已兑换劵商品标识
    public String exchangeCouponSku;
    //门店价 ,门店专属商品门店给的采购价
    public double memberPrice;

    /**
     * Not in the sample JSON and may be null.
     */
    public String headImageFull;


}
