/*
 * Account balances sent with the pay list: credit total, advance total, and a frozen flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

// zijin
public class Bean_AccountInfo_dinghuoPayList {

    public double creditTotal;
    public double advTotal;
    public boolean freeze;
}
