/*
 * Carries one account info bean in the data field, alongside the fields inherited from the paged
 * base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_AccountInfo_custom_shaohou;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_update_customizeAccount_shaohou extends BaseResponse_Page_Talvonia {
    public Bean_AccountInfo_custom_shaohou data;//	对象		账户信息
}
