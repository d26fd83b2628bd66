/*
 * Token-bearing request for a filter list, carrying the filter type, a filterSource string and a
 * list of search condition beans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_filter_zhufenlei extends BaseRequest_TokenId_Talvonia {
    public String filterType;//	Sell：主分类 STOCK：采购分类 Both：销售和采购	STRING(20)
    public String filterSource;
    public List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans;//	筛选条件
}
