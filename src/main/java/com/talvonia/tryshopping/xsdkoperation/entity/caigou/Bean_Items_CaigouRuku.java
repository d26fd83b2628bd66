/*
 * One line of Request_CaigouRuku.items: quantity, deal and purchase prices and unit for an order
 * line, plus barcode and batch data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_Items_CaigouRuku {

    public String orderItemId;//明细ID
    public double quantity;//数量
    public double dealPrice;//实际成交价
    public double purchasePrice;//采购价
    public String unit;//计量单位
    /**
     * Barcodes come twice, as Bean_Items_detail_uniqueCode objects and as plain Strings; batchList
     * holds BeanPdaPici entries.
     */
    public List<Bean_Items_detail_uniqueCode> barcodeList;
    public List<String> barcodes;
    public List<BeanPdaPici> batchList;

}
