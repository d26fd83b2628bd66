/*
 * One fund entry in Bean_AccountInfo_GYS.OrdFunds; moneyTotal is kept as a String.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

public class Bean_OrdFunds_GYS {
    public int isRecharge;
    public String name;
    public String moneyTotal;
}
