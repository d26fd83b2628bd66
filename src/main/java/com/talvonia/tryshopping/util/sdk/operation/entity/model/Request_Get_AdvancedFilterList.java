/*
 * Serializable request for an advanced filter list. Token id and filter type default to empty
 * strings, while searchBeans stays null until the caller assigns a list.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model;

import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;

import java.io.Serializable;
import java.util.List;

public class Request_Get_AdvancedFilterList implements Serializable {

    public String tokenId = "", filterType = "";

    public List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans;//筛选条件的集合
}
