/*
 * One row of Response_Data_Analysis_Type.DateJson; the rate comes both as the number Rate and as
 * the string strRate.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_DataAnalysis_Type_DateJson {
    public double SaleCount;
    public double SaleAmount;
    public double Rate;
    public String MTypeName;
    public String fID;
    public String MTypeCode;
    public String flagID;
    public String strRate;
}
