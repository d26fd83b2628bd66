package com.talvonia.tryshopping.entity.response.common;

/**
 * 用户信息退出http协议接口返回类
 */
public class LoginOutResponse extends BaseResponse {

}
