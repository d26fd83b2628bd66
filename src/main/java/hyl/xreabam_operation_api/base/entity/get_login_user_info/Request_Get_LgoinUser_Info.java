package hyl.xreabam_operation_api.base.entity.get_login_user_info;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 获取当前登录的用户信息
 */

public class Request_Get_LgoinUser_Info extends BaseRequest_TokenId_Talvonia {

}
