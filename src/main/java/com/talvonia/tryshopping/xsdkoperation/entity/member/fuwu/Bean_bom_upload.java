/*
 * One element of Request_memberFW_hx.bmItems. actualQuantity is a double, so fractional amounts
 * are allowed.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import java.io.Serializable;

public class Bean_bom_upload implements Serializable{

    public String specId, itemId, itemName, specName;
    public double actualQuantity;
}
