/*
 * Holds the detail header of one shelf document. Beside the number, date, totals, warehouse,
 * creator and type fields, it also carries a remark and a creation date. The fields are public and
 * may be used directly or through the accessors, and nothing is derived or validated.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class StockDetailBean implements Serializable {
    public String shelfId;
    public String shelfNo;
    /**
     * The shelf date and the creation date are separate strings, and neither is set from the
     * other.
     */
    public String shelfDate;
    /**
     * An int quantity, so fractional amounts cannot be stored.
     */
    public int totalQuantity;
    /**
     * A boxed Double, so it is null until set and getTotalMoney returns that null. Writing double
     * m = bean.getTotalMoney() then throws a NullPointerException on unboxing.
     */
    public Double totalMoney;
    public String remark;
    public String whsName;
    public String createName;
    /**
     * The type name and type code are independent fields with no link kept between them.
     */
    public String shelfTypeName;
    public String shelfType;
    public String createDate;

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

    public String getShelfDate() {
        return shelfDate;
    }

    public void setShelfDate(String shelfDate) {
        this.shelfDate = shelfDate;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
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

    public String getShelfTypeName() {
        return shelfTypeName;
    }

    public void setShelfTypeName(String shelfTypeName) {
        this.shelfTypeName = shelfTypeName;
    }

    public String getShelfType() {
        return shelfType;
    }

    public void setShelfType(String shelfType) {
        this.shelfType = shelfType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
