/*
 * Serializable holder of six fields: three int codes, two Strings and a double quantity, each at
 * its Java default until set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import java.io.Serializable;

public class Bean_daixiaofahuo implements Serializable{

    public int supplyingProduct;
    public String supplierName;
    public int supplyingStatus;
    public String supplyingError;
    public double supplyingQuantity;
    public int supplyingAuto;
}
