package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

/**
 * One returned item; batchList and barcodeList carry per-batch and per-unique-code detail for the
 * same quantity.
 */
public class Bean_ItemList_caigoutuihuo {

    public String purchaseReturnItemId; // 采购退货详细
    public double quantity;
    public String unit;

    /**
     * Batch entries use BeanPdaPici, not Bean_BatchList_caigoutuihuo.
     */
    public List<BeanPdaPici> batchList;
    /**
     * Plain barcode strings, kept apart from the structured barcodeList.
     */
    public List<String> barcodes;
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}

/**
 * purchaseReturnItemId	string	采购退货详细Id
 * quantity	number($double)	采购退货数量
 * unit	string	采购退货单位
 * batchList	array[
 * batchCode	string	批次编号 true
 * quantity	number($double)	数量 true
 * productionDate	string[ yyyy-MM-dd ]	生产日期 true
 * validDays	integer($int32)	有效期 true
 * ]
 */
