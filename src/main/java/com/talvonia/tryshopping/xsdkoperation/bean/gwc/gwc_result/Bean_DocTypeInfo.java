/*
 * Holds the document type id and name, the credit period, and the pickup expiry as a date string
 * and as days.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

public class Bean_DocTypeInfo{
    public int creditPeriod;
    public String creditPeriodName;
    public String docType;
    public String docTypeName;
    public String takeExpiryDate;
    public int takeExpiryDays;
}
