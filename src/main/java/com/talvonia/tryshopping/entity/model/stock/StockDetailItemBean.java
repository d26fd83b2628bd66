package com.talvonia.tryshopping.entity.model.stock;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import java.io.Serializable;
import java.util.List;

public class StockDetailItemBean implements Serializable {

    public String imageUrlFull;
    public String itemName;
    public String skuBarcode;
    public String specName;
    public String quantity;
    public double dealPrice;
    public String unit;
    public int isUniqueCode;
    public String detailId;
    public String salePrice;
    public double itemQuantity;
    public String itemUnit;
    public double unitRate;
    public String itemId;
    public String specId;
    public String itemCode;
    public int uniqueCodeType;
    public int isBatch;
    public List<Bean_UnitList_searchGood> unitList;

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public String getSpecName() {
        return specName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }
}
