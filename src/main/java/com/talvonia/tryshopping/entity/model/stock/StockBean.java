/*
 * Summarizes one shelf document as a serializable record. It holds the shelf number and date,
 * status and type codes with their display names, the totals, and the warehouse, guide and creator
 * names. All fields are private and reached only through the accessors. Nothing is computed here,
 * so the totals already arrive summed from whoever fills the bean.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class StockBean implements Serializable {
    private String shelfId;
    private String shelfNo;
    /**
     * An int here, while the storage beans use double, so setting it from a fractional quantity
     * needs an explicit cast that truncates, for example 2.7 becomes 2.
     */
    private int totalQuantity;
    /**
     * The date is a plain string with no parsing, so its format is whatever the source supplied.
     */
    private String shelfDate;
    private String guideName;
    private String itemTypes;
    /**
     * The status code and its display name are set independently, and nothing keeps them
     * consistent.
     */
    private String shelfStatus;
    private String shelfStatusName;
    /**
     * The type code and type name follow the same rule as the status pair.
     */
    private String shelfType;
    private String shelfTypeName;
    /**
     * A double money total, so it is subject to binary rounding, for example 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double totalMoney;
    private String whsName;
    private String createName;

    public String getShelfId() {
        return shelfId;
    }

    public void setShelfId(String shelfId) {
        this.shelfId = shelfId;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getShelfDate() {
        return shelfDate;
    }

    public void setShelfDate(String shelfDate) {
        this.shelfDate = shelfDate;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(String itemTypes) {
        this.itemTypes = itemTypes;
    }

    public String getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(String shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public String getShelfStatusName() {
        return shelfStatusName;
    }

    public void setShelfStatusName(String shelfStatusName) {
        this.shelfStatusName = shelfStatusName;
    }

    public String getShelfType() {
        return shelfType;
    }

    public void setShelfType(String shelfType) {
        this.shelfType = shelfType;
    }

    public String getShelfTypeName() {
        return shelfTypeName;
    }

    public void setShelfTypeName(String shelfTypeName) {
        this.shelfTypeName = shelfTypeName;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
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
}
