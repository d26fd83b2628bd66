/*
 * One item line inside Bean_OrderInfo_baojiaOrderDetail.items, carrying supplier, item and spec
 * identity, ordered and received quantities, prices, express fees and unit conversions.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

public class Bean_Items_baojiaOrderDetail {
    public String orderItemId;
    public String supplierCode;
    public String supplierName;
    public String itemId;
    public String itemCode;
    public String itemName;
    public String specId;
    public String specName;
    public double quantity;
    public double receiptQuantity;
    public double realPrice;
    public double unitRealPrice;
    public double itemQuantity;
    public String unit;
    public String itemUnit;
    public double totalExpressFee;
    public double lineTotal;
    public double deQuantity;
    public double expressFee;
    public String remark;
    public String saleUnitNumber;
    /**
     * The min and max unit groups each hold a name, quantity, rate and line number; minUnitLineNum
     * is a long while maxUnitLineNum is a double.
     */
    public String minUnitName;
    public double minUnitQty;
    public double minUnitRate;
    public long minUnitLineNum;
    public String maxUnitName;
    public double maxUnitQty;
    public double maxUnitRate;
    public double maxUnitLineNum;
    /**
     * isUniqueCode is an int flag, and barcodes is a single String rather than a list.
     */
    public int isUniqueCode;
    public String barcodes;
    public String imageUrl;
    public String itemUnitCode;

}
