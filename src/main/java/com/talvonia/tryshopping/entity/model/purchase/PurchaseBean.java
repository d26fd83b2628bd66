/*
 * Serializable summary of one purchase order: id and number, warehouse and creator names, creation
 * date as text, a status code with its display name, item types and totals. All fields are private
 * and reached only through the plain getters and setters below. None of these validate, so null or
 * negative values pass straight through. There is no equals or hashCode override, so two beans
 * with the same porderId are still distinct objects.
 */
package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class PurchaseBean implements Serializable {

    /**
     *采购订单信息
     */
    private String createDate;
    private String porderId;
    private String whsName;
    private String createName;
    /**
     * porderStatus holds the status code and porderStatusName holds its display text. Each setter
     * changes only its own field, so callers must keep the two consistent.
     */
    private String porderStatus;
    /**
     * Total quantity is an int, unlike the double used by NeedBean, so fractional quantities
     * cannot be held here.
     */
    private int totalQuantity;
    private String itemTypes;
    private String porderStatusName;
    private double totalMoney;
    private String porderNo;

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

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getWhsName() {
        return whsName;
    }

    public void setWhsName(String whsName) {
        this.whsName = whsName;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(String itemTypes) {
        this.itemTypes = itemTypes;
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

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
