/*
 * Holds one outbound warehouse document as a serializable record: ids and document number, status
 * code and display name, outbound type code and name, warehouse and company names, dates, and
 * totals. Every value is stored exactly as given and nothing is derived or checked. Each String
 * field stays null and each double stays 0.0 until a setter or a direct assignment fills it. The
 * fields are public, so code may use them directly as well as through the accessors.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

/**
 * Implementing Serializable without a declared serialVersionUID makes the JVM compute one from the
 * class shape, so adding or removing a field changes it and stops older serialized instances from
 * being read back.
 */
public class OutStorageBean implements Serializable {
    public String whsOutId;
    public String whsOutNo;
    public String createName;
    /**
     * The status code and its display name are two independent fields, and no setter updates the
     * other, so a caller that changes one must change both to keep them in step.
     */
    public String whsOutStatus;
    public String whsOutStatusName;
    /**
     * A double, so fractional quantities such as 2.5 are kept as given.
     */
    public double totalQuantity;
    /**
     * Dates are kept as plain strings, so no parsing or format check happens here, and sorting on
     * them is lexical rather than chronological.
     */
    public String whsOutDate;
    public String whsName;
    public String whsId;
    public String whsTypeName;
    public String itemTypes;
    /**
     * The money total is a binary double, so adding 0.1 and 0.2 gives 0.30000000000000004; code
     * that compares or displays it needs rounding.
     */
    public double totalMoney;
    /**
     * The type code and type name pair follows the same rule as the status pair: each setter
     * updates only its own field.
     */
    public String whsOutTypeCode;
    public String whsOutTypeName;
    public String inCompanyName;
    public String whsNo;
    public String whsStatusName;
    public String whsDate;

    public String getWhsOutId() {
        return whsOutId;
    }

    public void setWhsOutId(String whsOutId) {
        this.whsOutId = whsOutId;
    }

    public String getWhsOutNo() {
        return whsOutNo;
    }

    public void setWhsOutNo(String whsOutNo) {
        this.whsOutNo = whsOutNo;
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

    public String getWhsOutDate() {
        return whsOutDate;
    }

    public void setWhsOutDate(String whsOutDate) {
        this.whsOutDate = whsOutDate;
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

    public String getWhsOutStatus() {
        return whsOutStatus;
    }

    public void setWhsOutStatus(String whsOutStatus) {
        this.whsOutStatus = whsOutStatus;
    }

    public String getWhsOutStatusName() {
        return whsOutStatusName;
    }

    public void setWhsOutStatusName(String whsOutStatusName) {
        this.whsOutStatusName = whsOutStatusName;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getWhsOutTypeCode() {
        return whsOutTypeCode;
    }

    public void setWhsOutTypeCode(String whsOutTypeCode) {
        this.whsOutTypeCode = whsOutTypeCode;
    }

    public String getWhsOutTypeName() {
        return whsOutTypeName;
    }

    public void setWhsOutTypeName(String whsOutTypeName) {
        this.whsOutTypeName = whsOutTypeName;
    }
}
