/*
 * One row of Response_Data_Analysis_YJ.DateJson, with per-user counts and a sale amount.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_DateJson_YJ {
    public String status;
    public String userName;
    public double memberCount;
    public double orderCount;
    public double saleAmount;
}
