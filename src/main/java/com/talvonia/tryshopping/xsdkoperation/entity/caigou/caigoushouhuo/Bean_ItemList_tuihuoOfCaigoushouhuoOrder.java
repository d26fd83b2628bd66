/*
 * Line item of a return made against an existing purchase receipt, held in
 * Request_tuihuoOfCaigouShouhuoOrder.itemList and keyed by purchaseItemId rather than item and
 * spec ids.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.ArrayList;
import java.util.List;

public class Bean_ItemList_tuihuoOfCaigoushouhuoOrder {
    /**
     * "purchaseItemId":"7",
     "quantity":1,
     "unitRate":1,
     "unit":"个",
     "purchasePrice":10 //退货的时候 可以修改
     */
    public String purchaseItemId;//退货采购订单详情是否
    public double quantity;
    public String unit;
    public double purchasePrice;
    /**
     * batchList starts as an empty list, while barcodes and barcodeList start as null.
     */
    public List<BeanPdaPici> batchList=new ArrayList<>();
    public List<String> barcodes;
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
