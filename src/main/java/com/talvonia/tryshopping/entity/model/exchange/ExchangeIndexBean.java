/*
 * Serializable summary row for a refund record: number, type and status, each with a display name,
 * plus the member, the creator and cashier, totals, source and creation date. Every field is
 * public, and the fields are declared in several places among the accessors, which Java allows.
 */
package com.talvonia.tryshopping.entity.model.exchange;

import java.io.Serializable;

public class ExchangeIndexBean implements Serializable {
    public String createName;
    public String cashierName;
    public String itemTypes;

    /**
     * A double, so fractional totals are kept as they arrive.
     */
    public double totalQuantity;

    public String refundNo;
    /**
     * A raw type value stored apart from rgTypeName; nothing here derives one from the other or
     * keeps them in step.
     */
    public String rgType;

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(String itemTypes) {
        this.itemTypes = itemTypes;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getRgType() {
        return rgType;
    }

    public void setRgType(String rgType) {
        this.rgType = rgType;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Declared after its accessors, which Java permits; the same holds for the fields below.
     */
    public double totalMoney;
    public String refundStatus;

    public String getRefundStatusName() {
        return refundStatusName;
    }

    public void setRefundStatusName(String refundStatusName) {
        this.refundStatusName = refundStatusName;
    }

    public String getRgTypeName() {
        return rgTypeName;
    }

    public void setRgTypeName(String rgTypeName) {
        this.rgTypeName = rgTypeName;
    }

    public String refundStatusName;
    /**
     * memberPhone has no getter or setter and is reached only through the public field.
     */
    public String memberPhone;
    public String rgTypeName;
    public String memberName;
    public String id;
    public String source;
    public String createDate;
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
