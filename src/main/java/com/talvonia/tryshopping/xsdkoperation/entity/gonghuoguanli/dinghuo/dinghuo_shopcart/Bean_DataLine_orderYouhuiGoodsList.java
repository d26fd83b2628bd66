/*
 * Holds one discounted goods line of an order: item identity, shelf and unique-code flags, unit,
 * spec, prices, quantity, image and codes.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import java.util.List;

public class Bean_DataLine_orderYouhuiGoodsList {

    public String itemId;// 货品编号
    public String itemCode;// 货品编码
    public String skuBarcode;// sku条码
    public int isUniqueCode;
    public int isShelves;
    public String itemName;
    public String unitName;
    public String unitId;
    public String specName;
    public String specId;
    public double salePrice;
    public double totalMoney;
    public List<String> barcodes;
    /**
     * Unique-code entries use a type from the order bean package, while barcodes stay plain
     * strings.
     */
    public List<Bean_Items_detail_uniqueCode> unicodes;
    public String imageUrl;
    public double quantity;
    public double dealPrice;
}
