/*
 * Adds a single string, sword, which its field comment labels as a group name.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_kehuList extends BaseRequest_TokenId_Talvonia {
    public String sword ;//	集团名称	String
}
