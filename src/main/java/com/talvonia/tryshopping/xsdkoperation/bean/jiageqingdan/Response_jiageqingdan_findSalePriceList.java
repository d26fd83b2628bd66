/*
 * Reply describing a company's price-list setup: every list, the current one, the isMdiscount int
 * and the per-member-type assignments.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_jiageqingdan_findSalePriceList extends BaseResponse_Talvonia implements Serializable {

    public String ErrorCode;
    public int isMdiscount;
    public List<Bean_Pricelists_salePriceList> pricelists;
    /**
     * Each entry pairs a member type with its assigned list and its own nested priceList.
     */
    public List<Bean_DiscountStores_salePriceList> discountStores;
    public Bean_Pricelists_salePriceList currentPriceList;

}
