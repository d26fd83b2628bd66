/*
 * Adds nothing to its paged response base, so only inherited fields come back.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_delAllDinghuoShopcart extends BaseResponse_Page_Talvonia implements Serializable {
}
