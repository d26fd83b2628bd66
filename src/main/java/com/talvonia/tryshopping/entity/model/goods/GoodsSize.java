/*
 * Serializable holder for one size option. It has the same spec id, stock and price fields as
 * GoodsColor but no nested list. GoodsColor.itemSize holds these objects, and
 * GoodsBean.currentGoodsSize can point at one. Fields are public, so accessors and direct writes
 * share storage.
 */
package com.talvonia.tryshopping.entity.model.goods;

import java.io.Serializable;

public class GoodsSize implements Serializable {
    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String skuBarcode;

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

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public double getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(double specPrice) {
        this.specPrice = specPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String sizeId;
    public String sizeName;
    /**
     * Has no accessor and can only be used as a field.
     */
    public String itemKey;
    public String specId;
    /**
     * Stored as an int, so stock here has no fractional part, unlike the double quantities in
     * GoodsBean.
     */
    public int specInv;
    public double specPrice;
    public double dealPrice;
    public double costPrice;
}
