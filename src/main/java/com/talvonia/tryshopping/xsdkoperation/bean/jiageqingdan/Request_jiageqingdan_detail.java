/*
 * Paged query for one price list's items, narrowed by the fuzzy keyword sword.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_jiageqingdan_detail extends BaseRequest_Page_Talvonia {

    public String sword; //查询关键词(商品名称/型号) 支持模糊查询
    public String priceListId; //当前价格清单id
}
