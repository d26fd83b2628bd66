/*
 * Holds the detail header of one inbound document. It carries the id and number, the related
 * outbound order number, the document and creation dates, the totals, a remark, and the warehouse,
 * creator, type and status names. The fields are public and can be used directly or through the
 * accessors. Every value is stored as given, with no derivation or validation.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class StorageDetailBean implements Serializable {
    public String whsInId;
    public String outOrderNo;//关联出库单号
    /**
     * The document number is separate from whsInId, and the two are set independently.
     */
    public String whsInNo;
    /**
     * The inbound date and the creation date are independent strings, so neither is filled from
     * the other.
     */
    public String whsInDate;
    /**
     * Both totals are doubles. Quantities may be fractional, and money sums carry binary rounding
     * error.
     */
    public double totalQuantity;
    public double totalMoney;
    public String remark;
    public String whsName;
    public String createDate;
    public String createName;
    /**
     * The type and status are held only as display names, with no matching codes in this bean.
     */
    public String whsInTypeName;
    public String whsStatusName;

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

    public String getWhsInDate() {
        return whsInDate;
    }

    public void setWhsInDate(String whsInDate) {
        this.whsInDate = whsInDate;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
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

    public String getWhsInTypeName() {
        return whsInTypeName;
    }

    public void setWhsInTypeName(String whsInTypeName) {
        this.whsInTypeName = whsInTypeName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
