/*
 * One stock unit entry: a unit name with its quantity and conversion rate, listed in
 * stockUnitGroup of the spec and company-stock beans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import java.io.Serializable;

public class Bean_cunhuo_stockUnitGroup_item implements Serializable
{


    /**
     * unit : 套
     * unitQuantity : 1
     * unitRate : 1
     */

    public String unit;
    public double unitQuantity;
    public double unitRate;
}
