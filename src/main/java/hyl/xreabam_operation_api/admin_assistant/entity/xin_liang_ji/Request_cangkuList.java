/*
 * Adds no fields beyond those inherited from the TokenId base request.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cangkuList extends BaseRequest_TokenId_Talvonia {
}
