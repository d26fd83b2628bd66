/*
 * Totals block paired with the rows of Response_Data_Analysis_gerenxiaoliang.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_TotalJson_gerenjixiao {
    public double giftNumber;
    public double quantity;
    public double money;
}
