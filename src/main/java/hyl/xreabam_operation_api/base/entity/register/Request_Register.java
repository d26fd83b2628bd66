package hyl.xreabam_operation_api.base.entity.register;

import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

/**
 * 请
 * {"loginWord":"123","mobile":"1","msgCode":"2","timestamp":1473301771779}
 */
public class Request_Register extends XRequest {


    /**
     *  密码
     */
    public String loginWord;	//密码

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 手机验证码
     */
    public String msgCode;
}
