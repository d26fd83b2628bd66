/*
 * Bean for one colour of an item, holding spec id, price, stock, barcode, images, available units
 * with a minimum unit, and a list of size beans. Here dealPrice is a String, while
 * Bean_SpecList_Detail holds it as a double.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.util.List;

public class Bean_ItemColours_xGoodDetail {
    public String colourId;
    public String colourName;
    public List<Bean_itemSpecImageList> itemSpecImgList;
    public String specId;
    public double specInv;
    public String skuBarcode;
    public double specPrice;
    public String unit;
    public List<Bean_UnitList_searchGood> availableUnits;
    public Bean_UnitList_searchGood minUnit;
    public List<Bean_ItemSize_Detail> itemSize;
    public double userSelectPrice;
    public String nickName;
    public double sendWhsOnHandQty;
    public String isCurrent;
    public String dealPrice;



}
