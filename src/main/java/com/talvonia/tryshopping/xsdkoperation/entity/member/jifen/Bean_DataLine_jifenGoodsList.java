package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import java.io.Serializable;

/**
 * One row of the points-gift list; the sample shows quantity may be negative.
 */
public class Bean_DataLine_jifenGoodsList implements Serializable{

    /**
     "DataLine": [
         {
         "salePrice": "4314",
         "id": "tdos30000",
         挂码的id
         "itemId": "8",
         单品ID
         "specId": "3d4e8f54",
         单品规格Id
         "price": "89.00",
         积分
         "sourceTypeName": "商品",
         来源名称 商品  电子券 实体礼品
         "giftName": "香烟",
         礼品名称
         "quantity": "-2.000",//剩余数量
         "alreadyQuantity": "0.000",//已兑数量
         "couponType": "",//优惠券类型
         "invQty": "2000.000"//库存
         "sourceTypeCode": "1",//来源代码 关联 SourceType 表  1 商品  1004 优惠券  1003 礼品
         "isStock" : "0", (为0代表不扣库存，不为0代表扣库存,扣库存时要同步检查该商品库存，不足时显示库存不足)
         "isNegativeStock" : "0" (--为0代表不能负库存出库，不为0可以负库存出库)
         }


     ],
     */
    public String specId, id, itemId, giftName, imageUrlFull, sourceTypeCode,
            imageUrl,//图片相对路径
            coponsId, couponType, giftCode, sourceTypeName
            ;
    /**
     * Per the sample, isStock nonzero means stock is deducted and must be checked first, and
     * isNegativeStock nonzero allows shipping into negative stock.
     */
    public int isNegativeStock, isStock, specType;//0 单品 1厂商码

    /**
     * price holds the points cost, not money; salePrice is the money price.
     */
    public double quantity, salePrice, price, integral, alreadyQuantity, invQty;
}
