/*
 * Request for a cart's promotion list, keyed by scId, the cart id that the response also returns.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getDinghuoShopcartCuXiaoList extends BaseRequest_TokenId_Talvonia {

        public String scId;
}
