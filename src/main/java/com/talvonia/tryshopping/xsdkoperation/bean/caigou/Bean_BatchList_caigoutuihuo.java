/*
 * One batch entry: code, quantity, production date string, and validity days.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

public class Bean_BatchList_caigoutuihuo {

    public String batchCode;
    public double quantity;
    public String productionDate; // 生产日期, yyyy-MM-dd
    public int validDays;
}
