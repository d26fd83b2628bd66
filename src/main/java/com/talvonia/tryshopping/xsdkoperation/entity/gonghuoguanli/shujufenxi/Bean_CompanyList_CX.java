/*
 * One company row of a ranking reply, read from Response_Data_Analysis_CX.companyList; it holds
 * public fields and no logic.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_CompanyList_CX {
    public String companyCode;
    public String companyId;
    public String companyName;
    /**
     * Counts such as itemCount and orderCount are doubles, so they may carry fractions and read
     * 0.0 when absent.
     */
    public double itemCount;
    public double orderAvg;
    public double orderCount;
    public String planId;
    public String planName;
    public String staffName;
    public double totalMoney;
    public double useTimes;
    public double giftCount;
    public double giftMoney;
    public double promotionMoney;
    public double useRate;
}
