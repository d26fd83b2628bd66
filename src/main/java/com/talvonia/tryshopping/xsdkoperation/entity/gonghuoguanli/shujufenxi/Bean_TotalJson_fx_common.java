/*
 * Shared totals block, used as TotalJson by both the Qty and the Type replies.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_TotalJson_fx_common {
    public double quantity;
    public double Money;
}
