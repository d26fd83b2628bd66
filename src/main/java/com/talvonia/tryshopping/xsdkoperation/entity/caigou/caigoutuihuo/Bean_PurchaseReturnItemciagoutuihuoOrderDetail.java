/*
 * One product line of a purchase-return detail, shaped like the receipt-detail line but keyed by
 * purchaseReturnItemId and purchaseReturnId. Response_caigouTuihuoOrderDetail holds a list of it
 * in purchaseReturnItem. Fields named after the sample keys come from the server, while unitList,
 * userIsShowMoreInfo and userSelectQuantity belong to the screen. Which of barcodeList,
 * uiqCodeList and batchList applies to a line follows its isUniqueCode and isBatch flags.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import java.io.Serializable;
import java.util.List;

public class Bean_PurchaseReturnItemciagoutuihuoOrderDetail implements Serializable {
    /**
     * "purchaseReturnItemId": "1",退货采购进货id
     * "itemName": "水杯",
     * "itemCode": "0000002",
     * "skuBarcode": "6956672509914",
     * "specName": "",
     * "itemUnit": "个",
     * "quantity": 6,
     * "totalMoney": 17,
     * "purchasePrice": "3.00",
     * "unit": "个",
     * "unitRate": 1,
     * "purchaseReturnId": "1",
     * "itemId": "1",
     * "specId": "1",
     * "remark": "",
     * "specType": "0",
     * "isUniqueCode": "0",
     * "isBatch": "0",
     * "uniqueCodeType": "0",
     * "purchaseItemId": "1",
     * "itemType": "inventory",
     * "imageUrl": "6/1"
     */
    public String purchaseReturnItemId;
    public String itemName;
    public String itemCode;
    public String skuBarcode;
    public String specName;
    public String itemUnit;
    /**
     * itemQuantity is not in the sample, so it stays 0 unless the server sends it.
     */
    public double itemQuantity;
    public double quantity;
    public double totalMoney;
    /**
     * purchasePrice arrives as text such as "3.00", while totalMoney is a double, so the price
     * must be parsed before any arithmetic.
     */
    public String purchasePrice;
    public String unit;
    public double unitRate;
    public String purchaseReturnId;
    public String itemId;
    public String specId;
    public String remark;
    public String itemType;
    public String imageUrl;
    public String imageUrlFull;


    public List<Bean_UnitList_searchGood> unitList;
    /**
     * specType, isUniqueCode, isBatch and uniqueCodeType are ints, although the sample sends them
     * as quoted strings such as "0".
     */
    public int specType;
    public boolean userIsShowMoreInfo;
    public int isUniqueCode;
    public int isBatch;
    public int uniqueCodeType; //唯一码管理方式 0按数量 1按金额,isUniqueCode==1的时候有用
    public double userSelectQuantity;//数量:这个数把订金单依次把数量分给各个主订单:普通的按照数量是分配，唯一码批次的按照创建日期封装好的对象里面的数量

    /**
     * 若该商品类型是唯一码,则此次添加唯一码时,由用户手动填写,暂时写死
     * 用户填写时,要用户选择这次唯一码是属于哪一个批次的,这样以后出库的时候才能按照顺序自动出库
     * 新增的时候,理论上是要单独给用户手动选择一个数据结构存放的:先放在这里,最后在封装数据分离出来,这里主要封装订单信息base数据
     */
    public List<Bean_Items_detail_uniqueCode> barcodeList;

    public List<String> uiqCodeList;//给pda传输唯一码的数据结构

    /**
     * 若该商品类型是批次号,则此次添加批次时,由用户手动填写,暂时写死
     */
    public List<BeanPdaPici> batchList;

}
