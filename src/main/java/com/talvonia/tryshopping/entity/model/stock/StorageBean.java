/*
 * Summarizes one inbound warehouse document as a serializable record. It holds the id and number,
 * the date, the totals, the warehouse and creator names, the item types, the type name, and the
 * status code with its display name. The fields are public and usable directly or through the
 * accessors. Values are stored as given, and nothing is derived or checked.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class StorageBean implements Serializable {
    public String whsInId;
    public String whsInNo;
    /**
     * The date is a plain string, so ordering by it is lexical and its format depends on the
     * source.
     */
    public String whsInDate;
    /**
     * The money and quantity totals are doubles. Fractional quantities are allowed, and money is
     * subject to binary rounding such as 0.1 plus 0.2 giving 0.30000000000000004.
     */
    public double totalMoney;
    public double totalQuantity;
    public String whsName;
    public String createName;
    public String itemTypes;
    /**
     * Only the type's display name is held here, with no type code beside it.
     */
    public String whsInTypeName;
    /**
     * The status code and its display name are separate public fields, and nothing keeps them in
     * step.
     */
    public String whsInStatus;
    public String whsInStatusName;

    public String getWhsInId() {
        return whsInId;
    }

    public void setWhsInId(String whsInId) {
        this.whsInId = whsInId;
    }

    public String getWhsInNo() {
        return whsInNo;
    }

    public void setWhsInNo(String whsInNo) {
        this.whsInNo = whsInNo;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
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

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getWhsInDate() {
        return whsInDate;
    }

    public void setWhsInDate(String whsInDate) {
        this.whsInDate = whsInDate;
    }

    public String getWhsInStatus() {
        return whsInStatus;
    }

    public void setWhsInStatus(String whsInStatus) {
        this.whsInStatus = whsInStatus;
    }

    public String getWhsInTypeName() {
        return whsInTypeName;
    }

    public void setWhsInTypeName(String whsInTypeName) {
        this.whsInTypeName = whsInTypeName;
    }
}
