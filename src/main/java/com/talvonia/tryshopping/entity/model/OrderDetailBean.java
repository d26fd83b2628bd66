/*
 * Holds the detail of one order as a flat set of public fields: numbers, status codes with their
 * display names, people and contact data, dates kept as strings, and many money amounts and counts
 * as doubles and ints. Getters and setters exist for only part of the fields. Since every field is
 * public, reading or writing a field directly has the same effect as its accessor. Nothing here
 * derives one amount from another or checks that a code matches its name; each value is stored
 * exactly as given. Every field is a primitive or String, so instances serialize without extra
 * work.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

/**
 * 订单详情实体
 *
 */
public class OrderDetailBean implements Serializable {

    /**
     * As a double, sums of several amounts can carry binary rounding error; for example, 0.1 plus
     * 0.2 gives 0.30000000000000004.
     */
    public double payAmount;//付款金额
    /**
     * orderId and orderNo are separate strings, each with a getter and setter; nothing here ties
     * one to the other.
     */
    public String orderId;
    public String orderNo;
    public String itemTypes;
    public String docType;
    public String remark;
    public String source;
    public String orderDate;
    /**
     * orderStatus holds a code and orderStatusName its display text. The two are set
     * independently, so a caller that updates one must update the other too.
     */
    public String orderStatus;
    public String orderStatusName;
    /**
     * A double rather than an int, so fractional quantities can be held.
     */
    public double totalQuantity;
    public double totalMoney;
    public double paidMoney;
    public String memberName;
    public String memberPhone;
    public String phone;
    public String address;
    /**
     * Has no getter or setter, so it is reachable only as a public field.
     */
    public double maling;


    public String companyName;
    public String payType;
    public String payTypeName;
    public String installType;
    public double discountMoney;//折扣
    public String payStatus;//付款状态
    public String payStatusName;
    public String cashierName;
    public String createName;
    public String docTypeName;
    /**
     * orderDocType and docType are separate codes, each with its own name field; only docType and
     * docTypeName have accessors.
     */
    public String orderDocType;
    public String orderDocTypeName;
    public double totalPackingCharge;
    /**
     * Kept as a String rather than a boolean, so its values are whatever codes the source
     * supplies.
     */
    public String isEarnest;
    public String installStatus;
    public String deliveryType;
    public String deliveryStatus;
    public double earnestMoney;
    public int useCount; //订单使用品数量
    public int giveCount;

    public double couponMoney;
    public String businessType;  //订单显示类别
    /**
     * An int with no accessor, like maySupplyingOrder below it.
     */
    public int supplyingOrder;
    public double realMoney;
    public double realTotal;
    public double promotionTotal;
    public double preferentialMoney;
    /**
     * Stored as a primitive double while its getter and setter use Double; see those methods for
     * the boxing this causes.
     */
    public double expressFee;

    public double deductMoney;

    public double mdiscountMoney;
    public double orderIntegral;
    public double refundAmount;
    public String refundApplyReason;
    public String refundApplyRemark;
    /**
     * An int, so an unset value reads as 0.
     */
    public int billDay;
    public String createDate;
    public String consignee;
    public int maySupplyingOrder;  //是否可以追货

    public int getBillDay() {
        return billDay;
    }

    public void setBillDay(int billDay) {
        this.billDay = billDay;
    }

    public double getRealTotal() {
        return realTotal;
    }

    public void setRealTotal(double realTotal) {
        this.realTotal = realTotal;
    }

    public double getPromotionTotal() {
        return promotionTotal;
    }

    public void setPromotionTotal(double promotionTotal) {
        this.promotionTotal = promotionTotal;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAddress() {
        return address;
    }

    public String getConsignee() {
        return consignee;
    }

    /**
     * Among the take fields, only takeDate and takeExpiryDate have getters, and none of them has a
     * setter.
     */
    public String takeDate;

    public String getTakeDate() {
        return takeDate;
    }

    /**
     * Has a getter but no setter, so it is written only through the public field.
     */
    public double memberIntegral;
    public double getMemberIntegral() {
        return memberIntegral;
    }
    public double getDeductMoney() {
        return deductMoney;
    }
    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    /**
     * Returns takeExpiryDate, which is declared further down; Java lets a method use a field
     * declared after it.
     */
    public String getTakeExpiryDate() {
        return takeExpiryDate;
    }



    /**
     * These seven strings all have getters and setters. The dates among them are plain strings
     * with no parsing or format check.
     */
    public String refuseDate;   /*支付拒绝时间*/
    public String cancelDate;   /* 取消时间 */
    public String acceptDate;   /* 操作时间 */
    public String cancelRemark; /*取消时间原因 */
    public String acceptId;    /*操作人员*/
    public String acceptRemark;/*操作原因*/
    public String refuseRemark; /*拒绝原因*/

    public String takeExpiryDate; /*提货卡截至日期*/
    public String takeCardNo; /*提货卡id*/

    /**
     * A primitive boolean, so an unset value reads as false; it has no accessor.
     */
    public boolean takeStatus; /*是否被提货*/

    public String getRefuseDate() {
        return refuseDate;
    }

    public void setRefuseDate(String refuseDate) {
        this.refuseDate = refuseDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public String getAcceptRemark() {
        return acceptRemark;
    }

    public void setAcceptRemark(String acceptRemark) {
        this.acceptRemark = acceptRemark;
    }

    public String getRefuseRemark() {
        return refuseRemark;
    }

    public void setRefuseRemark(String refuseRemark) {
        this.refuseRemark = refuseRemark;
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getInstallType() {
        return installType;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    /**
     * Takes a boxed Double and unboxes it into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public void setExpressFee(Double expressFee) {
        this.expressFee = expressFee;
    }

    /**
     * Boxes the primitive field into a Double, so the result is never null; an unset fee reads as
     * 0.0.
     */
    public Double getExpressFee() {
        return expressFee;
    }

    public double getPreferentialMoney() {
        return preferentialMoney;
    }

    public void setPreferentialMoney(double preferentialMoney) {
        this.preferentialMoney = preferentialMoney;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getIsEarnest() {
        return isEarnest;
    }

    public void setIsEarnest(String isEarnest) {
        this.isEarnest = isEarnest;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String installDate;   //安装时间
    public String deliveryDate;  //送货时间

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * mdiscountMoney has a getter only and is kept apart from discountMoney, which has both; the
     * two are never combined here.
     */
    public double getMdiscountMoney() {
        return mdiscountMoney;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(int giveCount) {
        this.giveCount = giveCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }
    public String getDocTypeName() {
        return docTypeName;
    }

    public void setDocTypeName(String docTypeName) {
        this.docTypeName = docTypeName;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    //付款状态
    public String getPayStatus() {
        // payStatus holds the code, while payStatusName, which has no accessor, holds its text.
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    //订单状态
    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    //订单电话
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    //订单来源
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    //下单时间
    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(String itemTypes) {
        this.itemTypes = itemTypes;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the stored total as given; it is not recomputed from the discounts, payments or
     * counts held in other fields.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(String installStatus) {
        this.installStatus = installStatus;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * realMoney, realTotal, totalMoney and payAmount are independent fields; none is derived from
     * another in this class.
     */
    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * earnestMoney is kept apart from the isEarnest code; setting one does not change the other.
     */
    public double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }
}
