/*
 * Describes one line used when stocking goods. It carries item and spec ids or an order item id, a
 * quantity, a unit price, a unit, barcodes in two forms, and a batch list. Each constructor fills
 * one subset and leaves the other fields null or 0.0. The orderItemId forms leave itemId and
 * specId null, and the itemId forms leave orderItemId null. List arguments are stored by reference
 * rather than copied, so later changes to a passed list show through the bean.
 */
package com.talvonia.tryshopping.entity.model.stock;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.io.Serializable;
import java.util.List;

public class StockUpBean implements Serializable {
    /**
     * Only the two constructors whose first argument is an order item id set this field.
     */
    public String orderItemId;
    public String itemId;//商品id
    public String specId;
    public double quantity;//数量
    public double dealPrice;//单价
    /**
     * Barcodes come in two forms: plain strings here, and Bean_Items_detail_uniqueCode objects in
     * barcodeList. Only the eight-argument constructor sets both of them.
     */
    public List<String> barcodes; //商品条码list
    public List<Bean_Items_detail_uniqueCode> barcodeList;//商品条码list
    public String unit;//计量单位
    /**
     * Only the eight-argument constructor sets unit and batchList.
     */
    public List<BeanPdaPici> batchList;//批次

    /**
     * Leaves every reference null and every double 0.0.
     */
    public StockUpBean() {
    }

    /**
     * Leaves dealPrice at 0.0, unlike the four-argument form below.
     */
    public StockUpBean(String itemId, String specId, double quantity) {
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
    }

    public StockUpBean(String itemId, String specId, double quantity, double dealPrice) {
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
        this.dealPrice = dealPrice;
    }

    /**
     * Overload choice depends on the type of the second argument. new StockUpBean("a", 2, 3.5)
     * matches this order-item form because 2 is numeric, while new StockUpBean("a", "s", 2)
     * matches the itemId and specId form.
     */
    public StockUpBean(String orderItemId, double quantity, double dealPrice) {
        this.orderItemId = orderItemId;
        this.quantity = quantity;
        this.dealPrice = dealPrice;
    }

    public StockUpBean(String orderItemId, double quantity, double dealPrice, List<String> barcodes) {
        this.orderItemId = orderItemId;
        this.quantity = quantity;
        this.dealPrice = dealPrice;
        this.barcodes = barcodes;
    }

    public StockUpBean(String itemId, String specId, double quantity, double dealPrice, List<String> barcodes, List<Bean_Items_detail_uniqueCode> barcodeList, String unit, List<BeanPdaPici> batchList) {
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
        this.dealPrice = dealPrice;
        this.barcodes = barcodes;
        this.barcodeList = barcodeList;
        this.unit = unit;
        this.batchList = batchList;
    }

    /**
     * Returns the stored list itself, so changes to it alter the bean.
     */
    public List<String> getBarcodes() {
        return barcodes;
    }

    public void setBarcodes(List<String> barcodes) {
        this.barcodes = barcodes;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }
}
