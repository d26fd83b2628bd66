/*
 * DataLine here is a single content string, not a list as elsewhere.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_get_xieyi extends BaseResponse_Talvonia {
    public String DataLine ;//	协议内容	String
}
