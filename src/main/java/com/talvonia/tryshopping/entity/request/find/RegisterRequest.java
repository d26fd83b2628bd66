/*
 * Carries sign-up data, made up of a mobile number, login word and message code, tagged with the
 * Common/Register API code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className RegisterRequest
 */
@ApiCode(value = "Common/Register")
public class RegisterRequest extends BaseRequest{

	private String mobile;
	private String loginWord;
	private String msgCode;

	/**
	 * Values are stored without checks, and no format or length rule is applied here.
	 */
	public RegisterRequest(String mobile, String loginWord, String msgCode) {
		this.mobile = mobile;
		this.loginWord = loginWord;
		this.msgCode = msgCode;
	}
}
