/*
 * Request to confirm the cart under a promotion plan id for a given delivery address id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_quedingDinghuoShopcart extends BaseRequest_TokenId_Talvonia {

    public String planId;// 促销方案id
    public String addressId;// 地址id

}
