package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class Spec implements Serializable {

    public double dealPrice;
    public String specId;
    public String specName;
    public double specInv;
    public int shopCartQty;
    public double specPrice;
    public String skuBarcode;
    public String colourName;
    public String sizeName;
    public String colourId;
    public String sizeId;
    public int newShopCartUnitQty;
    public String itemUnit;
    public double userSelectQuantity;
    public String itemKey;
    public String userSelectUnitName;
    public String userSelectUnitId;
    public double userSelectUnitRate;
    public java.util.List<com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_itemSpecImageList> itemSpecImgList;
    public double userSelectUnitExpressFee;

    public Spec() {
    }

    public Spec(String specId, String specName, double dealPrice, double specInv) {
        this.specId = specId;
        this.specName = specName;
        this.dealPrice = dealPrice;
        this.specInv = specInv;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public String getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public double getSpecInv() {
        return specInv;
    }

    public int getShopCartQty() {
        return shopCartQty;
    }

    public double getSpecPrice() {
        return specPrice;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public String getColourName() {
        return colourName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getColourId() {
        return colourId;
    }

    public String getSizeId() {
        return sizeId;
    }
}
