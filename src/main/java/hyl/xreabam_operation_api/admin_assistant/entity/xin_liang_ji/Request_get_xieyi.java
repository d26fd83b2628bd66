/*
 * Field-free request; all its content comes from the TokenId base.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_get_xieyi extends BaseRequest_TokenId_Talvonia {
}
