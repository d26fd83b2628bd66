/*
 * Describes one member type, the price list assigned to it, and a nested list of price-list
 * entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import java.util.List;

public class Bean_DiscountStores_salePriceList {

    public String memberTypeCode;
    public String memberTypeName;
    public String memberTypeId;
    public String priceListId;
    public String priceName;
    public List<Bean_Pricelists_salePriceList> priceList;

}
