/*
 * Bean for one size, listed in a colour bean's itemSize. It mirrors that bean's spec fields: spec
 * id, barcode, images, available and minimum units, prices, stock and a String isCurrent marker.
 * Here too, dealPrice is held as a String.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.util.List;

public class Bean_ItemSize_Detail {
    public List<Bean_itemSpecImageList> itemSpecImgList;
    public String sizeId;
    public String sizeName;
    public String specId;
    public String skuBarcode;
    public Bean_UnitList_searchGood minUnit;
    public List<Bean_UnitList_searchGood> availableUnits;
    public double userSelectPrice;
    public double specPrice;
    public String nickName;
    public double sendWhsOnHandQty;
    public double specInv;
    public String isCurrent;
    public String unit;
    public String dealPrice;

}
