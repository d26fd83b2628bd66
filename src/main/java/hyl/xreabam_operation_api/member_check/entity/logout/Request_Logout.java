package hyl.xreabam_operation_api.member_check.entity.logout;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 注销
 */
public class Request_Logout extends BaseRequest_TokenId_Talvonia {
}
