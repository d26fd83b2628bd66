/*
 * Holds the cart's company, group and price list identifiers, plus an integer isMdiscount flag.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

public class Bean_CartCompanyInfo implements Serializable{
    public String companyId;
    public String companyName;
    public String groupId;
    public int isMdiscount;
    public String priceListId;
}
