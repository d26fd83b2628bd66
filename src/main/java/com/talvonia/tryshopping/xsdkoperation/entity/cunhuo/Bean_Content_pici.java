/*
 * One batch row in a paged batch listing: batch code, production date (empty in one sample row),
 * spec id, valid days and quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

public class Bean_Content_pici {


    /**
     * batchCode : aa129
     * productionDate :
     * specId : 12741289411121664
     * validDays : 100
     * quantity : 0
     */

    public String batchCode;
    public String productionDate;
    public String specId;
    public double validDays;
    public double quantity;
}
