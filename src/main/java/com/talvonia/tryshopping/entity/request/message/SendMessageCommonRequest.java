/*
 * Request tagged with ApiCode "Common/SendMsg" that holds a mobile number and a message type, both
 * fixed at construction.
 */
package com.talvonia.tryshopping.entity.request.message;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/SendMsg")
public class SendMessageCommonRequest extends BaseRequest {
    /*
     * "mobile": "",        //客户手机号
	 * "msgType": "",       //消息类型 "Reg"      //注册消息
     */

    private String mobile;
    private String msgType;

    /**
     * Stores both arguments as given, with no check for null or empty values.
     */
    public SendMessageCommonRequest(String mobile, String msgType) {
        this.mobile = mobile;
        this.msgType = msgType;
    }
}
