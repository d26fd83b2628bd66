/*
 * One goods row of Response_Data_Analysis_gerenxiaoliang.DateJson; price is text, while the totals
 * and counts are doubles.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_DateJson_gerenjixiao {
    public String itemCode;
    public String itemName;
    public String skubarCode;
    public String specName;
    public String price;
    public double totalMoney;
    public double saleCount;
    public double giftNumber;
}
