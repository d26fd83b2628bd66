/*
 * Transaction history payload that pairs the expense and income totals with one page of entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

public class Bean_Data_memberLiushui {


    public double expendAmountTotal;

    public double incomeAmountTotal;

    public Bean_PageData_memberLiushui pageData;

}
