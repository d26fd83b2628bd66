/*
 * Returns one product's detail for the store stock screens: identity and codes, unit, deal, cost
 * and sale prices, stock and sale quantities, price ranges, the spec list with the current spec,
 * and images. Every field is public and also has a getter. Setters exist only for isBarcode, unit,
 * currentSpecId, skuBarcode, costPrice, currentSpec, dealPrice, maxPrice and minPrice, so these
 * are the only values callers can change through the accessor API.
 */
package com.talvonia.tryshopping.entity.response.store;

import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.stock.CurrentSpec;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 商品详情 返回
 */
public class StockGoodDetailResponse extends BaseResponse {

    public String itemId;
    public String itemName;
    public String itemCode;

    public int specType;
    public String skuBarcode;
    public String uniqueCode;
    /**
     * isUniqueCode is an int, while isBarcode and hasSpec are strings, so each flag is tested
     * according to its own type.
     */
    public int isUniqueCode;
    public String isBarcode;


    public String unit;


    /**
     * Deal, cost and sale prices are separate doubles, and this class keeps no link between them.
     */
    public double dealPrice;

    public double costPrice;

    public double salePrice;
    public double invQty;
    public double saleQty;

    /**
     * The min and max pairs are set independently. Nothing here keeps min at or below max, and
     * unset values read as 0.0.
     */
    public double minPrice;
    public double maxPrice;
    public double minCostPrice;
    public double maxCostPrice;

    public String hasSpec;
    public String specId;
    /**
     * specId, currentSpecId and currentSpec are stored separately, so setting currentSpecId does
     * not update currentSpec, and setting currentSpec does not update currentSpecId.
     */
    public String currentSpecId;
    /**
     * The getters return both lists by reference, so any change a caller makes to a list also
     * shows up here.
     */
    public List<Spec> specList;
    public List<ImageFullBean> imageList;

    public CurrentSpec currentSpec;


    public String getIsBarcode() {
        return isBarcode;
    }

    public void setIsBarcode(String isBarcode) {
        this.isBarcode = isBarcode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setCurrentSpecId(String currentSpecId) {
        this.currentSpecId = currentSpecId;
    }

    public int getIsUniqueCode() {
        return isUniqueCode;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getSpecType() {
        return specType;
    }

    public CurrentSpec getCurrentSpec() {
        return currentSpec;
    }

    public void setCurrentSpec(CurrentSpec currentSpec) {
        this.currentSpec = currentSpec;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCurrentSpecId() {
        return currentSpecId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getSaleQty() {
        return saleQty;
    }

    public double getInvQty() {
        return invQty;
    }

    public String getHasSpec() {
        return hasSpec;
    }

    public String getSpecId() {
        return specId;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    public List<ImageFullBean> getImageList() {
        return imageList;
    }

    public String getItemCode() {
        return itemCode;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMinCostPrice() {
        return minCostPrice;
    }

    public double getMaxCostPrice() {
        return maxCostPrice;
    }
}
