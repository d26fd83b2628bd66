package hyl.xreabam_operation_api.base.entity.logout;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 请
 * {
 * "tk":"<TOKEN>",
 * "loginType":"1"
 * }
 */
public class Request_Logout extends BaseRequest_TokenId_Talvonia {

    /***
     登录类型
     1-PC,2-Mobile
     */
    public String loginType;
}
