/*
 * Request for the filter categories of one filter type, with the token field from its base class
 * and optional selections in searchBeans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_advanceFilter extends BaseRequest_TokenId_Talvonia
{
    /***
     * 功    能：筛选类型  采购订单：purchaseOrder,供应商订单：salesOrder
     */

    public String filterType="";
    /**
     * Null unless a caller sets it, whereas filterType defaults to an empty string.
     */
    public List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans ;
}
