/*
 * Empty reply to the SMS code check; only inherited base fields are read.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.sms;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_checkCode extends BaseResponse_Talvonia{

}
