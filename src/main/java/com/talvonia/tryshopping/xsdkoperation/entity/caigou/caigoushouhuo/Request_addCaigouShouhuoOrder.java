package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Saves a receipt; send either purchaseId or supplierId, not both.
 */
public class Request_addCaigouShouhuoOrder extends BaseRequest_TokenId_Talvonia {
    /**
     * "purchaseId": "108",//purchaseId和supplierId，二选其一
         "purchaseType": "0",//0：标准进货, 1：直接入库
         //"stockStatus": "0",
         //"whsId": "48",
         "supplierId": "4",//supplierId和purchaseId，二选其一
         "saveType": "0",//0：草稿, 1：收货完毕
         "remark": "采购入库测试!",
         "itemList": [
             {
                 "itemId": "35",商品id
                 "specId": "35",规格id
                 "itemName": "茉莉花222",
                 "specName": "",
                 "unit": "个",//单位id
                 "unitRate": 1,//换算率(与主单位)
                 "quantity": 11,发货数量
                 "purchasePrice": 112,单品采购价(单位按照unitAlias)
                 "remark": "测试!"
             }
         ]
     */
    public String purchaseId;
    public String purchaseType;
    public String supplierId;
    /**
     * 0 keeps a draft and 1 marks receipt finished.
     */
    public String saveType;
    public String remark;
    public List<Bean_ItemList> itemList;


}
