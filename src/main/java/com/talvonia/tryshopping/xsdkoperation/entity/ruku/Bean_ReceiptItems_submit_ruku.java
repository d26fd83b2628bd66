/*
 * Item line for Request_ruku_submit that points to an existing line by whsInItemId and attaches
 * batch and unique-code lists. Unlike Bean_ReceiptItems_ruku, it carries no quantity or unit.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.ruku;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_ReceiptItems_submit_ruku {
    public String whsInItemId;
    public List<BeanPdaPici> batchList;//批次信息
    public List<Bean_Items_detail_uniqueCode> barcodeList;//唯一码信息
}
