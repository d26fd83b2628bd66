package hyl.xreabam_operation_api.base.entity.logout;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 成功
 * {"ecode":0,"desc":"","data":"success"}
 * 失败
 * {"desc":"此商城号尚未注册","ecode":-1,"data":""}
 */
public class Response_Logout extends BaseResponse_Talvonia {}
