/*
 * Holds one batch of a returned item: its batch code, the quantity taken from it, and its
 * production date as text.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

public class Bean_BatchList_tuihuo {

    public String batchCode;
    public double quantity;
    public String productionDate;// "2017-01-01T00:00:00"

}
