/*
 * Serializable line of an exchange submission: item and spec ids, quantity, sale price, refund
 * money, unit and unit rate, bar codes, and the sales order goods id. memberServiceBuyIds and
 * batchList are not set by the constructor and have no setters, so they stay null unless the
 * public fields are written. There is no no-arg constructor, so every instance built in code goes
 * through the ten-argument one.
 */
package com.talvonia.tryshopping.entity.model.exchange;

import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.io.Serializable;
import java.util.List;

public class ExchangeSubmitUpbean implements Serializable {

    public String itemId;
    public String specId;
    public double quantity;
    public double salePrice;
    public double refundMoney;
    public String oItemId;
    public List<String> barCodes;
    public String itemUnit;
    /**
     * Stored as given; nothing here multiplies quantity by this rate, and it has no accessor.
     */
    public double itemUnitRate;
    public String deliveryId;// 销售单货品ID

    public List<String> memberServiceBuyIds;    // 套餐次数购买记录ID
    public List<BeanPdaPici> batchList;

    /**
     * refundMoney is stored as passed, not computed from salePrice times quantity, so the caller
     * supplies the amount.
     */
    public ExchangeSubmitUpbean(String itemId, String specId, double quantity, double salePrice,
                                double refundMoney, String oItemId, List<String> barCodes,
                                String itemUnit, double itemUnitRate, String deliveryId) {
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
        this.salePrice = salePrice;
        this.refundMoney = refundMoney;
        this.oItemId = oItemId;
        // Keeps the caller's list reference, so later changes to that list show up in this bean.
        this.barCodes = barCodes;
        this.itemUnit = itemUnit;
        this.itemUnitRate = itemUnitRate;
        this.deliveryId = deliveryId;
    }

    public List<String> getBarCodes() {
        return barCodes;
    }

    public void setBarCodes(List<String> barCodes) {
        this.barCodes = barCodes;
    }

    public String getoItemId() {
        return oItemId;
    }

    public void setoItemId(String oItemId) {
        this.oItemId = oItemId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

}
