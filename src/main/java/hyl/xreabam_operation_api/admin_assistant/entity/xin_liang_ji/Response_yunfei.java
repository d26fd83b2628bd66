/*
 * Paged response carrying one freight value held as a string.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_yunfei extends BaseResponse_Page_Talvonia {

    public String freight;//	运费	String
}
