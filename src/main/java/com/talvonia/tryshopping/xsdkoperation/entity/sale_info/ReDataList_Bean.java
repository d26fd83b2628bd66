/*
 * Pairs a payment type name with a double amount for DhData_Bean.reDataList.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.sale_info;

import java.io.Serializable;

public class ReDataList_Bean implements Serializable{
    public String payTypeName;
    public double payAmount;
}
