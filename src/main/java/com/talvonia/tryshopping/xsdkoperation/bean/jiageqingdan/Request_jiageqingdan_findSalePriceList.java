/*
 * Request whose only own field is the company id used for the sale price-list lookup.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_jiageqingdan_findSalePriceList extends BaseRequest_TokenId_Talvonia {

    public String companyId;
}
