/*
 * Serializable summary of one need record: ids, creator, creation date as text, totals and status,
 * with getters and setters for most fields. All fields are public, so the accessors and direct
 * field access reach the same state. There is no equals or hashCode override, so instances compare
 * by reference.
 */
package com.talvonia.tryshopping.entity.model.need;

import java.io.Serializable;

public class NeedBean implements Serializable {
    public String createDate;
    public String needId;
    /**
     * Quantity is a double here, while the purchase beans keep totalQuantity as an int.
     */
    public double totalQuantity;
    public String createName;
    public double totalMoney;
    public String itemTypes;
    /**
     * needStatusName and nTypeName have no accessors and are reached only as public fields.
     */
    public String needStatusName;
    public String needNo;
    public String needStatus;
    public String nTypeName;

    public String getNeedId() {
        return needId;
    }

    public void setNeedId(String needId) {
        this.needId = needId;
    }

    public String getNeedNo() {
        return needNo;
    }

    public void setNeedNo(String needNo) {
        this.needNo = needNo;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(String itemTypes) {
        this.itemTypes = itemTypes;
    }

    public String getNeedStatus() {
        return needStatus;
    }

    public void setNeedStatus(String needStatus) {
        this.needStatus = needStatus;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }
}
