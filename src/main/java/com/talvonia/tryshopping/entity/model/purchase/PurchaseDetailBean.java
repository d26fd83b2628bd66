/*
 * Serializable detail view of one purchase order that adds delivery date, remark, supplier name
 * and the warehouse and supplier ids to the summary fields. Every field is private, with a
 * matching plain getter and setter and no checks. The bean only carries values between whatever
 * fills it and whatever reads it. Dates are kept as strings, so any parsing or format rule lives
 * outside this class.
 */
package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class PurchaseDetailBean implements Serializable {
    private String porderId;
    private String porderNo;
    private String createDate;
    private String deliveryDate;
    /**
     * Quantity is an int and money a double, matching the types PurchaseBean uses for the same
     * totals.
     */
    private int totalQuantity;
    private double totalMoney;
    private String remark;
    private String whsName;
    private String createName;
    /**
     * porderStatus is the code and porderStatusName its display text, and both are stored exactly
     * as given.
     */
    private String porderStatus;
    private String porderStatusName;
    /**
     * Supplier and warehouse each appear twice, as a display name (supName, whsName) and as an id
     * (supplierId, whsId). The setters set each one separately, so updating one does not change
     * the other.
     */
    private String supName;
    private String whsId;
    private String supplierId;

    public String getPorderId() {
        return porderId;
    }

    public void setPorderId(String porderId) {
        this.porderId = porderId;
    }

    public String getPorderNo() {
        return porderNo;
    }

    public void setPorderNo(String porderNo) {
        this.porderNo = porderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWhsName() {
        return whsName;
    }

    public void setWhsName(String whsName) {
        this.whsName = whsName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getPorderStatus() {
        return porderStatus;
    }

    public void setPorderStatus(String porderStatus) {
        this.porderStatus = porderStatus;
    }

    public String getPorderStatusName() {
        return porderStatusName;
    }

    public void setPorderStatusName(String porderStatusName) {
        this.porderStatusName = porderStatusName;
    }

    public String getSupName() {
        return supName;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }

    public String getWhsId() {
        return whsId;
    }

    public void setWhsId(String whsId) {
        this.whsId = whsId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
