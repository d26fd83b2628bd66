package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full detail of one gift being exchanged; Serializable so it can travel between screens.
 */
public class Bean_GiftInfo_jifengood implements Serializable {

    /**
     "giftInfo": {
     "salePrice": "1231.0000",
     "itemId": "1",
     "id": "pn01",
     见多品列表的id
     "specId": "1",
     //单品规格
     "price": "100.00",
     //积分
     "giftName": "苹果",
     //名称
     "quantity": -4,
     //剩余数量
     "sourceTypeCode": "1",//礼品来源    1 商品  1004 优惠券  1003 礼品
     "isStock": "1", (为0代表不扣库存，不为0代表扣库存,扣库存时要同步检查该商品库存，不足时显示库存不足)
     "isNegativeStock": "1" (--为0代表不能负库存出库，不为0可以负库存出库)
     }
     */

    public String specId, id, itemId, giftName, imageUrlFull, sourceTypeCode,
            couponType, coponsId, giftCode, sourceTypeName
            ;
    /**
     * userSelectQuantity is filled in on the client; quantity from the server may be negative.
     */
    public double quantity, salePrice, price, integral, userSelectQuantity, alreadyQuantity, invQty;
    /**
     * Per the sample, isStock nonzero deducts stock and isNegativeStock nonzero allows negative
     * stock; 0 means the opposite.
     */
    public int status, isStock, isNegativeStock, specType,//0 单品 1厂商码
            isBatch, isUniqueCode, uniqueCodeType;//1批次 2串码

    public String imageUrl;
    public int bomType;
    public String bomId;//: "3708b373"

    /**
     * These lists start empty, never null, so the picked batches or barcodes can be added before
     * the request is built.
     */
    public List<BeanPdaPici> batchList = new ArrayList<>();
    public List<Bean_Items_detail_uniqueCode> barcodeList = new ArrayList<>();
    public List<Bean_DataLine_SearchGood2> userBomItemList=new ArrayList<>();
}
