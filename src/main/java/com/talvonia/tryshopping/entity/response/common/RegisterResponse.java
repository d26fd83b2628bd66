package com.talvonia.tryshopping.entity.response.common;

/**
 * 公共基础http协议接口返回类--注册
 */
public class RegisterResponse extends BaseResponse {


}
