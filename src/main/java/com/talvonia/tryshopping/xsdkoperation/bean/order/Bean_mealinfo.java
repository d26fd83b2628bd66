/*
 * Serializable meal details for an order; takeWay and mealWay are ints, and every other field,
 * from take card number to meal date, is a string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import java.io.Serializable;

public class Bean_mealinfo implements Serializable {
    public String takeCardNo;

    public String takeTypeAlias;

    public int takeWay;

    public String mealTakeCode;
    public String mealConsignee;
    public String mealAddress;

    public String companyAddress;
    public String companyName;
    public String phone;


    public int mealWay;
    public String mealWayName;
    public String mealReceipt;
    public String mealDate;

}
