/*
 * One OrdFunds entry: a double amount, a name, and an int isRecharge that defaults to 0.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_AccountInfo_dinghuoshang_OrdFunds implements Serializable {

    public double moneyTotal;
    public String name;
    public int isRecharge;
}
