/*
 * Holds one task record with its order figures: quantities and money as doubles, and dates,
 * statuses and ids as strings, which are stored as given and never parsed or checked. All fields
 * are public. The getters cover every field, but setters exist only for taskStatus and the fields
 * declared from status onward. So most order fields can be written only through the public field
 * itself. No serialVersionUID is declared, so Java serialization computes one from the class
 * shape, and adding or removing a field changes it.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class TaskBean implements Serializable {

    /**
     * A double, so fractional quantities such as 1.5 are kept; zero is also the value of a bean
     * that was never filled.
     */
    public double totalQuantity;

    public double earnestMoney;

    public String orderDate;

    public String taskType;

    public double realMoney;

    public String orderStatus;

    public String trId;

    public String orderNo;

    public String source;

    public String taskStatus;

    public String memberName;

    public String itemTypes;

    public String orderId;

    public String deliveryStatus;

    public String installStatus;

    public double totalMoney;

    /**
     * Separate from taskStatus above; both have setters, and nothing here keeps the two in step.
     */
    public String status;
    public String userId;
    public String companyId;
    public String taskIntro;

    public String title;

    public String taskTypeName;
    public String createDate;


    public double getTotalQuantity() {
        return totalQuantity;
    }

    public double getEarnestMoney() {
        return earnestMoney;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getTaskType() {
        return taskType;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTrId() {
        return trId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSource() {
        return source;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getInstallStatus() {
        return installStatus;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * taskStatus is the only field from the order group above that has a setter; the rest of that
     * group is written directly.
     */
    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskIntro() {
        return taskIntro;
    }

    public void setTaskIntro(String taskIntro) {
        this.taskIntro = taskIntro;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


}
