/*
 * Token-based request for the logged-in user's info, adding no fields.
 */
package hyl.xreabam_operation_api.base.entity.login;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_loginInfo extends BaseRequest_TokenId_Talvonia {
}
