package com.talvonia.tryshopping.xsdkoperation.bean.pici;

/**
 * Stock of one batch in a warehouse.
 */
public class Bean_Data_pici_kucun {
    public String batchCode;
    public String specId;
    public String whsId;
    public double quantity;
}
