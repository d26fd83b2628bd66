/*
 * Serializable summary of a source order: ids, numbers, type and status names, creator and create
 * date as strings, and a double quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import java.io.Serializable;

/**
 * 当前订单是由此订单的转换来的订单
 */
public class Bean_orderDetail_sourceOrder implements Serializable {
    public String orderId;
    public String typeName;
    public String orderNo;
    public String orderType;
    public String orderTypeName;
    public String statusName;
    public String companyId;
    public String createName;
    public String createDate;
    public double quantity;
}
