package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class CurrentSpec implements Serializable {

    public String itemId;
    public String specId;
    public String specName;
    public String colourId;
    public String sizeName;
    public String colourName;
    public double specInv;
    public double dealPrice;
    public String sizeId;

    public String getItemId() {
        return itemId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public String getColourId() {
        return colourId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getColourName() {
        return colourName;
    }

    public double getSpecInv() {
        return specInv;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public String getSizeId() {
        return sizeId;
    }
}
