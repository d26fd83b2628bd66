/*
 * A custom-accounts block holding an openPay flag, a total amount and a list of
 * Bean_AccountInfo_zidingyizhanghu entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;
import java.util.List;

public class Bean_AccountInfo_custom implements Serializable {

    public boolean openPay;
    public double totalUseCustomAccountAmount;
    public List<Bean_AccountInfo_zidingyizhanghu> customAccountItemDTOS;
}
