package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import java.io.Serializable;

public class Bean_cunhuo_item implements Serializable
{


    /**
     * itemId : 12122127581218840
     * itemCode : 2
     * itemName : 3
     * imageUrl : http://cdn.example/images/sample.jpg
     * skuBarcode : 三件套
     * dealPrice : 0
     * itemType : 1,2,3,4,5
     * bomId : 12122888610806941
     * isBom : 0
     * salePrice : 0.0
     * costPrice : 0.0
     * createDate : 20180205
     * isBatch : 0
     * unit : 套
     * invQty : 6.0
     * isUniqueCode : 0
     * itemTypeCode : 1,2,3,4,5
     * maxCostPrice : 0.0
     * minCostPrice : 0.0
     * maxPrice : 34.0
     * totalInvQty : 6.0
     * minPrice : 12.0
     * itemTypeCode : 122231(道具表的主键集合包括父级以及本身)
     *
     * specType : 0 // 0 非规格， 1 多规格
     */
    public String itemId;
    public String itemCode;
    public String itemName;
    public String imageUrl;
    public String skuBarcode;
    /**
     * Prices and quantities are doubles; isBom is a string flag while isBatch and isUniqueCode are
     * ints, so keep each type as the server sends it.
     */
    public double dealPrice;
    public String itemType;
    public String bomId;
    public String isBom;
    public double salePrice;
    public double costPrice;
    public String createDate;
    public int isBatch;
    public String unit;
    public double invQty;
    public int isUniqueCode;
    /**
     * The comment above lists itemTypeCode twice; the later line says it holds the keys of the
     * type and its parents.
     */
    public String itemTypeCode;
    public double maxCostPrice;
    public double minCostPrice;
    public double maxPrice;
    public double totalInvQty;
    public double minPrice;

    public int specType; // 0 非规格， 1 多规格

    /**
     * Not in the sample response, so it stays false unless set; it looks like a display flag for
     * the spec detail.
     */
    public boolean isShowGGMX ;

}
