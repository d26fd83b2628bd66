/*
 * Serializable summary of one purchase return: its id and number, warehouse and creator names,
 * creation date as text, a status code with its display name, item types and totals. Its fields
 * mirror PurchaseBean field for field, with purchaseReturn in place of porder in the id, number
 * and status names. All fields are private, with plain getters and setters that do no checks.
 * There is no equals or hashCode override.
 */
package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class TuoHuoBean implements Serializable {

    /**
     *退货信息
     */
    private String createDate;
    private String whsName;
    private String createName;
    private String purchaseReturnId;
    private String purchaseReturnStatusName;
    /**
     * totalQuantity is an int, so only whole quantities fit, while totalMoney is a double.
     */
    private int totalQuantity;
    private String itemTypes;
    /**
     * purchaseReturnStatus holds the code and purchaseReturnStatusName its display text. Each
     * setter changes only its own field, so callers must keep the pair in step.
     */
    private String purchaseReturnStatus;
    private double totalMoney;
    private String purchaseReturnNo;

    public String getPurchaseReturnId() {
        return purchaseReturnId;
    }

    public void setPurchaseReturnId(String purchaseReturnId) {
        this.purchaseReturnId = purchaseReturnId;
    }

    public String getPurchaseReturnNo() {
        return purchaseReturnNo;
    }

    public void setPurchaseReturnNo(String purchaseReturnNo) {
        this.purchaseReturnNo = purchaseReturnNo;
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

    public String getPurchaseReturnStatus() {
        return purchaseReturnStatus;
    }

    public void setPurchaseReturnStatus(String purchaseReturnStatus) {
        this.purchaseReturnStatus = purchaseReturnStatus;
    }

    public String getPurchaseReturnStatusName() {
        return purchaseReturnStatusName;
    }

    public void setPurchaseReturnStatusName(String purchaseReturnStatusName) {
        this.purchaseReturnStatusName = purchaseReturnStatusName;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
