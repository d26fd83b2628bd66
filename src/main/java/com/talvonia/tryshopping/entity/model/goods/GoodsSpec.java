package com.talvonia.tryshopping.entity.model.goods;

import java.io.Serializable;

public class GoodsSpec implements Serializable {

    public String specId;
    public String specName;
    public double invQty;
    public String skuBarcode;
    public double specPrice;
    public double listPrice;

    public String getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public double getInvQty() {
        return invQty;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public double getSpecPrice() {
        return specPrice;
    }

    public double getListPrice() {
        return listPrice;
    }
}
