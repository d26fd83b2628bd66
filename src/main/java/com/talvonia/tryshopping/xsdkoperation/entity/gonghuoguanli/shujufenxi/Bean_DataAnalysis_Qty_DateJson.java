/*
 * One goods row of Response_Data_Analysis_Qty.DateJson. It is Serializable but declares no
 * serialVersionUID, so adding or removing a field changes the computed id and older serialized
 * copies stop loading.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import java.io.Serializable;

public class Bean_DataAnalysis_Qty_DateJson implements Serializable {
    public double CostAmount;
    public double OnHandQty;
    public double Profit;
    public double SalePrice;
    public double SalePrice2;
    public double SaleAmount;
    public double SaleCount;
    public String itemId;
    public String specId;
    public String tFlagID;
    public String CompanyID;
    public String CompanyName;
    public String SkuBarcode;
    public String ItemCode;
    public String ItemName;
    public String SpecName;
}
