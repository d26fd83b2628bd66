/*
 * Adds or updates item prices in one price list: priceListId picks the list, and each line carries
 * an item, a spec and a list price.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_jiageqingdan_addOrUpdateItem extends BaseRequest_TokenId_Talvonia {

    public String priceListId;
    public List<Bean_addOrUpdate_jiageqingdan_item> lines;
}
