package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import java.io.Serializable;
import java.util.List;

/**
 * Template good with its prices, stock and per-spec rows.
 */
public class Bean_yhmb_goods implements Serializable {

    /**
     * costPrice : 0
     * createDate : string
     * imageHeight : 0
     * imageUrl : string
     * imageUrlFull : string
     * imageWidth : 0
     * invQty : 0
     * isStock : 0
     * isUniqueCode : 0
     * itemCode : CUXIAO0004
     * itemId : 8a75cb9e656e9dd301658d9566fb00b8
     * itemName : 测试促销0004        新增4
     * itemType : 1
     * itemTypeCode : string
     * maxCostPrice : 0
     * maxPrice : 100
     * minCostPrice : 0
     * minPrice : 85
     * quantity : 0
     * salePrice : 85
     * saleQty : 0
     * serviceProject : 0
     * skuBarcode : string
     * specType : 0
     * unit : 125个
     */

    public double costPrice;
    public String createDate;
    public int imageHeight;
    public String imageUrl;
    public String imageUrlFull;
    public int imageWidth;
    public int invQty;
    public int isStock;
    public int isUniqueCode;
    public String itemCode;
    public String itemId;
    public String itemName;
    /**
     * Kept as String even though the sample shows the number 1, so quoted or unquoted values both
     * fit.
     */
    public String itemType;
    public String itemTypeCode;
    public double maxCostPrice;
    public double maxPrice;
    public double minCostPrice;
    /**
     * minPrice and maxPrice bound the spec prices, as in the sample 85 to 100 where salePrice
     * equals minPrice.
     */
    public double minPrice;
    public int quantity;
    public double salePrice;
    public int saleQty;
    public int serviceProject;
    public String skuBarcode;
    public int specType;
    public String unit;
    
    /**
     * Per-spec breakdown; may be null or empty when the good has no specs.
     */
    public List<Bean_yhmb_Spec> spec;
}
