/*
 * Serializable price-list entry, in which isCurrent is carried as an int rather than a boolean.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import java.io.Serializable;

public class Bean_Pricelists_salePriceList implements Serializable {

    public String fid;
    public String priceName;
    public int isCurrent;

}
