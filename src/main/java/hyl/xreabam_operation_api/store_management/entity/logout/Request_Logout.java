package hyl.xreabam_operation_api.store_management.entity.logout;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 退出登录
 */
public class Request_Logout extends BaseRequest_TokenId_Talvonia {

}
