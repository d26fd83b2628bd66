/*
 * Declares no fields, so all its content comes from BaseRequest_TokenId_Talvonia.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_user_info extends BaseRequest_TokenId_Talvonia {
}
