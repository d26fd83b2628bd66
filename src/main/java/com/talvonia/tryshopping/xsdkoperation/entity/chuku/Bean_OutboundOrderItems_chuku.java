/*
 * Holds one goods line of a new outbound order: item and spec ids, quantity and unit, scanned
 * codes and batches.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_OutboundOrderItems_chuku {
    public String itemId;
    public String specId;
    public double quantity;//出库量
    public String unit;//单位
    public List<String> barcodeList;//出库二维码
    public List<BeanPdaPici> batchList;
}
