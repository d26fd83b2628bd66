/*
 * Serializable holder for one colour option of an item. It carries the spec id, stock count, price
 * fields and the list of GoodsSize options under that colour, and GoodsBean can point at one
 * through currentGoodsColor. All fields are public, so accessors and direct field writes reach the
 * same storage.
 */
package com.talvonia.tryshopping.entity.model.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsColor implements Serializable {
    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String skuBarcode;

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }



    public String getColourId() {
        return colourId;
    }

    public void setColourId(String colourId) {
        this.colourId = colourId;
    }

    public String getColourName() {
        return colourName;
    }

    public void setColourName(String colourName) {
        this.colourName = colourName;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public int getSpecInv() {
        return specInv;
    }

    public void setSpecInv(int specInv) {
        this.specInv = specInv;
    }

    public double getSpecPrice() {
        return specPrice;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setSpecPrice(double specPrice) {
        this.specPrice = specPrice;
    }

    public List<GoodsSize> getItemSize() {
        return itemSize;
    }

    /**
     * Stores the caller's list reference itself, with no copy and no null check. itemSize is null
     * until this setter or a direct write sets it.
     */
    public void setItemSize(List<GoodsSize> itemSize) {
        this.itemSize = itemSize;
    }

    public String colourId;
    public String colourName;
    /**
     * Has no accessor and can only be read or written as a field.
     */
    public String itemKey;
    public String specId;
    /**
     * An int count, while the stock fields in GoodsBean are double.
     */
    public int specInv;
    public double specPrice;
    public double dealPrice;
    public double costPrice;
    public List<GoodsSize> itemSize;

    public double getCostPrice() {
        return costPrice;
    }
}
