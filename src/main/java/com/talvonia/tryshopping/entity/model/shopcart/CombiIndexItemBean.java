/*
 * Carries one entry of a combination listing: product identity, image size, stock, several prices
 * and the cart quantity, plus flags telling whether this is the current plan and how many specs
 * the product has. Fields are public and also exposed through getter and setter pairs, so either
 * route reads and writes the same state.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

public class CombiIndexItemBean implements Serializable {

    public String id;
    /**
     * Image height and width are kept as strings, so any layout math must parse them first and
     * cope with a null or non-numeric value.
     */
    public String imageHeight;
    public String imageWidth;
    public String itemName;
    public double costPrice;
    public String imageUrl;
    public String itemId;
    /**
     * Textual flag compared as a String, unlike the int specType below; it stays null until
     * something sets it.
     */
    public String isCurrentPlan;//": "是否当前套餐(1-是,0-否)",
    public int specType;//": "规格数(1-单规格,2-多规格)",
    /**
     * Stock and cart quantity are doubles, so fractional counts can be stored and 0.0 is also the
     * value when unset.
     */
    public double specInv;// 库存数量
    public double dealPrice;// 成交价
    public String specName;// "套餐名称"
    public double shopCartQty;// ": "购物车数量"
    public double specPrice;// 零售价
    public String specId;// 明细标识(商品取specId组件取suitId)"
    public String planId;
    public String itemCode;// "商品代码"
    /**
     * Unlike the other fields, isUniqueCode has no accessor pair, so it is read and written only
     * through the public field.
     */
    public int isUniqueCode;// ": "是否启用条码(1-是,0-否)"

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getIsCurrentPlan() {
        return isCurrentPlan;
    }

    public void setIsCurrentPlan(String isCurrentPlan) {
        this.isCurrentPlan = isCurrentPlan;
    }

    public int getSpecType() {
        return specType;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

    public double getSpecInv() {
        return specInv;
    }

    public void setSpecInv(double specInv) {
        this.specInv = specInv;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getShopCartQty() {
        return shopCartQty;
    }

    public void setShopCartQty(double shopCartQty) {
        this.shopCartQty = shopCartQty;
    }

    public double getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(double specPrice) {
        this.specPrice = specPrice;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
