/*
 * Describes one filter category as sent in a request: per-category paging, a search word, a
 * like-search flag and the chosen options as FilterItemBean entries. Request_advanceFilter carries
 * a list of these in searchBeans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter;

import com.talvonia.tryshopping.entity.model.FilterItemBean;

import java.io.Serializable;
import java.util.List;

/***
 searchBeans筛选常用类型的请求参数Bean
 */
public class Bean_Get_AdvancedFilterList_searchBeans implements Serializable {

    /**
     * pageIndex : 1
     * pageSize : 10
     * typeName : 采购门店
     * typeCode : purcharsedOrg
     * dataType : CHECK
     * isSingle : 0
     * sword :
     * isLikeSearch : 0
     * items : [{"itemName":"123","itemValue":"1"},{"itemName":"1232","itemValue":"2"}]
     */

    public int pageIndex;
    public int pageSize;
    public String typeName;
    public String typeCode;
    public String dataType;
    public String isSingle;
    public String sword;
    public String isLikeSearch;
    public List<FilterItemBean> items;
}
