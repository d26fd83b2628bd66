/*
 * Describes one item line of a Request_new_ruku: a double quantity, identifying strings and
 * optional lists of batch and unique-code entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.ruku;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_ReceiptItems_ruku {
    public double quantity;//本次实收数量
    public String itemId;//商品id
    public String specId;//商品规格id
    public String unit;
    /**
     * Both lists default to null, so a line with no batch or unique-code data can leave them
     * unset.
     */
    public List<BeanPdaPici> batchList;//批次信息
    public List<Bean_Items_detail_uniqueCode> barcodeList;//唯一码信息
}
