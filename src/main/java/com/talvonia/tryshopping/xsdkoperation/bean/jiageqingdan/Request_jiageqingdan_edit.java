/*
 * Edit request that pairs a company's default price list with member-type assignment lines of type
 * Bean_Lines_editPriceList.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_jiageqingdan_edit extends BaseRequest_TokenId_Talvonia {

    public String companyId;
    public String priceListId; //默认清单id
    public int isMdiscount; //是否启用会员等级价格  0 否 1 是
    public List<Bean_Lines_editPriceList> lines; //会员等级分配价格清单

}
