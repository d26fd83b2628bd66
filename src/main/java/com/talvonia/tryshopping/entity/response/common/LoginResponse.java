/*
 * Wraps the login result as a single LoginBean in DataLine, not a list, beside the inherited
 * result code and text.
 */
package com.talvonia.tryshopping.entity.response.common;

import com.talvonia.tryshopping.entity.model.LoginBean;

/**
 * 公共基础http协议接口返回类--登录
 */
public class LoginResponse extends BaseResponse {
   public LoginBean DataLine;

   public LoginBean getDataLine() {
      return DataLine;
   }
}
