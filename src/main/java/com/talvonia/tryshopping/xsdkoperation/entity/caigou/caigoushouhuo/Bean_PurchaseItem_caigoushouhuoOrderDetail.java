/*
 * One product line of a purchase-receipt detail, mixing fields named after the server keys in the
 * sample block with fields the screen fills while the user picks units, quantities, prices, codes
 * and print counts. The isUserSelect, userSelect*, userSelectPrintCount and userIsShowMoreInfo
 * fields do not appear in that sample. Which of barcodeList, uiqCodeList and batchList applies to
 * a line follows its isUniqueCode and isBatch flags.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_biaoqian_caigouitem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import java.io.Serializable;
import java.util.List;

public class Bean_PurchaseItem_caigoushouhuoOrderDetail implements Serializable {
    /**
     *  "purchaseItemId": "5",//采购订单详情 退货是需要的id
     *             "itemName": "玫瑰花2",
     *             "itemCode": "222222",
     *             "skuBarcode": "222222222222222",
     *             "specName": "",
     *             "itemUnit": "个",
     *             "quantity": 1,
     *             "purchaseQuantity": 10,
     *             "totalMoney": 10,
     *             "purchasePrice": "0.00",
     *             "unit": "个",
     *             "unitRate": 1,
     *             "purchaseId": "5",
     *             "itemId": "5",
     *             "specId": "4",
     *             "remark": "",
     *             "returnStatus": "0",//退货状态 0：可退货, 1：部分退货, 2：已退货
     *             "specType": "0",
     *             "isUniqueCode": "1",
     *             "isBatch": "0",
     *             "uniqueCodeType": 0,
     *             "returnQty": "0.00",
     *             "porderItemId": "7",
     *             "itemType": "inventory",
     *             "imageUrl": "1/11"
     */
    public String purchaseItemId;//退货进货单是需要的id
    public String itemName;
    public String itemCode;
    public String skuBarcode;
    public String specName;
    public String itemUnit;
    public double itemQuantity;
    public double quantity;
    public double purchaseQuantity;
    public double totalMoney;
    /**
     * purchasePrice arrives as text such as "0.00", while totalMoney is a double, so the price
     * must be parsed before any arithmetic.
     */
    public String purchasePrice;
    public String unit;
    public double unitRate;
    public String purchaseId;
    public String itemId;
    public String specId;
    public String remark;
    public String porderItemId;//退货采购单时候 需要的id
    public String itemType;
    public String imageUrl;
    public String imageUrlFull;

    /**
     * isUserSelect starts false, so a new line counts as not picked until the screen sets it.
     */
    public boolean isUserSelect;
    public List<Bean_UnitList_searchGood> unitList;
    /**
     * specType, isBatch, isUniqueCode and uniqueCodeType are ints, although the sample sends them
     * as quoted strings such as "0" and "1".
     */
    public int specType;
    /**
     * userSelectUnitRate starts at 1 rather than 0, matching the main-unit rate of 1 in the
     * sample, and userSelectUnitId and userSelectUnitName stay null until a unit is picked.
     */
    public double userSelectUnitRate = 1;
    public String userSelectUnitId;
    public String userSelectUnitName;
    public double userSelectQty;//数量:这个数把订金单依次把数量分给各个主订单:普通的按照数量是分配，唯一码批次的按照创建日期封装好的对象里面的数量
    public double userSelectPrice;//价格:
    public double userSelectUnitExpressFee;//明细的运费:主要用来封装数据的，最终放在主订单的totalExpressFee字段里面去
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

    public int userSelectPrintCount;//打印数量(用户输入)

    public int isBatch;
    public int isUniqueCode;
    public int uniqueCodeType; //唯一码管理方式 0按数量 1按金额,isUniqueCode==1的时候有用

    public List<Bean_biaoqian_caigouitem> mitemLabelList;//若是唯一码,在打印的时候,要为该商品的每一件生成唯一码,并提供打印

    /**
     * 用户在采购单订单详情选中的该商品的退货数量
     */
    public double returnQty;
    public String returnStatus;

    public boolean userIsShowMoreInfo;


}
