/*
 * Paged request carrying shopCartId and sword on top of the inherited paging fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_youhuiGoodsList extends BaseRequest_Page_Talvonia {

    public String shopCartId;
    public String sword;

}
