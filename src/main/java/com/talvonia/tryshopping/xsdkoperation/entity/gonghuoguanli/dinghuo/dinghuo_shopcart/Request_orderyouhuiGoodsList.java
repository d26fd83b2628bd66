/*
 * Paged request listing goods of one plan, filtered by keyword; paging fields come from the base
 * class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_orderyouhuiGoodsList extends BaseRequest_Page_Talvonia {

    public String planId;//套餐或者组合商品Id
    public String keyword;

}
