/*
 * Order header returned as Response_baojiaOrderDetail.orderInfo, holding money totals, payment and
 * status codes with their names, and delivery and consignee fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import java.util.List;

public class Bean_OrderInfo_baojiaOrderDetail {
    public String orderId;
    public String orderNo;
    public double totalQuantity;
    public String deliveryDate;
    public String orderDate;
    public double totalMoney;
    public double promotionMoney;
    public String payTypeName;
    public String payTypeCode;
    public String payStatus;
    public String payStatusName;
    public double paidMoney;
    public double realMoney;
    public String orderStatus;
    public String orderStatusName;
    public String remark;
    public String createName;
    public String consignee;
    public String consiPhone;
    public String conAddress;
    public String deliveryType;
    public String needInvoice;
    public double expressFee;
    /**
     * Three nested lists follow: schedule steps, per-supplier amounts, and item lines of type
     * Bean_Items_baojiaOrderDetail.
     */
    public List<Bean_Schedules_baojiaOrder> schedules;
    public List<Bean_SupplierAmounts_baojiaOrderDetail> supplierAmounts;
    public List<Bean_Items_baojiaOrderDetail> items;
}
