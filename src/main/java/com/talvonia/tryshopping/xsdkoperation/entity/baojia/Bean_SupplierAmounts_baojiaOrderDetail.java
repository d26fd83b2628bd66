/*
 * Per-supplier amount in an order detail; totalAmount is a String, not a number.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

public class Bean_SupplierAmounts_baojiaOrderDetail {
    public String supplierCode;
    public String supplierName;
    public String totalAmount;
}
