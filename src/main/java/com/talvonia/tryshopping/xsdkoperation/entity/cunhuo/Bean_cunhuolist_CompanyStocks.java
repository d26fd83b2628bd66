package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import java.io.Serializable;
import java.util.List;

public class Bean_cunhuolist_CompanyStocks implements Serializable
{


    /**
     * whsId : 12122124328298523
     * colourName : 葡萄紫
     * itemId : 12622282828039829
     * companyName : 演示单位02
     * specName : 葡萄紫/XL
     * skuBarcode : jh101-1
     * whsIsBatch : 0
     * sizeName : XL
     * specPrice : 12
     * specInv : 0
     * specId : 12741284068827223
     * companyId : 12122124328288404
     * unitGroupStart : 1
     * whsIsUniqueCode : 0
     * isCurrent : 1
     * unit : 件
     * stockUnitGroup : [{"unitQuantity":1,"unit":"件","unitRate":1}]
     */

    public String whsId;
    public String colourName;
    public String itemId;
    public String companyName;
    public String specName;
    public String skuBarcode;
    public int whsIsBatch;
    public String sizeName;
    public double specPrice;
    public double specInv;
    public String specId;
    public String companyId;
    /**
     * whsIsBatch, unitGroupStart and whsIsUniqueCode are ints, but isCurrent is a string
     * ("1"/"0").
     */
    public int unitGroupStart;
    public int whsIsUniqueCode;
    public String isCurrent;
    public String unit;
    /**
     * Each stock row has its own unit list; in the samples it holds one entry with rate 1.
     */
    public List<Bean_cunhuo_stockUnitGroup_item> stockUnitGroup;
}
