package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import java.io.Serializable;

/**
 * Summary row of a smart replenishment list.
 */
public class Bean_smart_replenishment implements Serializable {

    /**
     * createDate : string
     * createName : string
     * id : string
     * orderTypeName : string
     * pickingWarehouseName : string
     * programName : string
     * smartReplenishmentNo : string
     * totalMoney : 0
     * totalQuantity : 0
     */

    public String createDate;
    public String createName;
    public String id;
    public String orderTypeName;
    public String pickingWarehouseName;
    public String programName;
    public String smartReplenishmentNo;
    /**
     * Totals are doubles, so money and quantity can hold fractions.
     */
    public double totalMoney;
    public double totalQuantity;
}
