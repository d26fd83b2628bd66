/*
 * One account entry listed by Bean_AccountInfo_custom, mixing amounts, identifiers and boolean
 * state.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_AccountInfo_zidingyizhanghu implements Serializable {

    public double remainderAmount;
    public double deductRate;
    public String accountCode;
    public String accountLogoFull;
    public String accountId;
    public String accountName;
    public double useAmount;
    public double balance;
    public double availableAmount;

    /**
     * sel, like recharge below, is a boolean and starts false.
     */
    public boolean sel;
    public String id;
    public boolean recharge;
    public String logoUrlFull;

}
