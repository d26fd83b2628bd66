/*
 * Carries one outbound order line at submission, keyed by its line id, with the unique-code
 * records and batches chosen for that line.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_OutboundOrderItems_submit {
    public String whsOutItemId;
    public List<Bean_Items_detail_uniqueCode> barcodeList;
    public List<BeanPdaPici> batchList;
}
