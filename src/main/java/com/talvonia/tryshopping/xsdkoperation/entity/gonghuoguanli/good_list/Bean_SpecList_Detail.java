/*
 * Bean for one spec row that flattens colour and size ids and names alongside price, cost, images
 * and units. It also carries cart and unit-selection fields, which start at zero or null apart
 * from the defaults noted below.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.util.List;

public class Bean_SpecList_Detail {
    public String specId;
    public String specName;
    public String skuBarcode;
    public double specPrice;
    public String itemId;
    public String colourId;
    public String itemKey;
    public double costPrice;
    public int isActive;
    public double dealPrice;
    public String colourName;
    public String sizeId;
    public String sizeName;
    public List<Bean_itemSpecImageList> itemSpecImgList;
    public List<Bean_UnitList_searchGood> availableUnits;
    public Bean_UnitList_searchGood minUnit;


    public String newShopCartItemUnit;
    public double newShopCartQty;
    public double newShopCartUnitQty;
    /**
     * Starts as an empty string, so it can be used before any price is formatted into it.
     */
    public String userShowSpecUnitPrice="";
    public double userSpecUnitPrice;
    public double userSelectQuantity;
    public String userSelectUnitId;
    public String userSelectUnitName;
    /**
     * Defaults to 1 so it acts as a neutral factor before a unit is picked, while
     * userSelectUnitName above starts null.
     */
    public double userSelectUnitRate=1;
    public double userSelectUnitExpressFee;




}
