/*
 * A line of a receipt confirmation keyed by orderItemId, with quantity, unit, batches, barcodes,
 * unique codes and nested Bean_shouhuo_bom lines.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

/**
 * 收货单确认
 */

public class Bean_Lines_shouhuofordinghuo_re {

    public String orderItemId;
    public List<BeanPdaPici> batchList;
    public List<String> barCodes;
    public double quantity;//数量
    public String unit;//单位
    /**
     * Each Bean_shouhuo_bom repeats orderItemId and carries its own batch and unique-code lists.
     */
    public List<Bean_shouhuo_bom> bomItems;
    public List<Bean_Items_detail_uniqueCode> barcodeList;//唯一码
    public String skuBarcode;//物流sku码
    public String traceSourceBarcode;//物流追溯码

}
