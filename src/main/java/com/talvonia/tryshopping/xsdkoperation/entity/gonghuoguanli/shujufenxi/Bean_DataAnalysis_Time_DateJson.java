/*
 * One time-slot row in Response_Data_Analysis_Time.DateJson; proportion is kept as text.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_DataAnalysis_Time_DateJson  {
    public String text;
    public double Money;
    public String proportion;
}
