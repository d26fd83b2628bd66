/*
 * Summary totals of Response_Data_Analysis_CX, read beside its companyList rows.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_TotalJson_CX {
    public int orderCount;
    public double totalAmount;
    public int useTimes;
    public double itemCount;
}
