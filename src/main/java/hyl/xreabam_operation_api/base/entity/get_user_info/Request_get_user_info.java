package hyl.xreabam_operation_api.base.entity.get_user_info;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 获取当前登录的用户信息
 */
public class Request_get_user_info extends BaseRequest_TokenId_Talvonia {
}
