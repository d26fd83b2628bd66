/*
 * Plain data holder for one picked order line. It has the same fields as Bean_OutboundOrderItems
 * plus itemCode and skuBarcode, and Request_submitPick sends a list of these.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.pick;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_PickOrderItems {

    public String itemId;             //商品id
    public String specId;             //商品sku Id
    public double unitRate;
    public String unit;               //单位
    public double quantity;           //数量
    public String remark;           //备注
    public String orderItemId;
    public String itemCode;         //商品编码
    public String skuBarcode;           //商品sku条码
    public double itemQuantity;         //商品总数量
    public String itemUnit;         //商品单位

    /**
     * barCodes holds bare strings and is kept apart from barcodeList, which holds
     * Bean_Items_detail_uniqueCode objects.
     */
    public List<String> barCodes;
    public List<BeanPdaPici> batchList;        //批次信息
    public List<Bean_Items_detail_uniqueCode> barcodeList;   //条形码列表

}
