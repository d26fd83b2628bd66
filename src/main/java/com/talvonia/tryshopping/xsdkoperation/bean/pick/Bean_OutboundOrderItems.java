/*
 * Plain data holder for one line of an outbound order. It carries the product and SKU ids, a
 * quantity with its unit, a total quantity with its own unit, and optional batch and barcode
 * lists. Request_createPickOut sends a list of these.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.pick;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_OutboundOrderItems {

    public String itemId;             //商品id
    public String specId;             //商品sku Id
    /**
     * No conversion between quantity and itemQuantity happens in this class; unitRate is only
     * stored.
     */
    public double unitRate;
    public String unit;               //单位
    public double quantity;           //数量
    public String remark;           //备注
    public String orderItemId;

    public double itemQuantity;         //商品总数量
    public String itemUnit;         //商品单位
    public List<String> barCodes;
    public List<BeanPdaPici> batchList;        //批次信息
    public List<Bean_Items_detail_uniqueCode> barcodeList;   //条形码列表

}
