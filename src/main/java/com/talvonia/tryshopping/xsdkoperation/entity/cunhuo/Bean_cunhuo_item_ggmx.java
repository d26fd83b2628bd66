package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import java.io.Serializable;

public class Bean_cunhuo_item_ggmx implements Serializable{

    /**
     * colourName : 葡萄紫
     * costPrice : 17
     * imageUrlFull : http://cdn.example/images/sample_full.jpg
     * itemId : 12622282828039829
     * minSalePrice : 12
     * sizeName : XL
     * skuBarcode : jh101-1
     * specId : 12741284068827223
     * specInv : 1
     * specName : 葡萄紫/XL
     * specPrice : 12
     * unit : 件
     */

    public String colourName;
    public double costPrice;
    public String imageUrlFull;
    public String itemId;
    public double minSalePrice;
    public String sizeName;
    public String skuBarcode;
    public String specId;
    /**
     * specInv and the prices are doubles; the sample's whole numbers read fine into them.
     */
    public double specInv;
    public String specName;
    public double specPrice;
    public String unit;
}
